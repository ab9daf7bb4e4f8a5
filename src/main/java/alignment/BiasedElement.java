/*
 * Context element carrying a bias, always keyed by Alignment.companion.
 */
package alignment;

import kotlin.coroutines.CoroutineContext;

public interface BiasedElement extends CoroutineContext.Element {
    float getBias();

    @Override
    default CoroutineContext.Key getKey() {
        return Alignment.companion;
    }
}
