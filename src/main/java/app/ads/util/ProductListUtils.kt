package app.ads.util

import app.qrscan.action.BookInfo
import app.qrscan.action.DetailItem
import app.qrscan.action.FoodProduct
import app.qrscan.action.ProductItem
import app.qrscan.action.QrAction
import app.qrscan.action.QrActionHandler
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import shared.basicActions

/**
 * The action rows a lookup adds to the result screen's list: its service's row, showing what was
 * found. A row the list holds already (the rows are single enum entries) only gets the details.
 */
object ProductListUtils {
    /** Open Food Facts: the product's name on the Open Food Facts row. */
    @JvmStatic
    fun buildItems(model: ResultModel, product: FoodProduct?): List<ProductItem> {
        product ?: return emptyList()
        val rows = basicActions(model)
        val row = ProductItem.SEARCH_OPEN_FOOD_FACTS
        row.itemName = product.title
        QrAction.SEARCH_OPEN_FOOD_FACTS.value = model.rawValues
        row.action = QrActionHandler.searchFoodFacts
        return newRows(rows, row)
    }

    /** Google Books: the title and authors on the book search row. */
    @JvmStatic
    fun createProductItems(model: ResultModel, book: BookInfo?): List<ProductItem> {
        book ?: return emptyList()
        val rows = basicActions(model)
        val row = ProductItem.SEARCH_BOOK
        row.itemName = listOfNotNull(book.title, book.author).joinToString(" - ")
        QrAction.SEARCH_BOOK.value = model.rawValues
        row.action = QrActionHandler.searchBook
        return newRows(rows, row)
    }

    /** searchupc: the product, store and price on the searchupc row, which opens its page. */
    @JvmStatic
    fun buildProductItems(activity: ScanResultActivity, product: DetailItem?): List<ProductItem> {
        product ?: return emptyList()
        fillUpcRow(product)
        return newRows(activity.actionItems, ProductItem.SEARCH_UPC)
    }

    private fun fillUpcRow(product: DetailItem) {
        val row = ProductItem.SEARCH_UPC
        row.itemName = product.title
        row.priceLabel = product.store
        row.priceText = listOfNotNull(product.price, product.currency).joinToString(" ")
        QrAction.SEARCH_UPC.value = product.url
        row.action = QrActionHandler.searchUpc
    }

    /** The result fragment's Open Food Facts answer. */
    @JvmStatic
    fun buildProducts(model: ResultModel, product: FoodProduct?) = buildItems(model, product)

    /** The result fragment's Google Books answer. */
    @JvmStatic
    fun buildBookItems(model: ResultModel, book: BookInfo?) = createProductItems(model, book).toMutableList()

    /** The result fragment's searchupc answer, given the rows it shows. */
    @JvmStatic
    fun appendItem(shown: List<ProductItem>, product: DetailItem?): List<ProductItem> {
        product ?: return emptyList()
        fillUpcRow(product)
        return newRows(shown, ProductItem.SEARCH_UPC)
    }

    private fun newRows(shown: List<ProductItem>, row: ProductItem) = if (row in shown) emptyList() else listOf(row)

    /** Kotlin's lazy, which R8 merged under this name: a value made on first access by its initializer. */
    @JvmStatic
    fun lazy(initializer: () -> Any?): app.common.Lazy = app.common.Lazy(initializer)
}
