/* Stand-in for the solveLin host: an attribute of a feature type. */
package org.solvelin.fmap.dal.feature;

public class FeatureAttributeDescriptor {

    private final String name;

    public FeatureAttributeDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
