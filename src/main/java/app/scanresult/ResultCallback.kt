/*
 * Receives a Volley NetworkResponse and hands it, on a new IO coroutine, to a book, food-product
 * or detail handler. The fields are typed Any so one listener serves all three kinds; onResponse
 * casts them to the types its branch expects. The four-argument constructor always selects the
 * detail handler.
 */
package app.scanresult

import com.android.volley.NetworkResponse
import com.android.volley.Response
import app.qrscan.action.BookInfo
import app.qrscan.action.DetailItem
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Routes a network response to one of three handlers by requestCode.
 */
class ResultCallback : Response.Listener<NetworkResponse> {
    /**
     * A wrong runtime type here makes the cast in onResponse throw ClassCastException before any
     * coroutine starts.
     */
    val resultModel: Any
    val scanResultActivity: Any
    val rawVal: Any
    val fromCache: Boolean
    val requestCode: Int

    /**
     * requestCode 0 selects the book parser, 1 the food-product fetch, and any other value the
     * detail lookup.
     */
    constructor(
        resultModel: Any,
        rawVal: Any,
        fromCache: Boolean,
        scanResultActivity: Any,
        requestCode: Int
    ) {
        this.resultModel = resultModel
        this.rawVal = rawVal
        this.fromCache = fromCache
        this.scanResultActivity = scanResultActivity
        this.requestCode = requestCode
    }

    constructor(
        searchUpcModel: Ref.ObjectRef<*>,
        rawValues: String,
        scanResultActivity: ScanResultActivity,
        fromCache: Boolean
    ) {
        this.resultModel = searchUpcModel
        this.rawVal = rawValues
        this.scanResultActivity = scanResultActivity
        this.fromCache = fromCache
        requestCode = 2
    }

    /**
     * response is dereferenced with !! inside each launched coroutine, so a null response fails
     * there, not in this method.
     */
    override fun onResponse(response: NetworkResponse?) {
        when (requestCode) {
            0 -> {
                val libraryRequest =
                    resultModel as Ref.ObjectRef<*>
                val rawValue = rawVal as String
                val scanResultActivity =
                    scanResultActivity as ScanResultActivity
                // Each response gets its own scope; launch returns at once, so this method doesn't
                // wait for the work.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    // The element type in the Ref cast is unchecked, so what the Ref holds is not
                    // verified here.
                    parseBookInfoCoroutine(response!!, rawValue, libraryRequest as Ref.ObjectRef<BookInfo?>, fromCache, scanResultActivity)
                }
            }
            1 -> {
                val foodRequest =
                    resultModel as Ref.ObjectRef<*>
                val foodRawValue = rawVal as String
                // Despite its name, this holds the activity.
                val currentItems = scanResultActivity as ScanResultActivity
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    ProductFetchCoroutine(response!!, foodRequest as Ref.ObjectRef<Any?>, foodRawValue, fromCache, currentItems).run()
                }
            }
            else -> {
                val upcRequest =
                    resultModel as Ref.ObjectRef<*>
                val actionItem =
                    rawVal as String
                val upcScanResultActivity =
                    scanResultActivity as ScanResultActivity
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    LookupProductDetails(response!!, upcScanResultActivity, actionItem, upcRequest as Ref.ObjectRef<DetailItem?>, fromCache).lookup()
                }
            }
        }
    }
}
