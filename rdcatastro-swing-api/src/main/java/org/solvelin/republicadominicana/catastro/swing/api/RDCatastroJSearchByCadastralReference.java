/*
 * Panel type for cadastral-reference search that declares no members beyond RDCatastroPanel.
 */
package org.solvelin.republicadominicana.catastro.swing.api;

public interface RDCatastroJSearchByCadastralReference extends RDCatastroPanel {
}
