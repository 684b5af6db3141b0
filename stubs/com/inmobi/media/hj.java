// Stand-in for InMobi's ads SDK internal class hj (no ad ever loads).
package com.inmobi.media;

public class hj {
    public static void c() {
    }
}
