// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration under R8's name f2.b_2, as
// its fields a to d (context, name, callback, no-backup directory) are read; f2.d_2 is
// SupportSQLiteOpenHelper.
package f2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class b_2(val a: Context, val b: String?, val c: SupportSQLiteOpenHelper.Callback, val d: Boolean)

typealias d_2 = SupportSQLiteOpenHelper
