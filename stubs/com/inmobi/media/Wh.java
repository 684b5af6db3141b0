// Stand-in for InMobi's ads SDK internal class Wh (no ad ever loads).
package com.inmobi.media;

public class Wh {
}
