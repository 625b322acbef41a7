package app.qrscan.action

/**
 * Payload slots of the result actions: the result screen sets an entry's [value] (and SHARE's
 * [subject]) when it builds its rows, and the matching [QrActionHandler] entry reads it on a tap.
 */
enum class QrAction {
    YOUTUBE, SPOTIFY, PLAYSTORE, TIKTOK, WIFI, EVENT, SMS, COPY, SHARE, SEARCH, DIAL, SEARCH_BOOK,
    SEARCH_AMAZON, SEARCH_EBAY, SEARCH_WALMART, SEARCH_OPEN_FOOD_FACTS, SEARCH_UPC, NAVIGATION,
    GEO_POINT, ADD_CONTACT, EMAIL, BROWSE, FACEBOOK, WHATSAPP, VIBER, INSTAGRAM, TWITTER;

    var value: Any? = null
    var subject: String? = null
}
