// Stand-in under the name R8 left for emoji2's FontRequestEmojiCompatConfig (served), which it extends.
package emoji;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public class EmojiCompatHolder extends FontRequestEmojiCompatConfig {
    public EmojiCompatHolder(EmojiLoader loader) {
        super(loader.context, loader.request.request);
    }
}
