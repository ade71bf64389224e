/* Stand-in for the solveLin host: one of its libraries, with nothing to initialize here. */
package org.solvelin.online.lib.api;

import org.solvelin.tools.library.AbstractLibrary;

public class OnlineLibrary extends AbstractLibrary {
}
