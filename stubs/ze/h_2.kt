// Stand-in for a DivKit stored-data row (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): d is its id, c marks it as read.
package ze

import android.database.Cursor

class h_2(store: l_2, cursor: Cursor) {
    val d: String = cursor.getString(cursor.getColumnIndexOrThrow(store.idColumn))
    var c = false
}
