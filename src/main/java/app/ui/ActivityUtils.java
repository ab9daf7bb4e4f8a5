/*
 * Static helpers: createClassLoader wraps path in a DelegateLastClassLoader whose parent is
 * loader, and two others enable show-when-locked and turn-screen-on on a KeyguardUnlockActivity.
 */
package app.ui;

import com.jalrotia.fenvedor.app.ui.KeyguardUnlockActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    public static DelegateLastClassLoader createClassLoader(ClassLoader loader, String path) {
        return new DelegateLastClassLoader(path, loader);
    }

    public static void doNothing() {
    }

    public static void showWhenLocked(KeyguardUnlockActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(KeyguardUnlockActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
