// Stand-in for InMobi's ads SDK internal class Gp (no ad ever loads).
package com.inmobi.media;

public class Gp {
}
