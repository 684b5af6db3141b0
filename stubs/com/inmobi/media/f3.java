// Stand-in for InMobi's ads SDK internal class f3 (no ad ever loads).
package com.inmobi.media;

public class f3 {
}
