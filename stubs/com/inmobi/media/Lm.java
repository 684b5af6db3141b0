// Stand-in for InMobi's ads SDK internal class Lm (no ad ever loads).
package com.inmobi.media;

public class Lm {
    public static void d() {
    }
}
