// Stand-in for DivKit's raw JSON storage (served nowhere here), as LambdaDispatcher's kind 11 finds a column.
package storage

import android.database.Cursor

class RawJsonStore {
    companion object {
        fun columnIndex(store: RawJsonStore, cursor: Cursor, column: String): Int = cursor.getColumnIndexOrThrow(column)
    }
}
