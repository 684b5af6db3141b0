// Stand-in for InMobi's ads SDK internal class Fm (no ad ever loads).
package com.inmobi.media;

public class Fm {
    public static void b() {
    }
}
