// Stand-in for the consent SDK's form, which only talks to Google's consent server: load reports
// it loaded, show closes it at once with the choice a test set (by default NON_PERSONALIZED, not
// ad-free).
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {

    public static ConsentStatus choice = ConsentStatus.NON_PERSONALIZED;
    public static boolean choiceAdFree = false;

    public final URL privacyUrl;
    public final ConsentFormListener listener;
    public final boolean personalizedAdsOption;
    public final boolean nonPersonalizedAdsOption;
    public final boolean adFreeOption;
    public boolean shown;

    ConsentForm(Builder builder) {
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        personalizedAdsOption = builder.personalizedAdsOption;
        nonPersonalizedAdsOption = builder.nonPersonalizedAdsOption;
        adFreeOption = builder.adFreeOption;
    }

    public void load() {
        listener.onConsentFormLoaded();
    }

    public void show() {
        shown = true;
        // Unlike the real form, which shows a dialog and reports what the user picks, this closes
        // at once with the static choice, and it reports ad-free only when the builder added that
        // option.
        listener.onConsentFormClosed(choice, adFreeOption && choiceAdFree);
    }

    public static class Builder {
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalizedAdsOption;
        boolean nonPersonalizedAdsOption;
        boolean adFreeOption;

        public Builder(Context context, URL privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedAdsOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedAdsOption = true;
            return this;
        }

        public Builder withAdFreeOption() {
            adFreeOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
