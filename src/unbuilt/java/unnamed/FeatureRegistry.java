/*
 * Builds a fresh feature list on each call by running each feature class's static check in a fixed
 * order and adding a new instance for every one that passes. The list can be empty, and its order
 * follows the order of the checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class FeatureRegistry {
    public static List createFeatures() {
        List features = new ArrayList<>();
        // DisabledFeature is added when its check reports it disabled, the opposite sense to the
        // isSupported checks below.
        if (DisabledFeature.isDisabled()) {
            features.add(new DisabledFeature());
        }
        // Each optional feature is checked independently, so one failing check does not skip the
        // later ones.
        if (OptionalFeature1.isSupported()) {
            features.add(new OptionalFeature1());
        }
        if (OptionalFeature2.isSupported()) {
            features.add(new OptionalFeature2());
        }
        if (OptionalFeature3.isSupported()) {
            features.add(new OptionalFeature3());
        }
        if (OptionalFeature4.isSupported()) {
            features.add(new OptionalFeature4());
        }
        if (OptionalFeature5.isSupported()) {
            features.add(new OptionalFeature5());
        }
        if (OptionalFeature6.isSupported()) {
            features.add(new OptionalFeature6());
        }
        if (OptionalFeature7.isSupported()) {
            features.add(new OptionalFeature7());
        }
        if (OptionalFeature8.isSupported()) {
            features.add(new OptionalFeature8());
        }
        if (OptionalFeature9.isSupported()) {
            features.add(new OptionalFeature9());
        }
        if (OptionalFeature10.isSupported()) {
            features.add(new OptionalFeature10());
        }
        if (OptionalFeature11.isSupported()) {
            features.add(new OptionalFeature11());
        }
        if (OptionalFeature12.isSupported()) {
            features.add(new OptionalFeature12());
        }
        if (OptionalFeature13.isSupported()) {
            features.add(new OptionalFeature13());
        }
        if (OptionalFeature14.isSupported()) {
            features.add(new OptionalFeature14());
        }
        if (OptionalFeature15.isSupported()) {
            features.add(new OptionalFeature15());
        }
        if (OptionalFeature16.isSupported()) {
            features.add(new OptionalFeature16());
        }
        // Returned as a raw List backed by a new, mutable ArrayList.
        return features;
    }
}
