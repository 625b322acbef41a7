// Stand-in for Google Mobile Ads' ad-loader-builder creator proxy under R8's name t4.g0_2 (ads are
// not rebuilt): wraps the remote binder.
package t4

import android.os.IBinder
import android.os.IInterface

class g0_2(private val binder: IBinder) : IInterface {
    override fun asBinder(): IBinder = binder
}
