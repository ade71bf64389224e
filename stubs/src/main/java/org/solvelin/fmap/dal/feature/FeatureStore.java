/* Stand-in for the solveLin host: a store held in memory. A feature is its attribute values by
   name; minx, miny, maxx and maxy give its envelope. A disposed store throws when used. */
package org.solvelin.fmap.dal.feature;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.solvelin.tools.dispose.Disposable;

public class FeatureStore extends Disposable {

    private final FeatureType type = new FeatureType();
    private final List<Map<String, String>> features = new CopyOnWriteArrayList<>();
    private volatile Set<Map<String, String>> selection = Collections.emptySet();

    public FeatureStore(String... attributeNames) {
        for (String name : attributeNames) {
            type.add(new FeatureAttributeDescriptor(name));
        }
    }

    /**
     * Reads a CSV file: its header holds the attribute names, each other line a feature.
     */
    public static FeatureStore open(File csv) throws IOException {
        List<String> lines = Files.readAllLines(csv.toPath());
        String[] names = lines.get(0).split(",");
        FeatureStore store = new FeatureStore(names);
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split(",", -1);
            Map<String, String> feature = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) {
                feature.put(names[i], values[i]);
            }
            store.insert(feature);
        }
        return store;
    }

    public FeatureType getDefaultFeatureTypeQuietly() {
        checkNotDisposed();
        return type;
    }

    public List<Map<String, String>> getFeatures() {
        checkNotDisposed();
        return Collections.unmodifiableList(features);
    }

    public void insert(Map<String, String> feature) {
        checkNotDisposed();
        features.add(feature);
    }

    public Set<Map<String, String>> getSelection() {
        checkNotDisposed();
        return selection;
    }

    public void setSelection(Collection<Map<String, String>> selected) {
        checkNotDisposed();
        Set<Map<String, String>> newSelection = Collections.newSetFromMap(new IdentityHashMap<>());
        newSelection.addAll(selected);
        selection = newSelection;
    }

    public static Rectangle2D getEnvelope(Map<String, String> feature) {
        double minx = Double.parseDouble(feature.get("minx"));
        double miny = Double.parseDouble(feature.get("miny"));
        return new Rectangle2D.Double(minx, miny, Double.parseDouble(feature.get("maxx")) - minx,
                Double.parseDouble(feature.get("maxy")) - miny);
    }

    /**
     * The union of the features' envelopes, null when there is none.
     */
    public static Rectangle2D getEnvelope(Collection<Map<String, String>> features) {
        Rectangle2D envelope = null;
        for (Map<String, String> feature : features) {
            Rectangle2D r = getEnvelope(feature);
            envelope = envelope == null ? r : envelope.createUnion(r);
        }
        return envelope;
    }
}
