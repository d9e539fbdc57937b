/*
 * Exercises the main screen's checklist list and what it opens. This covers ordering, the empty
 * view, opening a checklist behind an interstitial ad, drag reordering, and the long-press menu
 * with share, rename and delete. It also covers the bottom sheet, the About dialog, the rating
 * prompt and the exit dialog. Notes are saved with saveNote before startApp so the list loads
 * them, and rows are read through the RecyclerView's view holders. Dialogs are found by fragment
 * tag, and asynchronous updates are awaited with waitFor or settle before asserting.
 */
package com.fendenia.checklist.baby;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.model.Checklist;
import app.model.ChecklistItem;
import app.ui.adapter.NoteAdapter;

import com.fendenia.checklist.baby.activities.MainActivity;
import com.fendenia.checklist.baby.activities.MasterActivity;
import com.fendenia.checklist.baby.activities.NoteActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and what it opens.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Reads the titles of the laid-out child rows, fetching each holder by adapter position i. It
     * assumes every note is on screen and that child i is at position i, which holds for the at
     * most three notes these tests save.
     */
    private static List<String> titles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
            titles.add(row(main, i).titleView.getText().toString());
        }
        return titles;
    }

    /**
     * Gives null when no holder is bound at that position, so the list must be laid out before
     * callers use it.
     */
    private static NoteAdapter.NoteViewHolder row(MainActivity main, int position) {
        return (NoteAdapter.NoteViewHolder) main.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Each call consumes the next started intent, so it must follow exactly one action that opened
     * a note.
     */
    private static String openedNoteId(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("EXTRA_NOTE_ID");
    }

    /**
     * which is a DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    private static void clickButton(DialogFragment fragment, int which) {
        click(((AlertDialog) fragment.getDialog()).getButton(which));
    }

    @Test
    public void theListShowsTheChecklistsInTheSavedOrderUnknownOnesLast() {
        Checklist a = saveNote("A");
        Checklist b = saveNote("B");
        Checklist c = saveNote("C");
        // notes_order is a JSON array of checklist ids listing C then A. B is not in it, so it
        // goes after them, giving C, A, B.
        app.getAppPreferences().prefs.edit()
                .putString("notes_order", "[\"" + c.checklistId + "\",\"" + a.checklistId + "\"]").commit();
        MainActivity main = startApp();
        assertEquals(Arrays.asList("C", "A", "B"), titles(main));
        assertEquals(View.GONE, main.emptyView.getVisibility());
        // INVISIBLE, not GONE, is expected once loading ends, so the progress bar keeps its space
        // in the layout.
        assertEquals(View.INVISIBLE, main.progressBar.getVisibility());
    }

    @Test
    public void withoutChecklistsTheEmptyViewShows() {
        MainActivity main = startApp();
        assertEquals(View.VISIBLE, main.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, main.progressBar.getVisibility());
    }

    @Test
    public void tappingARowOpensItsChecklistAfterTheInterstitial() {
        saveNote("A");
        Checklist b = saveNote("B");
        MainActivity main = startApp();
        // The ad is loaded before the tap, so the tap takes the interstitial path.
        assertTrue(main.interstitialAd.isLoaded());
        click(row(main, 1).noteLayout);
        assertEquals(b.checklistId, openedNoteId(main));
        // The interstitial was shown and closed, and the next one is requested.
        assertEquals(b.checklistId, main.pendingNoteId);
        assertTrue(main.interstitialAd.isLoaded());
    }

    @Test
    public void withoutAnInterstitialTheChecklistOpensAtOnce() {
        Checklist a = saveNote("A");
        MainActivity main = startApp();
        // Dropping the ad forces the direct path, where no pending id is kept.
        main.interstitialAd = null;
        click(row(main, 0).noteLayout);
        assertEquals(a.checklistId, openedNoteId(main));
        assertNull(main.pendingNoteId);
    }

    @Test
    public void draggingARowByItsHandleReordersAndTheOrderHoldsOnTheNextStart() {
        saveNote("A");
        saveNote("B");
        saveNote("C");
        MainActivity main = startApp();
        assertEquals(Arrays.asList("A", "B", "C"), titles(main));
        // Dragging the first row's handle to position 2 moves A to the end: A, B, C becomes B, C,
        // A.
        drag(main.recyclerView, row(main, 0).moveHandle, 2);
        assertEquals(Arrays.asList("B", "C", "A"), titles(main));

        // A fresh start reads the order the drag saved, showing it was stored and not only held in
        // the adapter.
        MainActivity next = startApp();
        assertEquals(Arrays.asList("B", "C", "A"), titles(next));
    }

    private DialogFragment contextMenu(MainActivity main, int position) {
        // The long click must be handled, returning true, before the context menu dialog is looked
        // up.
        assertTrue(row(main, position).noteLayout.performLongClick());
        return dialog(main, "TAG_NOTE_CONTEXT_MENU");
    }

    @Test
    public void shareSendsTheChecklistAsText() {
        Checklist a = saveNote("Trip", new ChecklistItem("i1", "Socks", "Clothing", "Baby", false));
        MainActivity main = startApp();
        clickText(contextMenu(main, 0).getView(), app.getString(R.string.menu_share));
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is exactly the saved note's toString().
        assertEquals(a.toString(), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void renameSavesTheNewTitleEvenAnEmptyOne() {
        Checklist a = saveNote("Old");
        MainActivity main = startApp();
        clickText(contextMenu(main, 0).getView(), app.getString(R.string.menu_rename));
        DialogFragment rename = dialog(main, "TAG_DIALOG_RENAME_NOTE");
        // Finds the input by walking the dialog window's view tree for the first EditText.
        TextView input = findEditText(rename.getDialog().getWindow().getDecorView());
        assertEquals("Old", input.getText().toString());
        input.setText("New");
        clickButton(rename, DialogInterface.BUTTON_POSITIVE);
        // The list refreshes asynchronously, so the test polls for the new title before reading
        // the stored note.
        waitFor("the new title", () -> titles(main).equals(Collections.singletonList("New")));
        assertEquals("New", loadNote(a.checklistId).title);

        clickText(contextMenu(main, 0).getView(), app.getString(R.string.menu_rename));
        rename = dialog(main, "TAG_DIALOG_RENAME_NOTE");
        // An empty title is accepted and stored as an empty string, not as null.
        findEditText(rename.getDialog().getWindow().getDecorView()).setText("");
        clickButton(rename, DialogInterface.BUTTON_POSITIVE);
        waitFor("the empty title", () -> titles(main).equals(Collections.singletonList("")));
        assertEquals("", loadNote(a.checklistId).title);
    }

    /**
     * Depth-first search that gives the first EditText in child order, or null when the tree has
     * none.
     */
    private static TextView findEditText(View root) {
        if (root instanceof EditText) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void deleteAsksThenRemovesTheChecklist() {
        Checklist a = saveNote("A");
        saveNote("B");
        MainActivity main = startApp();
        clickText(contextMenu(main, 0).getView(), app.getString(R.string.menu_delete));
        DialogFragment delete = dialog(main, "TAG_DIALOG_DELETE_NOTE");
        // Cancelling must leave both rows; settle lets pending work run before the rows are
        // counted.
        clickButton(delete, DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals(2, titles(main).size());

        clickText(contextMenu(main, 0).getView(), app.getString(R.string.menu_delete));
        clickButton(dialog(main, "TAG_DIALOG_DELETE_NOTE"), DialogInterface.BUTTON_POSITIVE);
        waitFor("the row to go", () -> titles(main).equals(Collections.singletonList("B")));
        assertNull(loadNote(a.checklistId));
    }

    @Test
    public void theBottomSheetMakesAnEmptyChecklistAndOpensIt() {
        MainActivity main = startApp();
        // Without the ad the new note opens at once, so openedNoteId finds its intent.
        main.interstitialAd = null;
        clickText(bottomSheet(main).getView(), app.getString(R.string.menu_empty_note));
        String id = openedNoteId(main);
        // settle lets the insert and the list refresh finish before the note is read back.
        settle();
        Checklist note = loadNote(id);
        assertNotNull(note);
        // The empty checklist has no items but is still listed, taking the list from 0 rows to 1.
        assertTrue(note.items.isEmpty());
        assertEquals(1, titles(main).size());
    }

    @Test
    public void theBottomSheetOpensTheMaster() {
        MainActivity main = startApp();
        clickText(bottomSheet(main).getView(), app.getString(R.string.menu_run_master));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MasterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() {
        MainActivity main = startApp();
        shadowOf(main).clickMenuItem(R.id.menu_about);
        DialogFragment about = dialog(main, "TAG_DIALOG_ABOUT_APP");
        View view = about.getView();
        // findText must locate a view showing 1.0 somewhere in the About dialog.
        assertNotNull(findText(view, "1.0"));
        // links and urls are parallel arrays: clicking label i must open URL i.
        int[] links = {R.string.about_google_play, R.string.about_facebook, R.string.about_privacy_policy, R.string.about_web};
        int[] urls = {R.string.link_google_play, R.string.link_facebook, R.string.link_privacy_policy, R.string.link_web};
        for (int i = 0; i < links.length; i++) {
            clickText(view, app.getString(links[i]));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(app.getString(urls[i]), opened.getDataString());
        }
        clickText(view, app.getString(R.string.menu_close));
        // Close dismisses the dialog, so its fragment is no longer found under its tag.
        assertNull(dialog(main, "TAG_DIALOG_ABOUT_APP"));
    }

    private MainActivity startOnFifthStart() {
        // Seeds start_number at 4, so the next start counts as the fifth, the one on which the
        // rating dialog is expected.
        app.getAppPreferences().prefs.edit().putInt("start_number", 4).commit();
        return startApp();
    }

    @Test
    public void onTheFifthStartARatingYesLeadsToTheMarket() {
        // A plain first start must show no rating dialog, in contrast with the fifth.
        assertNull(dialog(startApp(), "TAG_DIALOG_RATING"));
        MainActivity main = startOnFifthStart();
        DialogFragment rating = dialog(main, "TAG_DIALOG_RATING");
        click(rating.getDialog().findViewById(R.id.btn_positive));
        // The follow-up dialogs are looked up with their class names as fragment tags.
        DialogFragment market = dialog(main, "com.fendenia.libraries.apprating.RateInMarketRequestDialog");
        click(market.getDialog().findViewById(R.id.btn_positive));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(app.getString(R.string.link_google_play), opened.getDataString());
    }

    @Test
    public void onTheFifthStartARatingNoLeadsToFeedbackByMail() {
        MainActivity main = startOnFifthStart();
        click(dialog(main, "TAG_DIALOG_RATING").getDialog().findViewById(R.id.btn_negative));
        DialogFragment feedback = dialog(main, "com.fendenia.libraries.apprating.FeedbackRequestDialog");
        click(feedback.getDialog().findViewById(R.id.btn_positive));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits inside a chooser, so it is read from EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the prefix is checked, so anything after the feedback address is allowed.
        assertTrue(mail.getDataString().startsWith("mailto:" + app.getString(R.string.email_feedback)));
    }

    @Test
    public void backAsksBeforeLeavingYesClosesNoAndBackKeep() {
        MainActivity main = startApp();
        // Three rounds: No dismisses, the back key sent to the dialog dismisses, and only Yes
        // finishes the activity.
        main.onBackPressed();
        clickButton(dialog(main, "TAG_DIALOG_EXIT"), DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertNull(dialog(main, "TAG_DIALOG_EXIT"));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        DialogFragment exit = dialog(main, "TAG_DIALOG_EXIT");
        exit.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertNull(dialog(main, "TAG_DIALOG_EXIT"));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        clickButton(dialog(main, "TAG_DIALOG_EXIT"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
