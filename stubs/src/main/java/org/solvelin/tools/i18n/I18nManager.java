/* Stand-in for the solveLin host: translates a key with the plug-in's text.properties. */
package org.solvelin.tools.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class I18nManager {

    private final Properties texts = new Properties();

    public I18nManager() {
        try (InputStream in = I18nManager.class.getResourceAsStream("/text.properties")) {
            if (in != null) {
                texts.load(in);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * The text of the key, else the key itself.
     */
    public String getTranslation(String key) {
        return key == null ? null : texts.getProperty(key, key);
    }
}
