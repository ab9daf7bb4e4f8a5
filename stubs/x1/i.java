// Stand-in for EmojiCompat's static check under the name render/DefaultStyle uses.
package x1;

import androidx.emoji2.text.EmojiCompat;

public final class i {
    public static boolean d() {
        return EmojiCompat.isConfigured();
    }
}
