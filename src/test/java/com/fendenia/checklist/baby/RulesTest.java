/*
 * Checks the rules the screens rely on, each test building its own data. mapped writes a saved
 * order into the preferences, runs the mapper on notes made from bare ids, and returns the ids in
 * the mapper's order. sorted returns item ids in comparator order. Item ids are title plus type,
 * which is how the expected lists name items.
 */
package com.fendenia.checklist.baby;

import android.os.Parcel;

import app.checklist.model.UndoableItemList;
import app.checklist.sort.CheckedTitleComparator;
import app.checklist.sort.FlagTitleComparator;
import app.checklist.sort.TitleComparator;
import app.master.LoadingViewModel;
import app.master.NotesOrderMapper;
import app.model.Checklist;
import app.model.ChecklistItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;

/**
 * The rules the screens rest on: the saved note order, the sorts, the undo flags, copies and parcels.
 */
public class RulesTest extends AppTestBase {

    private static Checklist note(String id) {
        // The title equals the id, the dates are fixed and items are null, since the mapper tests
        // look only at ids.
        return new Checklist(id, id, new Date(1), new Date(2), null);
    }

    private static ChecklistItem item(String title, String type, boolean checked) {
        // String concatenation turns a null part into the text null, so item(null, "Y", false)
        // gets the id nullY.
        return new ChecklistItem(title + type, title, type, "Baby", checked);
    }

    private List<String> mapped(String savedOrder, String... ids) {
        // commit writes synchronously, so the mapper sees this order; with null no order is
        // written.
        if (savedOrder != null) app.getAppPreferences().prefs.edit().putString("notes_order", savedOrder).commit();
        List<Checklist> notes = new ArrayList<>();
        for (String id : ids) notes.add(note(id));
        LoadingViewModel viewModel = new LoadingViewModel(app);
        List<Checklist> result = new NotesOrderMapper(viewModel).apply(notes);
        // Each apply must leave the view model's status at 2.
        assertEquals(Integer.valueOf(2), viewModel.status.getValue());
        List<String> order = new ArrayList<>();
        for (Checklist note : result) order.add(note.checklistId);
        return order;
    }

    @Test
    public void theSavedOrderComesFirstUnknownAndRepeatedIdsAreSkipped() {
        assertEquals(Arrays.asList("a", "b", "c"), mapped(null, "a", "b", "c"));
        // With the saved order c, gone, a, c, first c and then a lead the result. gone matches no
        // note and the second c is dropped. b and d follow in their input order.
        assertEquals(Arrays.asList("c", "a", "b", "d"), mapped("[\"c\",\"gone\",\"a\",\"c\"]", "a", "b", "c", "d"));
        assertNull(new NotesOrderMapper(new LoadingViewModel(app)).apply(null));
    }

    private static List<String> sorted(Comparator comparator, ChecklistItem... items) {
        List<ChecklistItem> list = new ArrayList<>(Arrays.asList(items));
        Collections.sort(list, comparator);
        List<String> ids = new ArrayList<>();
        for (ChecklistItem item : list) ids.add(item.itemId);
        return ids;
    }

    @Test
    public void theSortsTakeMissingTitlesAndTypesAsEmptyAndUncheckedFirst() {
        ChecklistItem b = item("b", "X", true);
        ChecklistItem noTitle = item(null, "Y", false);
        ChecklistItem a = item("a", null, true);
        ChecklistItem c = item("c", "X", false);
        // The null title counts as empty and leads, then a, b, c.
        assertEquals(Arrays.asList("nullY", "anull", "bX", "cX"), sorted(new TitleComparator(), b, noTitle, a, c));
        // Unchecked items first (nullY, cX), then checked ones (anull, bX), each group by title.
        assertEquals(Arrays.asList("nullY", "cX", "anull", "bX"), sorted(new CheckedTitleComparator(), b, noTitle, a, c));
        // Follows type with a missing type as empty, then title: anull, then bX and cX, then
        // nullY.
        assertEquals(Arrays.asList("anull", "bX", "cX", "nullY"), sorted(new FlagTitleComparator(), b, noTitle, a, c));
    }

    @Test
    public void theUndoFlagsFollowTheStacksAndANewChangeClearsRedo() {
        UndoableItemList list = new UndoableItemList();
        final List<String> told = new ArrayList<>();
        // The listener receives canRedo before canUndo, so each entry reads redo/undo.
        list.listener = (canRedo, canUndo) -> told.add(canRedo + "/" + canUndo);
        list.recordChange("s0", "s1");
        assertTrue(list.canUndo);
        assertFalse(list.canRedo);
        // Moving the entry by hand gives the state an undo would leave, and notifyStateChanged
        // reports it.
        list.redoStack.add(list.undoStack.remove(0));
        list.notifyStateChanged();
        assertFalse(list.canUndo);
        assertTrue(list.canRedo);
        // A new change empties the redo stack, so the last report is again false/true.
        list.recordChange("s0", "s2");
        assertTrue(list.redoStack.isEmpty());
        assertEquals(Arrays.asList("false/true", "true/false", "false/true"), told);
    }

    @Test
    public void aCloneCopiesTheItemsAndTheChangeDate() throws Exception {
        ChecklistItem socks = item("Socks", "Clothing", false);
        Checklist note = new Checklist("n", "Trip", new Date(1), new Date(2), new ArrayList<>(Arrays.asList(socks)));
        // The clone must own its items and date: changing the copy's item and updatedAt leaves the
        // original untouched.
        Checklist copy = note.clone();
        copy.items.get(0).checked = true;
        copy.items.get(0).title = "Hat";
        copy.updatedAt.setTime(3);
        assertFalse(socks.checked);
        assertEquals("Socks", socks.title);
        assertEquals(new Date(2), note.updatedAt);
        // The title, then each item title, each followed by the platform line separator.
        assertEquals("Trip" + System.lineSeparator() + "Socks" + System.lineSeparator(), note.toString());
    }

    @Test
    public void checklistsAndItemsSurviveAParcel() {
        Checklist note = new Checklist("n", null, null, new Date(5),
                new ArrayList<>(Arrays.asList(item("Socks", null, true))));
        Parcel parcel = Parcel.obtain();
        note.writeToParcel(parcel, 0);
        // Reading starts at the current position, so it is rewound to 0 after writing.
        parcel.setDataPosition(0);
        Checklist back = Checklist.CREATOR.createFromParcel(parcel);
        assertEquals("n", back.checklistId);
        // A null title and createdAt come back as null, not as empty text or a default date.
        assertNull(back.title);
        assertNull(back.createdAt);
        assertEquals(new Date(5), back.updatedAt);
        ChecklistItem socks = back.items.get(0);
        assertEquals(Arrays.asList("Socksnull", "Socks", null, "Baby", true),
                Arrays.asList(socks.itemId, socks.title, socks.type, socks.category, socks.checked));
        parcel.recycle();
    }
}
