// Stand-in for DivKit's stored-data read state (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): a is its cursor.
package bf

import android.database.Cursor

class i_2(private val cursor: Cursor) {
    fun a(): Cursor = cursor
}
