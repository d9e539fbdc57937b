/*
 * Holds the inputs of one consent check. LaunchActivity passes it to the update listener and the
 * form callback, which read its fields and share the form stored on it.
 */
package app.consent;

import android.content.Context;

import app.checklist.consent.callback.ConsentCallback;

import com.google.ads.consent.ConsentForm;

/**
 * Class representing Google request for consent.
 */
public class ConsentRequest {

    public final Context context;
    public final String publisherId;
    public final String privacyPolicyUrl;
    public final boolean adFreeOption;
    public final ConsentCallback callback;
    /**
     * Stays null until the update listener builds the form.
     */
    public ConsentForm consentForm = null;

    public ConsentRequest(Context context, String publisherId, String privacyPolicyUrl,
                          boolean adFreeOption, ConsentCallback callback) {
        this.context = context;
        this.publisherId = publisherId;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.adFreeOption = adFreeOption;
        this.callback = callback;
    }
}
