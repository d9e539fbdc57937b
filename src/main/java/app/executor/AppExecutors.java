/*
 * Provides one single-thread executor, so submitted tasks run one at a time in submission order.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    public final ExecutorService executor;

    public AppExecutors() {
        executor = Executors.newSingleThreadExecutor();
    }
}
