// Stand-in for InMobi's ads SDK class InMobiAudio (no ad ever loads).
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio audio) {
    }
}
