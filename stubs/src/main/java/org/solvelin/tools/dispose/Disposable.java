/* Stand-in for the solveLin host: an object released by reference counting through DisposeUtils;
   its creator holds the first reference. */
package org.solvelin.tools.dispose;

public class Disposable {

    private int references = 1;

    synchronized void bind() {
        checkNotDisposed();
        references++;
    }

    synchronized void dispose() {
        checkNotDisposed();
        references--;
    }

    protected synchronized void checkNotDisposed() {
        if (references == 0) {
            throw new IllegalStateException(getClass().getSimpleName() + " already disposed");
        }
    }
}
