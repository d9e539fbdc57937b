package com.fendenia.checklist.baby;

import android.app.Application;

import app.billing.BillingProvider;
import app.contract.ItemSource;
import app.data.ItemRepository;
import app.executor.AppExecutors;
import app.prefs.AppPreferences;

/**
 * Class-entry point to an application. Only one instance per application.
 */
public class App extends Application {

    public AppExecutors adComponents;
    public BillingProvider settings;

    /**
     * Executors are created here so the repository receives a non-null instance later.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        adComponents = new AppExecutors();
    }

    public AppPreferences getAppPreferences() {
        return AppPreferences.getInstance(this);
    }

    /**
     * Lazily built and not synchronized; calls are expected on the main thread.
     */
    public BillingProvider getSettings() {
        if (settings == null) settings = new BillingProvider(this);
        return settings;
    }

    /**
     * Returns the repository of checklist items.
     */
    public ItemSource getItemSource() {
        // Repository is created on first call using the executors from onCreate.
        return ItemRepository.getInstance(this, adComponents);
    }
}
