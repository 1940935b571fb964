// Stand-in for the mobile ads SDK's LoadAdError (that SDK is not served here); see README.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
