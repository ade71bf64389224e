/* Stand-in for the solveLin host: the failure of a library's start. */
package org.solvelin.tools.library;

public class LibraryException extends RuntimeException {

    public LibraryException(String message) {
        super(message);
    }
}
