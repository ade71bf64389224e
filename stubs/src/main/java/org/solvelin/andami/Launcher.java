/* Stand-in for the solveLin host: its start, doing the host's part and no more. It initializes the
   libraries, creates the extension that the plug-in's config.xml names, opens a view with one
   active layer read from WORKINGCOPY.csv (a working copy of REPOSITORY.csv when given) and a main
   window whose menu holds the plug-in's action. */
package org.solvelin.andami;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilderFactory;

import org.solvelin.andami.plugins.Extension;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.project.documents.view.ViewDocument;
import org.solvelin.app.project.documents.view.ViewManager;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.mapcontext.layers.vectorial.VectorLayer;
import org.solvelin.online.lib.api.OnlineLocator;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.library.LibrariesInitializer;
import org.w3c.dom.Element;

public class Launcher {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("Usage: Launcher WORKINGCOPY.csv [REPOSITORY.csv]");
            System.exit(2);
        }
        LibrariesInitializer.initialize();
        Element action = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(Launcher.class.getResourceAsStream("/config.xml"))
                .getElementsByTagName("action").item(0);
        Extension extension = (Extension) Class.forName(((Element) action.getParentNode())
                .getAttribute("class-name")).getDeclaredConstructor().newInstance();
        extension.initialize();
        extension.postInitialize();
        ViewDocument view = openView(new File(args[0]), args.length > 1 ? new File(args[1]) : null);
        SwingUtilities.invokeLater(() -> showMainWindow(extension, action, view));
    }

    /**
     * Makes the active view, with one active layer read from the working copy's CSV file.
     */
    public static ViewDocument openView(File workingcopy, File repository) throws IOException {
        FeatureStore store = FeatureStore.open(workingcopy);
        if (repository != null) {
            OnlineLocator.getOnlineManager().addWorkingcopy(store, FeatureStore.open(repository));
        }
        VectorLayer layer = new VectorLayer(store);
        layer.setActive(true);
        ViewDocument view = new ViewDocument();
        view.getMapContext().getLayers().add(layer);
        view.getMapContext().setEnvelope(FeatureStore.getEnvelope(store.getFeatures()));
        ApplicationLocator.getManager().setActiveDocument(ViewManager.TYPENAME, view);
        return view;
    }

    private static void showMainWindow(Extension extension, Element action, ViewDocument view) {
        I18nManager i18n = ToolsLocator.getI18nManager();
        String command = action.getAttribute("name");
        JMenuItem item = new JMenuItem(i18n.getTranslation(action.getAttribute("label")));
        item.addActionListener(e -> extension.execute(command));
        JMenu menu = new JMenu(i18n.getTranslation(action.getAttribute("menu")));
        menu.addChangeListener(e -> {
            item.setVisible(extension.isVisible());
            item.setEnabled(extension.canQueryByAction() ? extension.isEnabled(command) : extension.isEnabled());
        });
        menu.add(item);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);

        FeatureStore store = ((VectorLayer) view.getMapContext().getLayers().get(0)).getFeatureStore();
        JLabel envelopeLabel = new JLabel(" ");
        JPanel map = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                Rectangle2D envelope = view.getMapContext().getEnvelope();
                if (envelope == null) {
                    return;
                }
                double scale = Math.min((getWidth() - 20) / envelope.getWidth(),
                        (getHeight() - 20) / envelope.getHeight());
                for (Map<String, String> feature : store.getFeatures()) {
                    Rectangle2D r = FeatureStore.getEnvelope(feature);
                    int x = 10 + (int) ((r.getMinX() - envelope.getMinX()) * scale);
                    int y = 10 + (int) ((envelope.getMaxY() - r.getMaxY()) * scale);
                    int w = (int) (r.getWidth() * scale);
                    int h = (int) (r.getHeight() * scale);
                    g.setColor(store.getSelection().contains(feature) ? Color.YELLOW : Color.LIGHT_GRAY);
                    g.fillRect(x, y, w, h);
                    g.setColor(Color.BLACK);
                    g.drawRect(x, y, w, h);
                    g.drawString(feature.values().iterator().next(), x + 4, y + 16);
                }
                envelopeLabel.setText(String.format("View envelope: %s %s - %s %s", envelope.getMinX(),
                        envelope.getMinY(), envelope.getMaxX(), envelope.getMaxY()));
            }
        };
        new Timer(250, e -> map.repaint()).start();

        JFrame frame = new JFrame("solveLin (host stand-in)");
        frame.setJMenuBar(menuBar);
        frame.add(map);
        frame.add(envelopeLabel, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(640, 480);
        frame.setVisible(true);
    }
}
