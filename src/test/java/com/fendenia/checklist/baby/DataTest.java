/*
 * Checks the data layer against the stored items and notes. It reads the bundled items back
 * through a load-all query and loads a category with no type criteria. It also takes a note
 * through write, read, update, list and delete. Helpers reach the repository through the
 * application's item source, and loadItems turns the repository's callback into a plain return
 * value. The note list is LiveData, so it is observed and polled with waitFor until it reflects
 * each change.
 */
package com.fendenia.checklist.baby;

import androidx.lifecycle.LiveData;

import app.contract.callback.LoadCallback;
import app.data.DeleteNoteTask;
import app.data.ItemRepository;
import app.data.LoadAllItemsQuery;
import app.data.NoteDaoImpl;
import app.data.UpdateNoteTask;
import app.model.Checklist;
import app.model.ChecklistItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

/**
 * The data layer on a real SQLite database: the bundled items as stored, a query without
 * criteria, and a note's round trip.
 */
public class DataTest extends AppTestBase {

    /**
     * Casts the item source to ItemRepository, so every test here fails with a ClassCastException
     * if the app supplies any other kind of source.
     */
    private ItemRepository repository() {
        return (ItemRepository) app.getItemSource();
    }

    /**
     * Keeps the callback's list in a one-slot holder and returns its first entry. This needs
     * onLoaded to run before loadItems returns; otherwise result.get(0) throws
     * IndexOutOfBoundsException. An error from the repository fails the test with its message.
     */
    private List<ChecklistItem> loadItems(String category, String... types) {
        final List<List<ChecklistItem>> result = new ArrayList<>();
        repository().loadItems(category, Arrays.asList(types), new LoadCallback() {
            @Override
            public void onLoaded(List<ChecklistItem> items) {
                result.add(items);
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
        return result.get(0);
    }

    @Test
    public void theBundledItemsAreStoredWithTheirFields() {
        launch();
        // The query's result is untyped, so it is cast to a wildcard list here and each element is
        // cast to ChecklistItem below.
        List<?> all = (List<?>) query(new LoadAllItemsQuery(repository()));
        assertEquals(35, all.size());
        Map<String, ChecklistItem> byId = new HashMap<>();
        // Indexes items by itemId, and a duplicate id keeps the last one. The size check above is
        // therefore what counts the stored rows.
        for (Object item : all) byId.put(((ChecklistItem) item).itemId, (ChecklistItem) item);
        ChecklistItem documents = byId.get("item_01");
        // Wrapping four fields in lists compares them in one assertion, and a failure prints all
        // four values.
        assertEquals(Arrays.asList("Documents", "Hospital bag", "Mother", true),
                Arrays.asList(documents.title, documents.type, documents.category, documents.checked));
        // A record without "checked" is unchecked.
        assertFalse(byId.get("item_02").checked);

        // Without criteria no item matches.
        assertTrue(loadItems("Baby").isEmpty());
    }

    @Test
    public void aNoteRoundTripsThroughInsertReadUpdateListAndDelete() {
        Date created = new Date(1000L);
        Checklist note = saveNote("Trip", new ChecklistItem("i1", "Socks", "Clothing", "Baby", true),
                new ChecklistItem("i2", null, null, "Baby", false));
        Checklist read = loadNote(note.checklistId);
        assertEquals("Trip", read.title);
        assertEquals(note.createdAt, read.createdAt);
        assertEquals(note.updatedAt, read.updatedAt);
        assertEquals(2, read.items.size());
        ChecklistItem socks = read.items.get(0);
        assertEquals(Arrays.asList("i1", "Socks", "Clothing", "Baby", true),
                Arrays.asList(socks.itemId, socks.title, socks.type, socks.category, socks.checked));
        assertNull(read.items.get(1).title);

        // The update sets a null title, creation at 1000 ms and update at 2000 ms, and keeps only
        // the second item. Each of these changes is checked separately on the next read.
        Checklist changed = new Checklist(note.checklistId, null, created, new Date(2000L),
                new ArrayList<>(read.items.subList(1, 2)));
        // The task gives no value, so the callable passed to query returns null.
        query(() -> {
            new UpdateNoteTask(repository(), changed).run();
            return null;
        });
        read = loadNote(note.checklistId);
        assertNull(read.title);
        assertEquals(created, read.createdAt);
        assertEquals(new Date(2000L), read.updatedAt);
        assertEquals("i2", read.items.get(0).itemId);

        // The DAO is cast to NoteDaoImpl to reach loadAllNotes. The LiveData only delivers values
        // while it has an active observer, hence the empty observeForever.
        LiveData<List<Checklist>> notes = ((NoteDaoImpl) repository().database.noteDao()).loadAllNotes();
        notes.observeForever(list -> { });
        waitFor("the list", () -> notes.getValue() != null && notes.getValue().size() == 1);
        assertEquals(note.checklistId, notes.getValue().get(0).checklistId);

        query(() -> {
            new DeleteNoteTask(repository(), changed).run();
            return null;
        });
        // Once the note is deleted, loadNote gives null instead of a note.
        assertNull(loadNote(note.checklistId));
        waitFor("the empty list", () -> notes.getValue().isEmpty());
    }
}
