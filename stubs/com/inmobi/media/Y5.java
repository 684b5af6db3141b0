// Stand-in for InMobi's ads SDK internal class Y5 (no ad ever loads).
package com.inmobi.media;

public class Y5 {
    public static void H() {
    }
    public static void F() {
    }
    public static void N() {
    }
    public static void J() {
    }
    public static void P() {
    }
    public static void L() {
    }
}
