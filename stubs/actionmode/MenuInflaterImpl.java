// Stand-in name for AppCompat's SupportMenuInflater, used by app/appcompat/delegate.
package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

public final class MenuInflaterImpl extends SupportMenuInflater {
    public MenuInflaterImpl(Context context) {
        super(context);
    }
}
