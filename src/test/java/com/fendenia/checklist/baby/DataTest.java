package com.fendenia.checklist.baby;

import androidx.lifecycle.LiveData;

import app.contract.callback.LoadCallback;
import app.data.CategoryItemsCallable;
import app.data.DeleteNoteTask;
import app.data.ItemRepository;
import app.data.LoadAllItemsQuery;
import app.data.LoadItemTypesQuery;
import app.data.NoteDaoImpl;
import app.data.UpdateNoteTask;
import app.model.Checklist;
import app.model.ChecklistItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;

/**
 * The data layer on a real SQLite database: the bundled items through each query, and a note's
 * round trip.
 */
public class DataTest extends AppTestBase {

    private ItemRepository repository() {
        return (ItemRepository) app.getItemSource();
    }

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

    private static HashSet<String> titles(List<ChecklistItem> items) {
        HashSet<String> titles = new HashSet<>();
        for (ChecklistItem item : items) titles.add(item.title);
        return titles;
    }

    @Test
    public void theBundledItemsComeBackThroughEachQuery() {
        launch();
        List<?> all = (List<?>) query(new LoadAllItemsQuery(repository()));
        assertEquals(35, all.size());
        ChecklistItem documents = null;
        for (Object item : all) {
            if ("item_01".equals(((ChecklistItem) item).itemId)) documents = (ChecklistItem) item;
        }
        assertEquals("Documents", documents.title);
        assertEquals("Hospital bag", documents.type);
        assertEquals("Mother", documents.category);
        assertTrue(documents.checked);

        List<?> mother = (List<?>) query(new CategoryItemsCallable(repository(), "Mother"));
        assertEquals(6, mother.size());
        for (Object item : mother) assertEquals("Mother", ((ChecklistItem) item).category);

        // The same type in another category is left out.
        assertEquals(new HashSet<>(Arrays.asList("Onesies", "Mittens", "Pacifier", "Nail clippers")),
                titles(loadItems("Newborn", "Clothing", "Other")));
        assertTrue(loadItems("Baby").isEmpty());

        List<?> types = (List<?>) query(new LoadItemTypesQuery(repository()));
        assertEquals(35, types.size());
        assertEquals(12, new HashSet<>(types).size());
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

        Checklist changed = new Checklist(note.checklistId, null, created, new Date(2000L),
                new ArrayList<>(read.items.subList(1, 2)));
        query(() -> {
            new UpdateNoteTask(repository(), changed).run();
            return null;
        });
        read = loadNote(note.checklistId);
        assertNull(read.title);
        assertEquals(created, read.createdAt);
        assertEquals(new Date(2000L), read.updatedAt);
        assertEquals("i2", read.items.get(0).itemId);

        LiveData<List<Checklist>> notes = ((NoteDaoImpl) repository().database.noteDao()).loadAllNotes();
        notes.observeForever(list -> { });
        waitFor("the list", () -> notes.getValue() != null && notes.getValue().size() == 1);
        assertEquals(note.checklistId, notes.getValue().get(0).checklistId);

        query(() -> {
            new DeleteNoteTask(repository(), changed).run();
            return null;
        });
        assertNull(loadNote(note.checklistId));
        waitFor("the empty list", () -> notes.getValue().isEmpty());
    }
}
