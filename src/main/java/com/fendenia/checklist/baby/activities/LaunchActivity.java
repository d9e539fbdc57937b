/*
 * Entry screen that starts a consent information update when created, then waits for the consent
 * listeners to call back into its static helpers. saveGdprStatus records the consent outcome. On
 * the first run, marked by db_filled_status, fillDatabaseAndStart seeds the checklist from the
 * bundled XML and then hands over to startMainActivity. startMainActivity counts launches,
 * initializes the Mobile Ads SDK and replaces this screen with the main one.
 */
package com.fendenia.checklist.baby.activities;

import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import app.consent.ConsentRequest;
import app.consent.ConsentUpdateListener;
import app.data.InsertItemsTask;
import app.data.ItemRepository;
import app.executor.AppContainer;
import app.master.AdBaseActivity;
import app.master.LaunchErrorListener;
import app.master.LaunchPresenter;
import app.model.ChecklistItem;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.MobileAds;
import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LaunchActivity extends AdBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // The true argument turns on the ad-free choice in the form. LaunchErrorListener wraps
        // this activity so the consent classes can cast back to it.
        ConsentRequest consentRequest = new ConsentRequest(this, getResources().getString(R.string.id_publisher_admob),
                getResources().getString(R.string.link_privacy_policy), true,
                new LaunchErrorListener(this));
        ConsentInformation consentInformation = ConsentInformation.getInstance(consentRequest.context);
        String[] publisherIds = {consentRequest.publisherId};
        ConsentInfoUpdateListener callback = new ConsentUpdateListener(consentRequest);
        consentInformation.requestConsentInfoUpdate(publisherIds, callback);
    }

    /**
     * The value is stored under gdpr_status, which ConsentUpdateListener reads when the consent
     * update fails offline.
     */
    public static void saveGdprStatus(LaunchActivity activity, boolean hasGdpr) {
        SharedPreferences.Editor editor = ((App) activity.getApplication()).getAppPreferences().prefs.edit();
        editor.putBoolean("gdpr_status", hasGdpr);
        editor.apply();
    }

    public static void fillDatabaseAndStart(LaunchActivity activity) {
        boolean isFilled = ((App) activity.getApplication()).getAppPreferences()
                .prefs.getBoolean("db_filled_status", false);
        // Once the flag is set, later launches skip parsing and go straight to the main screen.
        if (isFilled) {
            activity.startMainActivity();
        } else {
            AppContainer container = AppContainer.getInstance(activity.getApplication(),
                    ((App) activity.getApplication()).getItemSource(), new LaunchPresenter(activity));
            // Reads the initial checklist records from the bundled XML resource
            ArrayList<ChecklistItem> items = new ArrayList<>();
            XmlResourceParser xml = container.application.getApplicationContext().getResources().getXml(R.xml.items);
            try {
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT;
                     eventType = xml.next()) {
                    // Each record element becomes one ChecklistItem, and other tags are skipped. A
                    // missing checked attribute parses as false, because Boolean.parseBoolean
                    // returns false for null or for any text other than "true" (case ignored).
                    if (eventType == XmlPullParser.START_TAG && xml.getName().equals("record")) {
                        String id = xml.getAttributeValue(null, "id");
                        String title = xml.getAttributeValue(null, "title");
                        String type = xml.getAttributeValue(null, "type");
                        String category = xml.getAttributeValue(null, "category");
                        boolean checked = Boolean.parseBoolean(xml.getAttributeValue(null, "checked"));
                        items.add(new ChecklistItem(id, title, type, category, checked));
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // On a parse or read error the loop stops and the items read so far are kept; the
                // insert and the flag below still run.
                e.printStackTrace();
            } finally {
                xml.close();
            }
            ItemRepository repository = (ItemRepository) container.itemSource;
            // The insert runs on the repository's executor, so the flag is written and the main
            // screen opened without waiting for it to finish.
            repository.executors.executor.execute(new InsertItemsTask(repository, items));
            LaunchPresenter presenter = (LaunchPresenter) container.uiExecutor;
            SharedPreferences.Editor editor = ((App) presenter.activity.getApplication()).getAppPreferences()
                    .prefs.edit();
            editor.putBoolean("db_filled_status", true);
            editor.apply();
            presenter.activity.startMainActivity();
        }
    }

    public final void startMainActivity() {
        // Example: with no stored start_number the read gives 0, and this launch stores 1.
        int value = ((App) getApplication()).getAppPreferences().prefs.getInt("start_number", 0);
        value++;
        SharedPreferences.Editor editor = ((App) getApplication()).getAppPreferences().prefs.edit();
        editor.putInt("start_number", value);
        editor.apply();
        MobileAds.initialize(this);
        openScreen(this, MainActivity.class);
        finish();
    }
}
