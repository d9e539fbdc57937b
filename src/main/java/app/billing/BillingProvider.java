/*
 * Creates the shared BillingManager on first use and gives each later provider that same instance.
 */
package app.billing;

import android.app.Application;

public class BillingProvider {
    public final BillingManager manager;

    public BillingProvider(final Application application) {
        if (BillingManager.instance == null) {
            synchronized (BillingManager.class) {
                // Checked again under the lock so two threads that both passed the first check
                // don't each build a manager.
                if (BillingManager.instance == null) {
                    BillingManager.instance = new BillingManager(application);
                }
            }
        }
        manager = BillingManager.instance;
    }
}
