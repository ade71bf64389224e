/* Stand-in for the solveLin host: one of its libraries, with nothing to initialize here. */
package org.solvelin.fmap.dal;

import org.solvelin.tools.library.AbstractLibrary;

public class DALLibrary extends AbstractLibrary {
}
