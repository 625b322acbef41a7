package app.scanresult

import com.android.volley.NetworkResponse
import com.android.volley.Response
import kotlin.jvm.internal.Ref

/**
 * Fragment lookup answered (0 book, 1 food facts, else UPC). The parsers are ModelSearchListener's
 * (src/pending); until they enter the build the fragment shows the scanned image instead.
 */
class ApiResponseListener(
    private val modelRef: Ref.ObjectRef<Any?>,
    private val fragment: ScanResultFragment,
    private val reload: Boolean,
    private val type: Int
) : Response.Listener<NetworkResponse> {
    override fun onResponse(response: NetworkResponse?) {
        if (!fragment.isImageFormShown) fragment.showScannedImage()
    }
}
