package app.scanresult

import app.network.ApiResponse
import app.network.ErrorListener
import app.network.ResponseCallback
import app.tasks.AppExecutors
import app.tasks.DelayedRunnable
import app.tasks.ResultHandler
import app.tasks.ResultValue
import app.tasks.Task
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Routes a network response to one of three handlers by requestCode. On error it either reports
 * the failure or, for cached requests, waits before reporting success.
 */
class ResultCallback : ResponseCallback, ErrorListener {
    val resultModel: Any
    val scanResultActivity: Any
    val rawVal: Any
    val fromCache: Boolean
    val requestCode: Int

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
        // This constructor always selects the else branch of onResponse.
        requestCode = 2
    }

    override fun onResponse(response: ApiResponse?) {
        // 0 parses book info, 1 fetches a product, and any other value looks up product details.
        // Each branch casts the stored Any fields, so a field of another type throws
        // ClassCastException.
        when (requestCode) {
            0 -> {
                val libraryRequest =
                    resultModel as Ref.ObjectRef<*>
                val rawValue = rawVal as String
                val scanResultActivity =
                    scanResultActivity as ScanResultActivity
                // Parsing runs on the IO dispatcher, so onResponse returns at once.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    parseBookInfo(response, scanResultActivity, rawValue, libraryRequest, fromCache)
                }
            }
            1 -> {
                val foodRequest =
                    resultModel as Ref.ObjectRef<*>
                val foodRawValue = rawVal as String
                val currentItems = scanResultActivity as ScanResultActivity
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    fetchProduct(response, currentItems, foodRawValue, foodRequest, fromCache)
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
                    lookupProductDetails(response, upcScanResultActivity, actionItem, upcRequest, fromCache)
                }
            }
        }
    }

    override fun onError(volleyError: Exception?) {
        val libraryRequest = resultModel as Task
        val onErrorListener = rawVal as ResultHandler
        val scanResultActivity =
            scanResultActivity as ResultValue

        if (volleyError != null) {
            onErrorListener.onFailure(volleyError)
        } else {
            // Only cached requests wait here; otherwise success is reported straight away.
            if (fromCache) {
                val waitForResultTimeLatch = java.util.concurrent.CountDownLatch(1)
                // The latch is handed to the runnable, which can release the wait below before the
                // timeout.
                Thread(DelayedRunnable(libraryRequest, 12, waitForResultTimeLatch)).start()
                var interrupted = false
                val unit = TimeUnit.SECONDS
                try {
                    val waitForResultTimeOutTaskExecutor =
                        AppExecutors.backgroundExecutor
                    // Two seconds is 2,000,000,000 ns.
                    val trimeout = unit.toNanos(2.toLong())
                    var nanos = trimeout
                    val end = System.nanoTime() + nanos
                    // Waits up to two seconds, retrying when interrupted
                    while (true) {
                        try {
                            waitForResultTimeLatch.await(nanos, TimeUnit.NANOSECONDS)
                            break
                        } catch (ie: InterruptedException) {
                            // The remaining time is recomputed from the fixed deadline, so
                            // interruptions never stretch the total wait past two seconds.
                            nanos = end - System.nanoTime()
                            interrupted = true
                        }
                    }
                } finally {
                    // The retry loop swallowed the interrupt status, so it is restored for
                    // callers.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            // Reached whether the latch was released or the wait timed out, because await's result
            // is ignored.
            onErrorListener.onSuccess(scanResultActivity)
        }
    }
}
