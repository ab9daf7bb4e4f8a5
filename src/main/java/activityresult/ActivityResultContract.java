/*
 * Subclasses build an Intent from an input and parse a returned Intent and int code back into an
 * output; getSynchronousResult defaults to null.
 */
package activityresult;

import A.a_2;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object obj);

    public abstract Object parseResult(Intent intent, int i);

    public a_2 getSynchronousResult(Context context, Object obj) {
        return null;
    }
}
