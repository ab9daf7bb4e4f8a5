/*
 * Callback for a keyguard dismiss request made from a KeyguardUnlockActivity. On success it starts
 * FenveDorService in the foreground with the stored action and finishes the activity; on cancel or
 * error it only finishes the activity.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.Intent;

import com.jalrotia.fenvedor.app.service.FenveDorService;
import com.jalrotia.fenvedor.app.ui.KeyguardUnlockActivity;

public final class KeyguardDismissHandler extends KeyguardManager.KeyguardDismissCallback {
    public final KeyguardUnlockActivity activity;
    public final String action;

    public KeyguardDismissHandler(KeyguardUnlockActivity keyguardUnlockActivity, String action) {
        super();
        this.activity = keyguardUnlockActivity;
        this.action = action;
    }

    @Override
    public final void onDismissCancelled() {
        this.activity.finish();
    }

    @Override
    public final void onDismissError() {
        this.activity.finish();
    }

    @Override
    public final void onDismissSucceeded() {
        KeyguardUnlockActivity activity = this.activity;
        // The service is started before finish, and the activity serves as the Context for both
        // the Intent and the call.
        activity.startForegroundService(new Intent(activity, FenveDorService.class).setAction(this.action));
        activity.finish();
    }
}
