// Stand-in for Facebook SDK's FeatureManager: every feature is on unless put in disabled.
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureManager {
    public static final Set<Feature> disabled = EnumSet.noneOf(Feature.class);

    public static boolean isEnabled(Feature feature) {
        return !disabled.contains(feature);
    }

    public enum Feature {
        ModelRequest
    }
}
