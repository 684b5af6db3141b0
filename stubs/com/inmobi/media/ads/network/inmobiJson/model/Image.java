// Stand-in for InMobi's ads SDK internal class Image (no ad ever loads).
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
}
