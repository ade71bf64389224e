/*
 * Default RDCatastroManager implementation, holding only a class-wide logger and an empty
 * no-argument constructor.
 */
package org.solvelin.republicadominicana.catastro.lib.impl;

import org.solvelin.republicadominicana.catastro.lib.api.RDCatastroManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RDCatastroManagerImpl implements RDCatastroManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(RDCatastroManagerImpl.class);

    public RDCatastroManagerImpl() {
    }
}
