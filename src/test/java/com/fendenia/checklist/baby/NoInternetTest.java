/*
 * Checks the no-internet screen's Try again button under three network states. Online, it starts
 * LaunchActivity and finishes. Offline, it toasts the no-internet error and stays. An active
 * network with only an Ethernet transport is treated as offline. Each test builds the screen
 * through Robolectric's setup and sets connectivity before clicking.
 */
package com.fendenia.checklist.baby;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.fendenia.checklist.baby.activities.LaunchActivity;
import com.fendenia.checklist.baby.activities.NoInternetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The no-internet screen and its connectivity check.
 */
public class NoInternetTest extends AppTestBase {

    private NoInternetActivity open() {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(NoInternetActivity.class).setup().get();
    }

    @Test
    public void tryAgainOnlineReopensTheLaunchScreen() {
        // No setOnline call is made here; the test expects the starting network state to count as
        // online.
        NoInternetActivity screen = open();
        click(screen.findViewById(R.id.button_try_again));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tryAgainOfflineSaysSoAndStays() {
        NoInternetActivity screen = open();
        setOnline(false);
        click(screen.findViewById(R.id.button_try_again));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(app.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyWifiOrCellularCountAsOnline() {
        NoInternetActivity screen = open();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities ethernet = ShadowNetworkCapabilities.newInstance();
        // The capabilities carry only the Ethernet transport, so neither Wi-Fi nor cellular is
        // present on the active network.
        shadowOf(ethernet).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ethernet);
        click(screen.findViewById(R.id.button_try_again));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(app.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
    }
}
