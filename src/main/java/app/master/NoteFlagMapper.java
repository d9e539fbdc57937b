/*
 * Maps a Byte status to true only when it equals 1; the view model argument is unused.
 */
package app.master;

import androidx.arch.core.util.Function;

public class NoteFlagMapper implements Function<Byte, Boolean> {

    public NoteFlagMapper(NoteViewModel viewModel) {

    }

    @Override
    public Boolean apply(Byte status) {
        return status == 1;
    }
}
