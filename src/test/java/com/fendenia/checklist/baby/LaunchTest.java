/*
 * Drives the launch screen through each consent outcome and checks where it goes next. Consent
 * state comes from the consent() object and from ConsentForm's static choices, connectivity comes
 * from setOnline, and all of these are set before launch(). assertWentOn bundles the success
 * signs: MainActivity started, launch finishing, MobileAds initialized, db_filled_status set and
 * 35 items stored. The failure paths read the snackbar inside the launch layout, then click its
 * action, which must finish the screen.
 */
package com.fendenia.checklist.baby;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.data.ItemRepository;
import app.data.LoadAllItemsQuery;

import com.fendenia.checklist.baby.activities.LaunchActivity;
import com.fendenia.checklist.baby.activities.MainActivity;
import com.fendenia.checklist.baby.activities.NoInternetActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launch and consent.
 */
public class LaunchTest extends AppTestBase {

    /**
     * Reads every stored item through a load-all query, cast to a wildcard list because only its
     * size is used.
     */
    private List<?> storedItems() throws Exception {
        return (List<?>) query(new LoadAllItemsQuery((ItemRepository) app.getItemSource()));
    }

    private SharedPreferences prefs() {
        return app.getAppPreferences().prefs;
    }

    private void assertWentOn(LaunchActivity launch) throws Exception {
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        assertTrue(MobileAds.initialized);
        assertTrue(prefs().getBoolean("db_filled_status", false));
        assertEquals(35, storedItems().size());
    }

    // The snackbar's text and button, then a click on the button.
    private String snackbarText(LaunchActivity launch) {
        View layout = launch.findViewById(R.id.activity_launch_layout);
        // Looks up the Material library's snackbar text id inside the launch layout, so the
        // snackbar must be attached under that layout for this to find it.
        TextView text = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    private void clickSnackbarAction(LaunchActivity launch) {
        click(launch.findViewById(R.id.activity_launch_layout)
                .findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void outsideTheEeaTheItemsAreStoredOnceAndTheMainScreenOpens() throws Exception {
        LaunchActivity first = launch();
        assertWentOn(first);
        // Outside the EEA, consent is recorded as given, and start_number counts launches starting
        // from 1.
        assertTrue(prefs().getBoolean("gdpr_status", false));
        assertEquals(1, prefs().getInt("start_number", 0));

        // On the second launch assertWentOn still expects 35 items, not 70, so the items are not
        // stored twice, and start_number rises to 2.
        LaunchActivity second = launch();
        assertWentOn(second);
        assertEquals(2, prefs().getInt("start_number", 0));
    }

    @Test
    public void inTheEeaPersonalizedConsentFromTheFormGoesOn() throws Exception {
        consent().inEea = true;
        // ConsentForm.choice is the answer the consent form gives when it is shown.
        ConsentForm.choice = ConsentStatus.PERSONALIZED;
        assertWentOn(launch());
        assertTrue(prefs().getBoolean("gdpr_status", false));
    }

    @Test
    public void inTheEeaSavedPersonalizedConsentSkipsTheForm() throws Exception {
        consent().inEea = true;
        // Unlike the test above, no form choice is set, so only the saved personalized status
        // leads on to the main screen.
        consent().status = ConsentStatus.PERSONALIZED;
        assertWentOn(launch());
    }

    @Test
    public void preferringAdFreeOpensTheProVersionAndCloses() {
        consent().inEea = true;
        consent().status = ConsentStatus.NON_PERSONALIZED;
        // Choosing the ad-free version opens the pro version link instead of MainActivity.
        ConsentForm.choiceAdFree = true;
        LaunchActivity launch = launch();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(app.getString(R.string.link_pro_version), next.getDataString());
        assertTrue(launch.isFinishing());
        // The read uses a default of true, so this passes only if false was actually written, not
        // if the flag was left unset.
        assertFalse(prefs().getBoolean("gdpr_status", true));
    }

    @Test
    public void refusingConsentAsksToAgreeAndTheButtonCloses() {
        // Only inEea is set. The test expects the refusal path: nothing started, and a snackbar
        // asking for agreement whose button closes the screen.
        consent().inEea = true;
        LaunchActivity launch = launch();
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertEquals(app.getString(R.string.notification_need_agree_privacy_policy), snackbarText(launch));
        assertFalse(launch.isFinishing());
        clickSnackbarAction(launch);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aFailedUpdateOnlineAsksToRestart() {
        // A consent update failure while online asks for a restart and does not start the main
        // screen.
        consent().failure = "server error";
        LaunchActivity launch = launch();
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertEquals(app.getString(R.string.error_restart_app), snackbarText(launch));
        clickSnackbarAction(launch);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aFailedUpdateOfflineGoesOnWithSavedConsent() throws Exception {
        // commit() writes synchronously, so the saved consent is in place before launch reads it.
        prefs().edit().putBoolean("gdpr_status", true).commit();
        consent().failure = "offline";
        setOnline(false);
        assertWentOn(launch());
    }

    @Test
    public void aFailedUpdateOfflineWithoutConsentOpensTheNoInternetScreen() {
        // Same offline failure but with gdpr_status unset, so the app leaves for the no-internet
        // screen and finishes.
        consent().failure = "offline";
        setOnline(false);
        LaunchActivity launch = launch();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
