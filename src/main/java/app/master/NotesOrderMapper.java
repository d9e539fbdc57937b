/*
 * Orders freshly loaded notes by the id list saved as JSON under the notes_order preference, after
 * first setting the list screen's status to 2. Notes named in the saved order come first, in that
 * order; the rest follow in their loaded order. With no saved order, or with null input, the input
 * comes back as it is.
 */
package app.master;

import androidx.arch.core.util.Function;

import com.fendenia.checklist.baby.App;
import com.google.gson.Gson;

import app.model.Checklist;

import java.util.ArrayList;
import java.util.List;

public class NotesOrderMapper implements Function<List<Checklist>, List<Checklist>> {

    public final LoadingViewModel viewModel;

    public NotesOrderMapper(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<Checklist> apply(List<Checklist> result) {
        viewModel.status.setValue(2);
        ArrayList<Checklist> ordered;
        if (result != null) {
            String json = ((App) viewModel.getApplication()).getAppPreferences().prefs.getString("notes_order", null);
            if (json != null && !json.isEmpty()) {
                // Arrange the notes by the saved id order, unknown notes go last
                ordered = new ArrayList<>();
                // NotesOrderToken supplies List<String> as the target type for Gson.
                List<String> order = new Gson().fromJson(json, new NotesOrderToken(viewModel).getType());
                // An empty saved list leaves ordered empty, so all notes are appended below in
                // their loaded order.
                if (order != null && order.size() > 0) {
                    // Example: order [b, a, x] with notes [a, b, c] gives [b, a] from this loop,
                    // since x matches nothing; c is then appended, giving [b, a, c]. A repeated id
                    // adds its note only once, because a matched note is removed from result.
                    for (String id : order) {
                        for (Checklist note : result) {
                            if (note.checklistId.equals(id)) {
                                ordered.add(note);
                                // This mutates the caller's list. The break right after it stops
                                // the inner loop from iterating further over the changed list.
                                result.remove(note);
                                break;
                            }
                        }
                    }
                }
                if (result.size() > 0) {
                    ordered.addAll(result);
                }
            } else {
                ordered = (ArrayList<Checklist>) result;
            }
        } else {
            ordered = (ArrayList<Checklist>) result;
        }
        return ordered;
    }
}
