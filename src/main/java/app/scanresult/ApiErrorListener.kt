package app.scanresult

import com.android.volley.Response
import com.android.volley.VolleyError

/** Fragment lookup failed: 0 book → UPC lookup, 1 UPC → scanned image, 2 food facts → UPC lookup. */
class ApiErrorListener(
    private val fragment: ScanResultFragment,
    private val kind: Int,
    private val isVisible: Boolean
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        when (kind) {
            0 -> fragment.fetchUpcInfo(true)
            1 -> if (!fragment.isImageFormShown) fragment.showScannedImage()
            else -> fragment.fetchUpcInfo(isVisible)
        }
    }
}
