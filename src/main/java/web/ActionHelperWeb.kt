package web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ads.util.CommonUtils

/** Result HTML: a tapped link opens in the browser instead of the WebView. */
class ActionHelperWeb(private val kind: Int, private val owner: Any) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        CommonUtils.openUrl(view.context, request.url.toString())
        return true
    }
}
