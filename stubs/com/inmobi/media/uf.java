// Stand-in for InMobi's ads SDK internal class uf (no ad ever loads).
package com.inmobi.media;

public class uf {
}
