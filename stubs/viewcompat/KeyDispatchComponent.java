// Stand-in name for KeyEventDispatcher.Component, used by app/appcompat/delegate.
package viewcompat;

import androidx.core.view.KeyEventDispatcher;

public interface KeyDispatchComponent extends KeyEventDispatcher.Component {
}
