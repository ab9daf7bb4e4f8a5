// Stand-in for a bundle helper under the name app/ui/StateObserver uses: the value kept under key.
package C2;

import android.os.Bundle;

public final class l7 {
    public static Object a(String key, Bundle bundle) {
        return bundle.get(key);
    }
}
