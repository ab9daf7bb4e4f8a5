package render;

import androidx.emoji2.text.EmojiCompat;

public final class DefaultStyle {
    public final static A.a_2 defaultStyle;

    static {
        A.a_2 a = new A.a_2(20, false);
        // e is filled only when EmojiCompat.isConfigured() returns true; otherwise it stays null.
        a.e = EmojiCompat.isConfigured() ? a.k() : null;
        defaultStyle = a;
    }
}
