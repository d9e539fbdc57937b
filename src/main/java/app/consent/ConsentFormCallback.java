/*
 * Reacts to the consent form's events for one pending ConsentRequest. Once the form has loaded it
 * is shown, and a load error goes to the request's callback. When the form closes, the user's
 * choice is saved as the gdpr_status preference. The launch then continues, sends the user to the
 * paid version, or stops at a prompt to close the app. The request's callback must be a
 * LaunchErrorListener, because its activity is used in every close outcome.
 */
package app.consent;

import app.master.LaunchCloseClickListener;
import app.master.LaunchErrorListener;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.LaunchActivity;

/**
 * Consent Form callback initialized when the user makes a consent selection on the form.
 */
public class ConsentFormCallback extends ConsentFormListener {

    public final ConsentRequest request;

    public ConsentFormCallback(ConsentRequest request) {
        super();
        this.request = request;
    }

    @Override
    public void onConsentFormLoaded() {
        // ConsentUpdateListener assigns consentForm before calling load(), so the form is set by
        // the time this event arrives.
        request.consentForm.show();
    }

    @Override
    public void onConsentFormError(String s) {
        request.callback.onError(s);
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        // Only personalized consent counts as agreement. Choosing non-personalized ads without the
        // ad-free option falls to the last branch, which saves false and offers only closing the
        // app.
        if (consentStatus == ConsentStatus.PERSONALIZED) {
            LaunchErrorListener listener = (LaunchErrorListener) request.callback;
            LaunchActivity.saveGdprStatus(listener.activity, true);
            LaunchActivity.fillDatabaseAndStart(listener.activity);
        } else if (userPrefersAdFree) {
            LaunchErrorListener listener = (LaunchErrorListener) request.callback;
            LaunchActivity.saveGdprStatus(listener.activity, false);
            listener.activity.openUrl(listener.activity.getResources().getString(R.string.link_pro_version));
            listener.activity.finish();
        } else {
            LaunchErrorListener listener = (LaunchErrorListener) request.callback;
            LaunchActivity.saveGdprStatus(listener.activity, false);
            listener.activity.showSnackbar(
                    listener.activity.findViewById(R.id.activity_launch_layout),
                    listener.activity.getResources().getString(R.string.notification_need_agree_privacy_policy),
                    listener.activity.getResources().getString(R.string.action_close_app),
                    new LaunchCloseClickListener(listener.activity));
        }
    }
}
