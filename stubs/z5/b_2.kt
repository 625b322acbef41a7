// Stand-in for Play services' dynamite module versions under R8's name z5.b_2 (not in the build):
// e gives a module's version.
package z5

import android.content.Context

fun interface b_2 {
    fun e(context: Context, moduleId: String, forceStaging: Boolean): Int
}
