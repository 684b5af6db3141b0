// Stand-in for InMobi's ads SDK internal class O0 (no ad ever loads).
package com.inmobi.media;

public class O0 {
}
