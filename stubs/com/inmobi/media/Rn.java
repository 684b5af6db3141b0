// Stand-in for InMobi's ads SDK internal class Rn (no ad ever loads).
package com.inmobi.media;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import org.xmlpull.v1.XmlPullParser;

public class Rn {
    public static void a(XmlPullParser parser, Rn owner, Ref.IntRef depth) {
    }

    public static void a(XmlPullParser parser, Rn owner, ArrayList<?> items) {
    }
}
