// Stand-in for the consent SDK's form listener (it only talks to Google's consent server): empty
// defaults.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public void onConsentFormLoaded() { }

    public void onConsentFormError(String reason) { }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) { }
}
