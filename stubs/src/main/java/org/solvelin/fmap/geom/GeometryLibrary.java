/* Stand-in for the solveLin host: one of its libraries, with nothing to initialize here. */
package org.solvelin.fmap.geom;

import org.solvelin.tools.library.AbstractLibrary;

public class GeometryLibrary extends AbstractLibrary {
}
