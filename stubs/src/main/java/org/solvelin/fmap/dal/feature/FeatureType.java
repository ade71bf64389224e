/* Stand-in for the solveLin host: the attributes of a store's features. */
package org.solvelin.fmap.dal.feature;

import java.util.ArrayList;

public class FeatureType extends ArrayList<FeatureAttributeDescriptor> {
}
