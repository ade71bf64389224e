/* Stand-in for the online Swing side of the host: makes searches and status lines. */
package org.solvelin.online.swing.api;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.solvelin.fmap.dal.feature.FeatureStore;

public class OnlineSwingManager {

    public SimpleSearch createSimpleSearch(FeatureStore store, JComponent owner) {
        return new SimpleSearch(store);
    }

    public MessageStatus createMessageStatus(JLabel caption, JProgressBar progressBar, JLabel messages) {
        return new MessageStatus(caption, progressBar, messages);
    }
}
