// Stand-in for Google Mobile Ads' AdSize, which is not served here: it names the banner size
// that the screens ask for; the stand-in AdView takes its size from the layout.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
