/*
 * Factory contract with one method for building the cadastral-reference search panel.
 */
package org.solvelin.republicadominicana.catastro.swing.api;

import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.tools.arguments.Arguments;

public interface RDCatastroSwingManager {

	/**
	 * Implementations decide how featureStore and arguments configure the returned panel.
	 */
	RDCatastroJSearchByCadastralReference createSearchByCadastralReferencePanel(FeatureStore featureStore, Arguments arguments);
}
