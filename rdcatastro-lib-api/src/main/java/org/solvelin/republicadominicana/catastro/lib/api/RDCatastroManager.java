/*
 * Manager contract whose only member is the field name for the cadastral reference.
 */
package org.solvelin.republicadominicana.catastro.lib.api;

public interface RDCatastroManager {
    
    public static final String RDCATASTRO_CADASTRAL_REFERENCE_FIELD_NAME = "refcat";


}
