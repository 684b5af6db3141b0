// Stand-in for the Google next-gen ads SDK: the value an ad earned.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
    /** Value in micros of the currency. */
    public final long b;
    /** ISO 4217 currency code. */
    public final String c;

    public AdValue(long valueMicros, String currencyCode) {
        this.b = valueMicros;
        this.c = currencyCode;
    }
}
