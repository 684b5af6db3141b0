// Stand-in for InMobi's ads SDK internal class B6 (no ad ever loads).
package com.inmobi.media;

public class B6 {
}
