/*
 * Application class that builds the executors at startup and hands out the shared preferences, the
 * billing provider and the item repository on demand.
 */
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

    public AppExecutors executors;
    public BillingProvider billingProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // getItemSource passes these executors to the repository, so it must be called after
        // onCreate; before that it would pass null.
        executors = new AppExecutors();
    }

    public AppPreferences getAppPreferences() {
        return AppPreferences.getInstance(this);
    }

    public BillingProvider getBillingProvider() {
        if (billingProvider == null) billingProvider = new BillingProvider(this);
        return billingProvider;
    }

    /**
     * Returns the repository of checklist items.
     */
    public ItemSource getItemSource() {
        return ItemRepository.getInstance(this, executors);
    }
}
