// Stand-in for the Google next-gen ads SDK: the value an ad earned.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
    /** Value in micros of the currency. */
    private final long valueMicros;
    /** ISO 4217 currency code. */
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
