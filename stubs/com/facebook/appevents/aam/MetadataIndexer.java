// Stand-in for Facebook SDK's MetadataIndexer: its instance and enabled flag.
package com.facebook.appevents.aam;

public final class MetadataIndexer {
    public static final MetadataIndexer INSTANCE = new MetadataIndexer();
    public static volatile boolean enabled;
}
