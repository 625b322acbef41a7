// Stand-in for Play services' dynamite version policy under R8's name z5.c_2 (not in the build):
// d selects a module version.
package z5

import android.content.Context
import com.google.android.gms.internal.ads.kx1

interface c_2 {
    fun d(context: Context, adsId: String, versions: b_2): kx1
}
