// Stand-in for emoji2's font-request metadata loader under the name R8 left: the context and font
// request that the served FontRequestEmojiCompatConfig loads the emoji font from.
package emoji;

import android.content.Context;

import support.EmojiFontRequest;

public final class EmojiLoader {
    public final Context context;
    public final EmojiFontRequest request;

    public EmojiLoader(Context context, EmojiFontRequest request) {
        this.context = context;
        this.request = request;
    }
}
