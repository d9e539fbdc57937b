/*
 * Drives the note screen under Robolectric on a stored three-item checklist and checks three
 * things: what the screen shows, what the view model holds, and how undo and redo step over each
 * change. Most tests start with openTrip, which stores the checklist and then opens the screen on
 * its id. Rows are read through row and shown, which need every row laid out. Menu actions go
 * through menu, which drains the main looper before the pick and settles after it, so its result
 * tells whether the action was enabled at that moment.
 */
package com.fendenia.checklist.baby;

import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.model.Checklist;
import app.model.ChecklistItem;
import app.ui.adapter.ItemAdapter;

import com.fendenia.checklist.baby.activities.MainActivity;
import com.fendenia.checklist.baby.activities.NoteActivity;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The note screen edits a checklist, with undo and redo, and saves it on leaving.
 */
public class NoteScreenTest extends AppTestBase {

    /**
     * Set by openTrip so tests can reach the stored checklist's id; the leaving test reassigns it
     * with its own one-item note.
     */
    private Checklist trip;

    private NoteActivity openTrip() {
        // Socks is unchecked with type Clothing, Bottles is checked with Feeding, and Hat is
        // unchecked with no type; the later label, strike-through and sort assertions rest on
        // these three.
        trip = saveNote("Trip",
                new ChecklistItem("i1", "Socks", "Clothing", "Baby", false),
                new ChecklistItem("i2", "Bottles", "Feeding", "Baby", true),
                new ChecklistItem("i3", "Hat", null, "Baby", false));
        // The checklist is stored before the app starts and before the screen is opened on its
        // checklistId.
        startApp();
        return (NoteActivity) start(NoteActivity.open(app, trip.checklistId));
    }

    private static ItemAdapter.ItemViewHolder row(NoteActivity note, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out view, so
        // callers rely on the short list fitting on screen.
        return (ItemAdapter.ItemViewHolder) note.recyclerView.findViewHolderForAdapterPosition(position);
    }

    // The item titles as the screen shows them.
    private static List<String> shown(NoteActivity note) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < note.recyclerView.getAdapter().getItemCount(); i++) {
            titles.add(row(note, i).titleEdit.getText().toString());
        }
        return titles;
    }

    // Picks an options menu item as the bar does; false when it is disabled.
    private boolean menu(NoteActivity note, int id) {
        // Running queued main-thread work first lets pending updates to the menu's enabled items
        // apply before the item is picked.
        shadowOf(Looper.getMainLooper()).idle();
        BottomAppBar bar = note.findViewById(R.id.bottom_app_bar);
        boolean done = bar.getMenu().performIdentifierAction(id, 0);
        // Runs after the action so the assertions that follow see its effect.
        settle();
        return done;
    }

    private static void type(View field, String text) {
        click(field);
        // Guards that the tap made the field editable; the title field, for one, cannot take focus
        // until tapped.
        assertTrue(field.hasFocus());
        ((EditText) field).setText(text);
    }

    @Test
    public void aChecklistOpensWithItsTitleAndItems() {
        NoteActivity note = openTrip();
        assertEquals("Trip", note.titleEditText.getText().toString());
        assertEquals(Arrays.asList("Socks", "Bottles", "Hat"), shown(note));
        assertEquals("Clothing", row(note, 0).typeLabel.getText().toString());
        // Hat was stored with a null type, so its label is hidden rather than shown empty.
        assertEquals(View.GONE, row(note, 2).typeLabel.getVisibility());
        assertTrue(row(note, 1).checkBox.isChecked());
        assertEquals(View.GONE, note.progressBar.getVisibility());
        assertEquals(View.VISIBLE, note.bannerAd.getVisibility());
    }

    @Test
    public void anUnknownIdShowsTheErrorWhoseButtonCloses() {
        startApp();
        // An id with no stored checklist makes the screen show an error in place of the note.
        NoteActivity note = (NoteActivity) start(NoteActivity.open(app, "note_unknown"));
        View layout = note.findViewById(R.id.activity_note_main_layout);
        assertNotNull(findText(layout, app.getString(R.string.error_restart_app)));
        clickText(layout, app.getString(R.string.action_close_app));
        assertTrue(note.isFinishing());
        leave(note);
    }

    @Test
    public void theTitleIsEditedAfterATapAndEnterEndsTheEdit() {
        NoteActivity note = openTrip();
        // Before any tap the title cannot take focus, so typing into it needs the click that type
        // makes first.
        assertFalse(note.titleEditText.isFocusable());
        type(note.titleEditText, "Holiday");
        assertEquals("Holiday", note.viewModel.checklist.title);
        // The title edit is one undo step, and undoing it restores the text in the field as well
        // as in the model.
        assertTrue(menu(note, R.id.menu_undo));
        assertEquals("Trip", note.titleEditText.getText().toString());

        click(note.titleEditText);
        // Enter ends the edit: the field loses focus and becomes unfocusable again, as before the
        // first tap.
        note.titleEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(note.titleEditText.hasFocus());
        assertFalse(note.titleEditText.isFocusable());
    }

    @Test
    public void itemsAreCheckedEditedDeletedAndDragged() {
        NoteActivity note = openTrip();
        // Checking Socks strikes its title through; unchecking Bottles, which was stored checked,
        // clears the flag again.
        click(row(note, 0).checkBox);
        assertTrue(note.viewModel.checklist.items.get(0).checked);
        assertTrue((row(note, 0).titleEdit.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        click(row(note, 1).checkBox);
        assertFalse(note.viewModel.checklist.items.get(1).checked);
        assertEquals(0, row(note, 1).titleEdit.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        type(row(note, 2).titleEdit, "Cap");
        assertEquals("Cap", note.viewModel.checklist.items.get(2).title);
        // Ends the title edit before the delete that follows.
        row(note, 2).titleEdit.clearFocus();

        click(row(note, 1).deleteButton);
        assertEquals(Arrays.asList("Socks", "Cap"), shown(note));

        // Dragging row 0 onto position 1 swaps the two remaining rows, in the view model as well
        // as on screen.
        drag(note.recyclerView, row(note, 0).moveHandle, 1);
        assertEquals(Arrays.asList("Cap", "Socks"), shown(note));
        assertEquals("Cap", note.viewModel.checklist.items.get(0).title);

        // Each of the five changes is one undo step.
        for (int i = 0; i < 5; i++) assertTrue(menu(note, R.id.menu_undo));
        // After undoing check, uncheck, rename, delete and drag, the undo stack is empty and the
        // undo item is disabled.
        assertFalse(menu(note, R.id.menu_undo));
        assertEquals(Arrays.asList("Socks", "Bottles", "Hat"), shown(note));
    }

    @Test
    public void theTypeDialogListsTheDistinctTypesAndSetsThePick() {
        NoteActivity note = openTrip();
        click(row(note, 2).changeTypeButton);
        DialogFragment dialog = dialog(note, "TAG_DIALOG_CHANGE_ITEM_TYPE");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ListAdapter choices = alert.getListView().getAdapter();
        List<String> types = new ArrayList<>();
        for (int i = 0; i < choices.getCount(); i++) types.add(choices.getItem(i).toString());
        // Twelve named types in alphabetical order, more than this trip's items carry, followed by
        // one empty entry.
        assertEquals(Arrays.asList("Bathing", "Clothing", "Entertainment", "Feeding", "General", "Hardware",
                "Hospital bag", "Other", "Recovery", "Sleeping", "Swaddling", "Travel", ""), types);

        // Clicks Travel by its index in the list, so the pick does not depend on a fixed position.
        shadowOf(alert.getListView()).performItemClick(types.indexOf("Travel"));
        settle();
        assertEquals("Travel", note.viewModel.checklist.items.get(2).type);
        assertEquals("Travel", row(note, 2).typeLabel.getText().toString());
        assertTrue(menu(note, R.id.menu_undo));
        // Undo restores Hat's original null type, not an empty string.
        assertNull(note.viewModel.checklist.items.get(2).type);
    }

    @Test
    public void theThreeSortsOrderTheItems() {
        NoteActivity note = openTrip();
        assertTrue(menu(note, R.id.menu_sort_title));
        assertEquals(Arrays.asList("Bottles", "Hat", "Socks"), shown(note));
        assertTrue(menu(note, R.id.menu_sort_checked));
        // Unchecked items come first, each group by title, so the checked Bottles moves to the
        // end.
        assertEquals(Arrays.asList("Hat", "Socks", "Bottles"), shown(note));
        assertTrue(menu(note, R.id.menu_sort_type));
        // Hat's missing type sorts as empty ahead of Clothing and Feeding, which gives the same
        // order as before.
        assertEquals(Arrays.asList("Hat", "Socks", "Bottles"), shown(note));
        // The type sort left the order unchanged, yet it is its own undo step: the first undo
        // keeps Hat, Socks, Bottles and the second restores the title order.
        assertTrue(menu(note, R.id.menu_undo));
        assertTrue(menu(note, R.id.menu_undo));
        assertEquals(Arrays.asList("Bottles", "Hat", "Socks"), shown(note));
    }

    @Test
    public void undoAndRedoGoSeveralStepsEachWayOnCopies() {
        NoteActivity note = openTrip();
        // Nothing is recorded yet, so both undo and redo are disabled.
        assertFalse(menu(note, R.id.menu_undo));
        assertFalse(menu(note, R.id.menu_redo));
        click(row(note, 0).checkBox);
        assertTrue(menu(note, R.id.menu_undo));
        assertTrue(menu(note, R.id.menu_redo));
        // One change allows one redo after its undo; a second redo finds nothing.
        assertFalse(menu(note, R.id.menu_redo));
        assertTrue(row(note, 0).checkBox.isChecked());

        // An edit after a redo must not change the state that the stacks hold.
        click(row(note, 2).checkBox);
        // Two undos go back past the Hat check and the redone Socks check to the stored state.
        assertTrue(menu(note, R.id.menu_undo));
        assertTrue(menu(note, R.id.menu_undo));
        assertFalse(row(note, 0).checkBox.isChecked());
        // Redo replays the steps in their own order: Socks first, while Hat is still unchecked.
        assertTrue(menu(note, R.id.menu_redo));
        assertTrue(row(note, 0).checkBox.isChecked());
        assertFalse(row(note, 2).checkBox.isChecked());
        assertTrue(menu(note, R.id.menu_redo));
        assertTrue(row(note, 2).checkBox.isChecked());
        assertFalse(menu(note, R.id.menu_redo));
    }

    @Test
    public void leavingSavesAndTheMainListShowsTheEdit() {
        trip = saveNote("Trip", new ChecklistItem("i1", "Socks", null, "Baby", false));
        MainActivity main = startApp();
        // The list row is tapped through a view with the same id as the note screen's layout.
        click(main.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.activity_note_main_layout));
        NoteActivity note = (NoteActivity) follow(main);
        type(note.titleEditText, "Holiday");
        click(row(note, 0).checkBox);
        // Leaving the screen stores the edits, which are then read back by id.
        leave(note);
        Checklist saved = loadNote(trip.checklistId);
        assertEquals("Holiday", saved.title);
        assertTrue(saved.items.get(0).checked);
        // The main list is polled until it shows the new title, since it need not update at once.
        waitFor("the edited title in the list", () -> findText(main.recyclerView, "Holiday") != null);
    }
}
