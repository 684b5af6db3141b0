// Stand-in for Vungle's ads SDK internal class n (no ad ever loads).
package com.vungle.ads.internal.ui.view;

public class n {
}
