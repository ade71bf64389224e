/*
 * Supplies the Swing-side services of the cadastral module: it builds
 * search-by-cadastral-reference panels over a given feature store and offers a static icon loader
 * that other classes can call. The loader prefers the default icon theme and falls back to a PNG
 * bundled beside this class.
 */
package org.solvelin.republicadominicana.catastro.swing.impl;

import java.net.URL;

import javax.swing.ImageIcon;

import org.apache.commons.io.FilenameUtils;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroJSearchByCadastralReference;
import org.solvelin.republicadominicana.catastro.swing.api.RDCatastroSwingManager;
import org.solvelin.republicadominicana.catastro.swing.impl.cadastralsearch.RDCatastroJSearchByCadastralReferenceImpl;
import org.solvelin.tools.arguments.Arguments;
import org.solvelin.tools.swing.api.ToolsSwingLocator;
import org.solvelin.tools.swing.icontheme.IconTheme;

public class RDCatastroSwingManagerImpl implements RDCatastroSwingManager {

    public static final String ICON_COMMON_GROUP_NAME = "common";
    public static final String ICON_GROUP_NAME = "rdcatastro";
    public static final String ICON_PROVIDER_NAME = "RDCatastro";

    /**
     * The name is reduced to its base name first, so "icons/parcel.png" and "parcel" both look up
     * "parcel". A theme entry wins over the bundled resource, and null comes back when neither
     * exists.
     */
    public static ImageIcon loadImage(String name) {
        name = FilenameUtils.getBaseName(name);  //This allows to change the source filename to the icon alone.
        IconTheme theme = ToolsSwingLocator.getIconThemeManager().getDefault();
        if (theme.exists(name)) {
            return theme.get(name);
        }
        // The relative path resolves against this class's package, so bundled icons must sit in
        // its images folder.
        URL url = RDCatastroSwingManagerImpl.class.getResource("images/" + name + ".png");
        if (url == null) {
            return null;
        }
        return new ImageIcon(url);
    }

    public RDCatastroSwingManagerImpl() {
    }

    @Override
    public RDCatastroJSearchByCadastralReference createSearchByCadastralReferencePanel(FeatureStore store, Arguments arguments) {
        // Each call builds a new panel bound to the given store.
        return new RDCatastroJSearchByCadastralReferenceImpl(store, arguments);
    }

}
