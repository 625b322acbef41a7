package listeners

import com.android.volley.Response
import com.android.volley.VolleyError
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity

/** Open Food Facts lookup failed (kind 1): try the UPC lookup next. */
class ProductErrorListener(
    private val kind: Int,
    private val activity: ScanResultActivity,
    private val shouldRefresh: Boolean
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        if (kind == 1) activity.fetchUpcInfo(activity.getResultModel().rawValues, shouldRefresh)
    }
}
