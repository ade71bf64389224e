/* Stand-in for the solveLin host: a part of the user interface that hands its Swing component. */
package org.solvelin.tools.swing.api;

import javax.swing.JComponent;

public interface Component {

    JComponent asJComponent();
}
