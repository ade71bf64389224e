/*
 * Contract for a component that reports whether it is still processing and accepts the Dialog it
 * is shown in.
 */
package org.solvelin.republicadominicana.catastro.swing.api;

import org.solvelin.tools.swing.api.Component;
import org.solvelin.tools.swing.api.windowmanager.Dialog;

public interface RDCatastroPanel extends Component {
	public boolean isProcessing();
	public void setDialog(Dialog dialog);
}
