/*
 * Receives a network response and hands it to one of three parsers, each on a new IO coroutine,
 * chosen by the type given at construction. The shared ref is cast to the model type that parser
 * fills.
 */
package app.scanresult

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import u3.i_2
import app.qrscan.action.BookInfo
import app.qrscan.action.FoodProduct
import app.qrscan.action.UpcProduct
import u3.m_2

class ModelSearchListener(
    private val modelRef: Ref.ObjectRef<Any?>,
    private val fragment: ResultFragment,
    private val reload: Boolean,
    private val type: Int
) : m_2 {
    override fun a(response: i_2) {
        // Type 0 goes to the book search parser and type 1 to ProductJsonParser. Any other value
        // goes to lookupProduct. The generic casts are unchecked, so the ref must be meant for
        // that model type.
        when (type) {
            0 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    parseBookSearch(response, modelRef as Ref.ObjectRef<BookInfo?>, fragment, reload)
                }
            }
            1 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    ProductJsonParser(response, modelRef as Ref.ObjectRef<FoodProduct?>, fragment, reload).run()
                }
            }
            else -> {
                CoroutineScope(Dispatchers.IO).launch {
                    lookupProduct(response, modelRef as Ref.ObjectRef<UpcProduct?>, fragment, reload)
                }
            }
        }
    }
}
