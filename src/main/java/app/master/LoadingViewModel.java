/*
 * Holds a status code in LiveData for the list screen, starting at 0; NotesOrderMapper sets it to
 * 2 when notes arrive.
 */
package app.master;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class LoadingViewModel extends AndroidViewModel {

    public MutableLiveData<Integer> status = new MutableLiveData<>();

    public LoadingViewModel(Application application) {
        super(application);
        postStatus(0);
    }

    /**
     * Uses setValue, so it must run on the main thread, and active observers get the value at
     * once.
     */
    public final void postStatus(int statusCode) {
        status.setValue(statusCode);
    }
}
