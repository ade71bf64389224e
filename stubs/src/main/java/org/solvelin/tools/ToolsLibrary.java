/* Stand-in for the solveLin host: one of its libraries, with nothing to initialize here. */
package org.solvelin.tools;

import org.solvelin.tools.library.AbstractLibrary;

public class ToolsLibrary extends AbstractLibrary {
}
