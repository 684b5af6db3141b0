// Stand-in for InMobi's ads SDK internal class X3 (no ad ever loads).
package com.inmobi.media;

public class X3 {
    public static void a() {
    }
}
