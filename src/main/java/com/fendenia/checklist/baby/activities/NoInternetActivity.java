/*
 * Shows a no-connection screen whose retry button checks for an active network. When one exists,
 * it opens LaunchActivity and closes itself, otherwise it shows an error toast. Pressing back
 * finishes the activity and ends the process.
 */
package com.fendenia.checklist.baby.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.master.AdBaseActivity;

import com.google.android.material.button.MaterialButton;
import com.fendenia.checklist.baby.R;

public class NoInternetActivity extends AdBaseActivity {

    @Override
    public void onBackPressed() {
        finish();
        // Calling System.exit(0) after finish() ends the whole app process instead of returning to
        // an earlier screen.
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        MaterialButton buttonTryAgain = findViewById(R.id.button_try_again);
        buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean internetConnectionTest;
                // From Android 10 on, only a Wi-Fi or cellular transport on the active network
                // counts. A null capabilities result or any other transport reads as offline.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkCapabilities capabilities
                            = manager.getNetworkCapabilities(manager.getActiveNetwork());
                    internetConnectionTest = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
                } else {
                    // Older versions use NetworkInfo, where a connection still being set up also
                    // counts as online.
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm != null) {
                        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                        internetConnectionTest = networkInfo != null && networkInfo.isConnectedOrConnecting();
                    } else {
                        internetConnectionTest = false;
                    }
                }

                if (internetConnectionTest) {
                    openScreen(NoInternetActivity.this, LaunchActivity.class);
                    // Calling finish() after starting LaunchActivity keeps this screen off the
                    // back stack.
                    finish();
                } else {
                    showToast(NoInternetActivity.this.getResources().getString(R.string.error_no_internet));
                }
            }
        });
    }
}
