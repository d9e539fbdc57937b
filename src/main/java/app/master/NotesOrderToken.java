package app.master;

import java.util.List;

/**
 * Carries the List of String type so the saved order parses into a typed list.
 */
public class NotesOrderToken extends c.b.e.b0.a_2<List<String>> {

    public NotesOrderToken(LoadingViewModel viewModel) {

    }
}
