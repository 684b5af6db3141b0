// Stand-in for InMobi's ads SDK internal class Hg (no ad ever loads).
package com.inmobi.media;

public class Hg {
}
