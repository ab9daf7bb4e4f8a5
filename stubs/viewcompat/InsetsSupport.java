// Stand-in name for ViewCompat's insets call, used by app/appcompat/delegate.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsSupport {
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
