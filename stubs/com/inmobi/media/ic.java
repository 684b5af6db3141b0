// Stand-in for InMobi's ads SDK internal class ic (no ad ever loads).
package com.inmobi.media;

public class ic {
}
