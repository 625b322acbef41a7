// Stand-in for DivKit's stored-data cursor holder (served nowhere here), as LambdaDispatcher's kind 11 reads it.
package storage

import android.database.Cursor

class CursorHolder(val cursor: Cursor) {
    var closed = false
}
