/*
 * Handles the answer to a consent information update and decides how the launch goes on. Outside
 * the EEA, or when consent is already personalized, gdpr_status is saved as true and the database
 * fill and main screen follow. An unknown or non-personalized status in the EEA builds and loads a
 * consent form whose events go to ConsentFormCallback. When a network is present, a failed update
 * is reported through the request's callback. Offline, a previously saved gdpr_status lets the
 * launch go on; otherwise the no-internet screen replaces this one.
 */
package app.consent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import app.master.LaunchErrorListener;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.activities.LaunchActivity;
import com.fendenia.checklist.baby.activities.NoInternetActivity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Listener for the send request for consent information update.
 */
public class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final ConsentRequest request;

    public ConsentUpdateListener(ConsentRequest request) {
        this.request = request;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // This is true both for requests located in the EEA and for those whose location could not
        // be determined, so an unknown location also gets the form.
        boolean inEea = ConsentInformation.getInstance(request.context).isRequestLocationInEeaOrUnknown();
        if (inEea) {
            switch (consentStatus) {
                case UNKNOWN:
                case NON_PERSONALIZED:
                    URL privacyUrl;
                    try {
                        privacyUrl = new URL(request.privacyPolicyUrl);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                        // A malformed privacy policy URL is logged, and the form is built with a
                        // null URL instead of the launch stopping.
                        privacyUrl = null;
                    }
                    ConsentForm.Builder builder = new ConsentForm.Builder(request.context, privacyUrl);
                    builder.withListener(new ConsentFormCallback(request));
                    builder.withPersonalizedAdsOption();
                    builder.withNonPersonalizedAdsOption();
                    // The ad-free choice appears only when the request was made with
                    // adFreeOption set.
                    if (request.adFreeOption) {
                        builder.withAdFreeOption();
                    }
                    // The form is stored on the request before load() so that ConsentFormCallback
                    // can show it when loading finishes.
                    request.consentForm = builder.build();
                    request.consentForm.load();
                    break;
                case PERSONALIZED:
                    // The request's callback must be a LaunchErrorListener; any other type fails
                    // this cast with a ClassCastException.
                    LaunchErrorListener listener = (LaunchErrorListener) request.callback;
                    LaunchActivity.saveGdprStatus(listener.activity, true);
                    LaunchActivity.fillDatabaseAndStart(listener.activity);
                    break;
            }
        } else {
            LaunchErrorListener listener = (LaunchErrorListener) request.callback;
            LaunchActivity.saveGdprStatus(listener.activity,true);
            LaunchActivity.fillDatabaseAndStart(listener.activity);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // Checks whether a Wi-Fi or cellular connection is available
        boolean isConnected = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager manager =
                    (ConnectivityManager) request.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // Because && binds tighter than ||, this reads as null or (no Wi-Fi and no cellular).
            // A network with only other transports, such as Ethernet, counts as not connected.
            if (capabilities == null
                    || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                isConnected = false;
            }
        } else {
            ConnectivityManager manager =
                    (ConnectivityManager) request.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Older devices use NetworkInfo, where a network that is still connecting also counts
            // as available.
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                    isConnected = false;
                }
            } else {
                isConnected = false;
            }
        }
        if (isConnected) {
            request.callback.onError(errorDescription);
        } else {
            LaunchErrorListener listener = (LaunchErrorListener) request.callback;
            // true here means an earlier launch recorded personalized consent or a location
            // outside the EEA, so the app can start without a network.
            boolean hasGdpr = ((App) listener.activity.getApplication()).getAppPreferences()
                    .prefs.getBoolean("gdpr_status", false);
            if (hasGdpr) {
                LaunchActivity.fillDatabaseAndStart(listener.activity);
            } else {
                listener.activity.openScreen(listener.activity, NoInternetActivity.class);
                listener.activity.finish();
            }
        }
    }
}
