// Stand-in for Facebook SDK's MetadataIndexer: instance a and enabled flag b.
package com.facebook.appevents.aam;

public final class MetadataIndexer {
    public static final MetadataIndexer a = new MetadataIndexer();
    public static volatile boolean b;
}
