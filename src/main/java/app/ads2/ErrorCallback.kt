package app.ads2

import androidx.lifecycle.MutableLiveData

/** Told true when the loading dialog shows and false when it is dismissed; the dismissal signals [data]. */
class ErrorCallback(private val data: MutableLiveData<in Unit>?, private val case: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (!shown) data?.value = Unit
    }
}
