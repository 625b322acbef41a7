package app.qrscan.action

/** Title and price scraped for a product code (Walmart row). */
class ProductSearchInfo(val code: String, val title: String?, val price: String?)
