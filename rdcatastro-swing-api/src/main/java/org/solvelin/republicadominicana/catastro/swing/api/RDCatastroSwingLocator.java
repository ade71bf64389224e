package org.solvelin.republicadominicana.catastro.swing.api;

import org.solvelin.tools.locator.AbstractLocator;
import org.solvelin.tools.locator.LocatorException;

public class RDCatastroSwingLocator extends AbstractLocator {

	private static final String LOCATOR_NAME = "RDCatastroSwingLocator";

	/**
	 * The single key used for registration and lookup; the register methods and the getter all
	 * depend on it.
	 */
	public static final String SWING_MANAGER_NAME = "org.solvelin.republicadominicana.catastro.swing.manager";
	private static final String SWING_MANAGER_DESCRIPTION = "Rep\u00fablica Dominicana Catastro Swing Manager of solveLin";

	/**
	 * Created eagerly at class load; the private constructor keeps this the only instance.
	 */
	private static final RDCatastroSwingLocator instance = new RDCatastroSwingLocator();

	/**
	 * Return the singleton instance.
	 *
	 * @return the singleton instance
	 */
	public static RDCatastroSwingLocator getInstance() {
		return instance;
	}

	/**
	 * Constructor.
	 */
	private RDCatastroSwingLocator() {
		// Nothing to do
	}

	/**
	 * Return the locator name.
	 *
	 * @return the locator name
	 */
	public String getLocatorName() {
		return LOCATOR_NAME;
	}

	/**
	 * Return the RDCatastroSwingManager to manages this library. .
	 *
	 * @return RDCatastroSwingManager
	 * @see RDCatastroSwingManager
	 */
	public static RDCatastroSwingManager getRDCatastroSwingManager()
			throws LocatorException {
		// The cast happens here because registration accepts any Class, so a non-conforming class
		// fails only on lookup.
		return (RDCatastroSwingManager) getInstance().get(
				SWING_MANAGER_NAME);
	}

	/**
	 * Registers the Class implementing the RDCatastroSwingManager interface.
	 *
	 * @param clazz
	 *            implementing the RDCatastroSwingManager interface
	 * @see RDCatastroSwingManager
	 */
	public static void registerRDCatastroSwingManager(Class clazz) {
		getInstance().register(SWING_MANAGER_NAME,
				SWING_MANAGER_DESCRIPTION, clazz);
	}


	public static void registerDefaultRDCatastroSwingManager(Class clazz) {
		// Registers the default implementation under the same key as
		// registerRDCatastroSwingManager.
		getInstance().registerDefault(SWING_MANAGER_NAME,
				SWING_MANAGER_DESCRIPTION, clazz);
	}

}
