package app.master;

import android.app.Application;

/**
 * Holds the loading status for the note list, starting at 0.
 */
public class LoadingViewModel extends b.o.a_2 {

    public b.o.p<Integer> status = new b.o.p<>();

    public LoadingViewModel(Application application) {
        super(application);
        postStatus(0);
    }

    public final void postStatus(int statusCode) {
        status.i(statusCode);
    }
}
