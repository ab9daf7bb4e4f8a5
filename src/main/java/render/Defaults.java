/*
 * Holds the main-thread coroutine dispatcher, read once from Dispatchers.getMain when the class is
 * first loaded.
 */
package render;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class Defaults {
    public final static MainCoroutineDispatcher mainDispatcher;

    static {
        mainDispatcher = Dispatchers.getMain();
    }
}
