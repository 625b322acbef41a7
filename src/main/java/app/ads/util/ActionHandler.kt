package app.ads.util

import android.app.Activity
import android.content.Intent
import app.qrscan.action.BookInfo
import app.qrscan.action.DetailItem
import app.qrscan.action.FoodProduct
import app.qrscan.action.ProductItem
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity
import java.io.Serializable

/**
 * Opens a looked-up book or product in ProductDetailsActivity. The int extra "is_first_time_key"
 * tells the screen which extra holds it (read by ProductExtraGetter): 1 book, 2 food, 3 searchupc.
 */
object ActionHandler {
    @JvmStatic
    fun handleBookInfo(activity: Activity, bookInfo: BookInfo?) = open(activity, 1, "scan_book_product_key", bookInfo)

    /** The result fragment's book card opens the same screen. */
    @JvmStatic
    fun openBookInfo(activity: Activity, bookInfo: BookInfo?) = handleBookInfo(activity, bookInfo)

    /** An action row runs its action on the screen that shows it. */
    @JvmStatic
    fun handleActionItem(activity: Activity, item: ProductItem?) {
        item?.action?.invoke(activity)
    }

    @JvmStatic
    fun handleFoodProduct(activity: Activity, product: FoodProduct?) = open(activity, 2, "scan_food_product_key", product)

    /** The result fragment's food card opens the same screen. */
    @JvmStatic
    fun handleAction(activity: Activity, product: FoodProduct?) = handleFoodProduct(activity, product)

    /** The result fragment's searchupc card opens the same screen. */
    @JvmStatic
    fun openActionItem(activity: Activity, detailItem: DetailItem?) = handleDetailItem(activity, detailItem)

    @JvmStatic
    fun handleDetailItem(activity: Activity, detailItem: DetailItem?) = open(activity, 3, "scan_search_upc_product_key", detailItem)

    private fun open(activity: Activity, kind: Int, key: String, item: Serializable?) {
        item ?: return
        activity.startActivity(
            Intent(activity, ProductDetailsActivity::class.java).putExtra("is_first_time_key", kind).putExtra(key, item)
        )
    }

    /** Guava's Objects.equal, which R8 merged under this name for the compact hash table. */
    @JvmStatic
    fun equalKeys(a: Any?, b: Any?): Boolean = a == b

    /** ZXing's Data Matrix HighLevelEncoder.illegalCharacter, which R8 merged under this name. */
    @JvmStatic
    fun illegalCharacter(c: Char) {
        throw IllegalArgumentException("Illegal character: $c (0x" + Integer.toHexString(c.code).padStart(4, '0') + ")")
    }

    /**
     * ZXing's Data Matrix HighLevelEncoder.lookAheadTest, which R8 merged under this name: the
     * look-ahead of ISO/IEC 16022 that picks the encodation for msg from startpos on.
     * Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256; costs count twelfths of a codeword.
     */
    @JvmStatic
    fun lookAheadTest(msg: CharSequence, startpos: Int, currentMode: Int): Int {
        if (startpos >= msg.length) return currentMode
        val cost = if (currentMode == 0) intArrayOf(0, 12, 12, 12, 12, 15) else intArrayOf(12, 24, 24, 24, 24, 27).also { it[currentMode] = 0 }
        fun up(x: Int) = (x + 11) / 12 * 12
        fun lessThanOthers(counts: IntArray, mode: Int, margin: Int) = (0..5).all { it == mode || counts[mode] + margin < counts[it] }
        var pos = startpos
        while (true) {
            if (pos == msg.length) {
                val rounded = IntArray(6) { up(cost[it]) }
                if ((1..5).all { rounded[0] <= rounded[it] }) return 0
                return intArrayOf(5, 4, 2, 3).firstOrNull { lessThanOthers(rounded, it, 0) } ?: 1
            }
            val c = msg[pos++]
            val extended = c.code > 127
            val digit = c in '0'..'9'
            val x12 = c == '\r' || c == '*' || c == '>' || c == ' ' || digit || c in 'A'..'Z'
            cost[0] = if (digit) cost[0] + 6 else up(cost[0]) + if (extended) 24 else 12
            cost[1] += if (c == ' ' || digit || c in 'A'..'Z') 8 else if (extended) 32 else 16
            cost[2] += if (c == ' ' || digit || c in 'a'..'z') 8 else if (extended) 32 else 16
            cost[3] += if (x12) 8 else if (extended) 52 else 40
            cost[4] += if (c in ' '..'^') 9 else if (extended) 51 else 39
            cost[5] += 12
            if (pos - startpos < 4) continue
            if ((1..5).all { cost[0] + 12 <= cost[it] }) return 0
            if (cost[5] + 12 <= cost[0] || lessThanOthers(cost, 5, 12)) return 5
            intArrayOf(4, 2, 3).firstOrNull { lessThanOthers(cost, it, 12) }?.let { return it }
            if (listOf(0, 2, 4, 5).all { cost[1] + 12 < cost[it] }) {
                if (cost[1] < cost[3]) return 1
                if (cost[1] == cost[3]) {
                    // X12 wins a tie when an X12 terminator comes before any character X12 lacks.
                    for (i in pos until msg.length) {
                        val next = msg[i]
                        if (next == '\r' || next == '*' || next == '>') return 3
                        if (!(next == ' ' || next in '0'..'9' || next in 'A'..'Z')) break
                    }
                    return 1
                }
            }
        }
    }
}
