// Stand-in for Bigo's ads SDK ConsentOptions.
package sg.bigo.ads;

public enum ConsentOptions {
    CCPA
}
