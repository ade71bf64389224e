/* Stand-in for the solveLin host: bind adds a reference, dispose drops one; null is ignored. */
package org.solvelin.tools.dispose;

public class DisposeUtils {

    public static void bind(Disposable obj) {
        if (obj != null) {
            obj.bind();
        }
    }

    public static void dispose(Disposable obj) {
        if (obj != null) {
            obj.dispose();
        }
    }

    public static void disposeQuietly(Disposable obj) {
        try {
            dispose(obj);
        } catch (RuntimeException ex) {
            // Quietly, as the name says.
        }
    }
}
