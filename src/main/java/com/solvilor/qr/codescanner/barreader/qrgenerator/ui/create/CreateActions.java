/*
 * Lists the code types a user can create. Each constant pairs a string resource used as its title
 * with a drawable resource used as its icon. Constant order matters because CreateItemsFragment
 * reads values() by index. It takes indices 1 to 19 (URL to APPS) as QR types and 20 onward
 * (PRODUCT to AZTEC) as other barcode types, so CLIPBOARD at 0 appears in neither grid.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.io.Serializable;

import kotlin.enums.EnumEntries;

@Keep
public enum CreateActions implements Serializable {
    CLIPBOARD(R.string.content_from_clipboard, R.drawable.ic_clipboard_01),
    URL(R.string.type_url, R.drawable.ic_url_01),
    TEXT(R.string.type_text, R.drawable.ic_text_final),
    CONTACT(R.string.type_contact, R.drawable.ic_contact_final),
    EMAIL(R.string.email, R.drawable.ic_email_final1),
    SMS(R.string.type_sms, R.drawable.ic_sms_final),
    GEO(R.string.type_geo, R.drawable.ic_geo_01),
    TEL(R.string.type_tel, R.drawable.ic_phone_01),
    EVENT(R.string.type_calendar_event, R.drawable.ic_calender_01),
    WIFI(R.string.type_wifi, R.drawable.ic_wifi_gray_01),
    MY_CARD(R.string.type_my_card, R.drawable.ic_my_qr_01),
    FACEBOOK(R.string.type_fb, R.drawable.ic_facebook_1_01),
    WHATSAPP(R.string.type_whatsapp, R.drawable.ic_whatsapp_01),
    VIBER(R.string.type_viber, R.drawable.ic_viber_01),
    TWITTER(R.string.type_twitter, R.drawable.ic_twitter_01),
    INSTAGRAM(R.string.type_instagram, R.drawable.ic_instagram_01),
    SPOTIFY(R.string.type_spotify, R.drawable.ic_spotify_01),
    YOUTUBE(R.string.type_youtube, R.drawable.ic_youtube_01),
    PAY_PAL(R.string.type_pay_pal, R.drawable.ic_paypal_01),
    APPS(R.string.type_apps, R.drawable.ic_apps_outline_01),
    PRODUCT(R.string.type_product, R.drawable.ic_product_01),
    /**
     * ISBN through AZTEC all share one barcode drawable, so only their titles tell them apart.
     */
    ISBN(R.string.type_isbn, R.drawable.ic_barcode_01),
    EAN_8(R.string.type_ean_8, R.drawable.ic_barcode_01),
    EAN_13(R.string.type_ean_13, R.drawable.ic_barcode_01),
    UPC_E(R.string.type_upc_e, R.drawable.ic_barcode_01),
    UPC_A(R.string.type_upc_a, R.drawable.ic_barcode_01),
    CODE39(R.string.type_code39, R.drawable.ic_barcode_01),
    CODE93(R.string.type_code93, R.drawable.ic_barcode_01),
    CODE128(R.string.type_code128, R.drawable.ic_barcode_01),
    ITF(R.string.type_iTF, R.drawable.ic_barcode_01),
    PDF417(R.string.type_codepdf417, R.drawable.ic_barcode_01),
    CODABAR(R.string.type_codaBar, R.drawable.ic_barcode_01),
    DATAMATRIX(R.string.type_dataMatrix, R.drawable.ic_barcode_01),
    AZTEC(R.string.type_azTEC, R.drawable.ic_barcode_01);

    private int images;
    private int title;

    /**
     * Built once at class initialization from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Arguments come title first and then images, the reverse of the field declarations.
     */
    private CreateActions(int title, int images) {
        this.title = title;
        this.images = images;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getImages() {
        return this.images;
    }

    public final int getTitle() {
        return this.title;
    }

    /**
     * Each constant is a single shared instance, so a setter call changes that constant for every
     * user in the process.
     */
    public final void setImages(int images) {
        this.images = images;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
