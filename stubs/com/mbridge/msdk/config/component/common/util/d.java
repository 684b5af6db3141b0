// Stand-in for Mintegral's SDK internal class d (no ad ever loads).
package com.mbridge.msdk.config.component.common.util;

public class d {
    public static void d() {
    }
}
