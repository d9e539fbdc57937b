// Stand-in for the consent SDK, which only talks to Google's consent server. The update is
// answered at once through the listener: by default the device is outside the EEA and the status
// is UNKNOWN; a test may put it in the EEA, set the status, or make the update fail.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    public static ConsentInformation instance;

    public boolean inEea = false;
    public ConsentStatus status = ConsentStatus.UNKNOWN;
    // When set, the update fails with this message.
    public String failure = null;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (failure != null) {
            listener.onFailedToUpdateConsentInfo(failure);
        } else {
            listener.onConsentInfoUpdated(status);
        }
    }

    /**
     * Unlike the real SDK, an unknown location gives false here.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return inEea;
    }
}
