/*
 * Holds the application, item source and main-thread runner as one process-wide instance.
 * getInstance creates it on the first call under a lock; later calls return that instance and
 * ignore their arguments.
 */
package app.executor;

import android.app.Application;

import app.contract.ItemSource;
import app.contract.callback.MainThreadRunner;

public class AppContainer {
    // dependency injection container
    public static AppContainer instance;
    // application
    public final Application application;
    // item operations (data repository)
    public final ItemSource itemSource;
    public final MainThreadRunner uiExecutor;

    public AppContainer(Application application, ItemSource itemSource,
                         MainThreadRunner uiExecutor) {
        this.application = application;
        this.itemSource = itemSource;
        this.uiExecutor = uiExecutor;
    }

    /**
     * The one shared container, created on first call.
     */
    public static AppContainer getInstance(Application application, ItemSource itemSource,
                                           MainThreadRunner uiExecutor) {
        // The outer check skips the lock once the instance exists, and the inner one stops two
        // racing first calls from each building a container.
        if (instance == null) {
            synchronized (AppContainer.class) {
                if (instance == null) instance = new AppContainer(application, itemSource, uiExecutor);
            }
        }
        return instance;
    }
}
