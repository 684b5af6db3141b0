// Stand-in for InMobi's ads SDK internal class X (no ad ever loads).
package com.inmobi.media;

public class X {
}
