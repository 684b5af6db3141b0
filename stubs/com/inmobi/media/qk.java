// Stand-in for InMobi's ads SDK internal class qk (no ad ever loads).
package com.inmobi.media;

public class qk {
    public static void b() {
    }
}
