// Stand-in for AppCompat's numbered runnables, used by app/appcompat/delegate: kind 6 prepares a
// toolbar action bar's menu again.
package tasks;

import app.appcompat.delegate.ToolbarActionBar;

public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public IndexedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6 && owner instanceof ToolbarActionBar) {
            ((ToolbarActionBar) owner).ensureMenu();
        }
    }
}
