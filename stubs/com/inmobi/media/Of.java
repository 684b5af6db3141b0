// Stand-in for InMobi's ads SDK internal class Of (no ad ever loads).
package com.inmobi.media;

public class Of {
}
