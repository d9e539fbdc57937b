/*
 * Captures List<String> as a runtime type through a Gson TypeToken subclass; the view model
 * argument is unused.
 */
package app.master;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NotesOrderToken extends TypeToken<List<String>> {

    public NotesOrderToken(LoadingViewModel viewModel) {

    }
}
