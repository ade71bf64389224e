/* Stand-in for the solveLin host: a locator that can't give what is asked of it. */
package org.solvelin.tools.locator;

public class LocatorException extends RuntimeException {

    public LocatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
