// Stand-in for EmojiCompat.InitCallback under the names render/StateSetter uses: a() on failure,
// b() once initialised.
package x1;

import androidx.emoji2.text.EmojiCompat;

public abstract class g_2 extends EmojiCompat.InitCallback {
    public abstract void a();

    public abstract void b();

    @Override
    public void onInitialized() {
        b();
    }

    @Override
    public void onFailed(Throwable throwable) {
        a();
    }
}
