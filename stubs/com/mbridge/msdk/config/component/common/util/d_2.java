// Stand-in for Mintegral's SDK internal class d_2 (no ad ever loads).
package com.mbridge.msdk.config.component.common.util;

public class d_2 {
    public static void d() {
    }
}
