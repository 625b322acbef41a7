/*
 * Holds Android package names and precompiled regular expressions used to recognise social,
 * payment and store links and to build app-specific URIs. All members are static and final, so
 * each pattern is compiled once when the class loads and then reused.
 */
package app.util2;

import java.util.regex.Pattern;

public abstract class LinkPatterns {
    public static final String facebookPackage = "com.facebook.katana";
    public static final String whatsappPackage = "com.whatsapp";
    public static final String viberPackage = "com.viber.voip";
    public static final String instagramPackage = "com.instagram.android";
    public static final String twitterPackage = "com.twitter.android";
    public static final String youtubePackage = "com.google.android.youtube";
    public static final String spotifyPackage = "com.spotify.music";
    public static final String tiktokPackage = "com.zhiliaoapp.musically";
    /**
     * Anchored with ^ and $, this one and playStorePattern match only these exact URLs, with
     * nothing after them.
     */
    public static final Pattern spotifySearchPattern = Pattern.compile("^https://open\\.spotify\\.com/search/$");
    public static final Pattern playStorePattern = Pattern.compile("^https://play\\.google\\.com/store/apps$");
    public static final Pattern facebookPattern = Pattern.compile("^(?:https?:\\/\\/)?(?:www\\.|m\\.|mobile\\.|touch\\.|mbasic\\.|web\\.)?(?:facebook\\.com|fb(?:\\.me|\\.com))\\/(?:(?:\\w)*#!\\/)?(?:pages\\/)?(?:photo\\.php\\?fbid=)?(?:[\\w\\-]*\\/)*?(?:\\/)?(?:profile\\.php\\?id=)?([^\\/?&\\s]*)(?:\\/|&|\\?)?.*$");
    public static final Pattern facebookAppLinkPattern = Pattern.compile("^(?:fb:)\\/\\/(?:profile\\/).+");
    /**
     * Group 4 captures the segment after the host and any ?v=, embed/ or v/ prefix, and group 5
     * takes whatever trails it.
     */
    public static final Pattern youtubePattern = Pattern.compile("^(?:https?:\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$");
    /**
     * A + must follow phone=, so a URI built from whatsappUriPrefix matches only when the appended
     * number is + followed by digits. viberPattern applies the same rule after number=.
     */
    public static final Pattern whatsappPattern = Pattern.compile("^(?:whatsapp:)\\/\\/(?:send\\?)(?:phone\\=\\+)\\d+");
    public static final Pattern viberPattern = Pattern.compile("^(?:viber:)\\/\\/(?:add\\?)(?:number\\=\\+)\\d+");
    public static final Pattern paypalPattern = Pattern.compile("^(?:https?:\\/\\/)?((?:www)\\.)?(?:paypal\\.)(?:com|me)(?:\\/).*");
    public static final Pattern instagramPattern = Pattern
            .compile("^(?:https?:\\/\\/)?((?:www)\\.)?(?:instagram\\.)(?:com)(?:\\/).*");

    public static final Pattern instagramAppLinkPattern = Pattern
            .compile("^(?:instagram:)\\/\\/(?:user\\?)(?:username\\=).+");

    public static final Pattern twitterAppLinkPattern = Pattern
            .compile("^(?:twitter:)\\/\\/(?:user\\?)(?:screen_name\\=).+");


    public static final Pattern twitterPattern = Pattern
            .compile("^(?:https?:\\/\\/)?((?:www)\\.)?(?:twitter\\.)(?:com)(?:\\/).*");
    public static final Pattern twitterHttpPattern = Pattern
            .compile("^(?:http?:\\/\\/)?((?:www)\\.)?(?:twitter\\.)(?:com)(?:\\/).*");
    public static final String viberUriPrefix = "viber://add?number=";
    public static final String whatsappUriPrefix = "whatsapp://send?phone=";
    /**
     * Like the Spotify and Play Store patterns, this matches only the bare site root.
     */
    public static final Pattern tiktokPattern = Pattern.compile("^https://www\\.tiktok\\.com/$");

}
