/*
 * Checks the master screen that builds a checklist from chip choices. openMaster goes from the
 * main screen's bottom sheet into MasterActivity, and check clicks chips in the order given.
 * createList runs the create menu item and waits, then checks that a NoteActivity opened and the
 * master finished, and returns the new note's item titles. The expected sets pair each main chip
 * with the sub-criteria chosen. The last tests cover a missing choice and a database failure.
 */
package com.fendenia.checklist.baby;

import android.content.Intent;
import android.view.View;

import androidx.room.RoomDatabase;

import app.model.Checklist;
import app.model.ChecklistItem;

import com.fendenia.checklist.baby.activities.MainActivity;
import com.fendenia.checklist.baby.activities.MasterActivity;
import com.fendenia.checklist.baby.activities.NoteActivity;
import com.fendenia.checklist.baby.database.AppRoomDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The master screen builds a checklist from the chosen categories.
 */
public class MasterTest extends AppTestBase {

    private MasterActivity openMaster() {
        MainActivity main = startApp();
        clickText(bottomSheet(main).getView(), app.getString(R.string.menu_run_master));
        // The result of follow is cast to MasterActivity, so the bottom sheet item must have
        // started exactly that screen.
        return (MasterActivity) follow(main);
    }

    /**
     * Clicks each chip once in the order given; each call puts the main chip before the
     * sub-criteria chips it reveals.
     */
    private static void check(MasterActivity master, int... chips) {
        for (int chip : chips) {
            click(master.findViewById(chip));
        }
    }

    // Creates the list and returns the titles of the checklist that opened.
    private Set<String> createList(MasterActivity master) {
        shadowOf(master).clickMenuItem(R.id.menu_create_list);
        settle();
        Intent next = shadowOf(master).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(master.isFinishing());
        Checklist note = loadNote(next.getStringExtra("EXTRA_NOTE_ID"));
        Set<String> titles = new HashSet<>();
        for (ChecklistItem item : note.items) titles.add(item.title);
        // Equal sizes between the items and the set of titles prove the created note holds no
        // duplicate titles.
        assertEquals(note.items.size(), titles.size());
        return titles;
    }

    private static Set<String> set(String... titles) {
        return new HashSet<>(Arrays.asList(titles));
    }

    @Test
    public void eachMainChipShowsItsCriteriaAndThePrompt() {
        MasterActivity master = openMaster();
        // The prompt stays hidden until a main chip that has criteria is chosen.
        assertEquals(View.GONE, master.messageView.getVisibility());
        check(master, R.id.chip_baby);
        assertEquals(View.VISIBLE, master.babyChipGroup.getVisibility());
        assertEquals(View.GONE, master.newbornChipGroup.getVisibility());
        assertEquals(View.VISIBLE, master.messageView.getVisibility());
        check(master, R.id.chip_newborn);
        assertEquals(View.GONE, master.babyChipGroup.getVisibility());
        assertEquals(View.VISIBLE, master.newbornChipGroup.getVisibility());
        // Mother hides both criteria groups and the prompt, and her items are taken without any
        // sub-criteria.
        check(master, R.id.chip_mother);
        assertEquals(View.GONE, master.babyChipGroup.getVisibility());
        assertEquals(View.GONE, master.newbornChipGroup.getVisibility());
        assertEquals(View.GONE, master.messageView.getVisibility());
        assertEquals(View.VISIBLE, master.bannerAd.getVisibility());
    }

    @Test
    public void motherTakesHerCategory() {
        MasterActivity master = openMaster();
        check(master, R.id.chip_mother);
        assertEquals(set("Documents", "Nightgown", "Slippers", "Toiletries", "Nursing bra", "Breast pads"),
                createList(master));
    }

    @Test
    public void babyTakesItsCategoryWithTheChosenCriteria() {
        MasterActivity master = openMaster();
        // Only the clothing and travel criteria are chosen, so baby items of other types are left
        // out.
        check(master, R.id.chip_baby, R.id.chip_baby_clothing, R.id.chip_baby_travel);
        assertEquals(set("Bodysuits", "Socks", "Hat", "Car seat", "Stroller"), createList(master));
    }

    @Test
    public void newbornTakesItsCategoryWithTheChosenCriteria() {
        MasterActivity master = openMaster();
        check(master, R.id.chip_newborn, R.id.chip_newborn_clothing, R.id.chip_newborn_bathing);
        assertEquals(set("Onesies", "Mittens", "Baby bath", "Hooded towel"), createList(master));
    }

    @Test
    public void allTakesEveryItem() {
        MasterActivity master = openMaster();
        check(master, R.id.chip_all);
        // All takes every bundled item, the same 35 counted in the stored-item checks.
        assertEquals(35, createList(master).size());
    }

    @Test
    public void withoutAMainChipOrCriteriaOnlyThePromptShowsAndTheNextListOpensOnce() {
        MasterActivity master = openMaster();
        // With no main chip, the create item only shows the prompt toast.
        shadowOf(master).clickMenuItem(R.id.menu_create_list);
        assertEquals(app.getString(R.string.notification_enter_list_criteria), ShadowToast.getTextOfLatestToast());
        check(master, R.id.chip_baby);
        // Reset so that the next toast check cannot pass on the first toast.
        ShadowToast.reset();
        shadowOf(master).clickMenuItem(R.id.menu_create_list);
        assertEquals(app.getString(R.string.notification_enter_list_criteria), ShadowToast.getTextOfLatestToast());
        settle();
        // settle runs first, so late work that started an activity or finished the screen would
        // show up here.
        assertNull(shadowOf(master).getNextStartedActivity());
        assertEquals(View.GONE, master.progressBar.getVisibility());
        assertFalse(master.isFinishing());
        check(master, R.id.chip_baby_general, R.id.chip_baby_feeding);
        createList(master);
        // createList already consumed one intent, so this null proves the note screen was started
        // only once.
        assertNull(shadowOf(master).getNextStartedActivity());
    }

    @Test
    public void aFailureShowsTheErrorWhoseOkCloses() {
        MasterActivity master = openMaster();
        check(master, R.id.chip_mother);
        // The items table is dropped through Room's writable database after the chip is chosen, so
        // creating the list fails and the error path runs.
        RoomDatabase database = AppRoomDatabase.instance;
        query(() -> {
            database.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE items");
            return null;
        });
        shadowOf(master).clickMenuItem(R.id.menu_create_list);
        settle();
        View layout = master.findViewById(R.id.activity_master_layout);
        assertNotNull(findText(layout, app.getString(R.string.error_create_new_note)));
        assertFalse(master.isFinishing());
        // OK on the error closes the master without opening a note.
        clickText(layout, app.getString(R.string.action_ok));
        assertTrue(master.isFinishing());
        assertNull(shadowOf(master).getNextStartedActivity());
    }
}
