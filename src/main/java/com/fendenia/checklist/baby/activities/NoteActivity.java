/*
 * Edits one checklist. The note id comes in the EXTRA_NOTE_ID extra of the intent built by open,
 * and NoteViewModel's factory receives it. The model holds the working checklist and an undo list
 * of before/after pairs. Each change made here, a drag reorder or a type change, takes a copy
 * before and after and records the pair. restoreState moves pairs between the undo and redo
 * stacks. Observers on the status and the two availability flags drive loading and the menu, and
 * onPause hands the checklist to UpdateNoteTask on the repository's executor.
 */
package com.fendenia.checklist.baby.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checklist.model.ObjectPair;
import app.checklist.sort.CheckedTitleComparator;
import app.checklist.sort.FlagTitleComparator;
import app.checklist.sort.TitleComparator;
import app.contract.listener.ItemInsertListener;
import app.contract.listener.Sortable;
import app.contract.listener.ViewHolderCallback;
import app.data.ItemRepository;
import app.data.UpdateNoteTask;
import app.executor.ChecklistSwipeCallback;
import app.master.AdBaseActivity;
import app.master.EnterKeyListener;
import app.master.NoteFlagMapper;
import app.master.NoteFocusChangeListener;
import app.master.NoteFocusClickListener;
import app.master.NoteLoadObserver;
import app.master.NoteMenuObserver;
import app.master.NoteMenuRefreshObserver;
import app.master.NoteStateObserver;
import app.master.NoteTextWatcher;
import app.master.NoteViewModel;
import app.model.Checklist;
import app.model.ChecklistItem;
import app.ui.adapter.ItemAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;

import java.util.ArrayList;

/**
 * Checklist screen: its title and items are edited here, with undo and redo, and saved on leaving.
 */
public class NoteActivity extends AdBaseActivity implements Sortable, ViewHolderCallback,
        ItemInsertListener {

    /**
     * The tests read this banner's visibility to check the ad-free state on this screen.
     */
    public AdView bannerAd;
    public NoteViewModel viewModel;

    public EditText titleEditText;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    // The checklist as it was when the current drag began.
    public Checklist beforeDrag;

    /**
     * This class reads the note id only from the EXTRA_NOTE_ID extra, so callers such as
     * MainActivity and the tests build their intents here.
     */
    public static Intent open(Context context, String noteId) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("EXTRA_NOTE_ID", noteId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        // getStringExtra returns null when the extra is missing; the factory then receives null
        // unchanged.
        String noteId = getIntent().getStringExtra("EXTRA_NOTE_ID");
        // The factory passes the application and the note id to the model. ViewModelProvider
        // returns the same model after a rotation, so the loaded checklist and the undo stacks
        // survive it.
        viewModel = new ViewModelProvider(this,
                new NoteViewModel.NoteViewModelFactory(getApplication(), noteId)).get(NoteViewModel.class);
        BottomAppBar bar = findViewById(R.id.bottom_app_bar);
        setSupportActionBar(bar);

        bannerAd = findViewById(R.id.banner);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        titleEditText = findViewById(R.id.edit_text_title);
        titleEditText.setOnClickListener(new NoteFocusClickListener(this));
        titleEditText.setOnFocusChangeListener(new NoteFocusChangeListener(this));
        titleEditText.setOnKeyListener(new EnterKeyListener(this));
        titleEditText.addTextChangedListener(new NoteTextWatcher(this));

        // onPrepareOptionsMenu reads the two flags observed here each time the menu is prepared.
        viewModel.status.observe(this, new NoteLoadObserver(this));
        viewModel.redoAvailable.observe(this, new NoteMenuObserver(this));
        viewModel.undoAvailable.observe(this, new NoteMenuRefreshObserver(this));
        Transformations.map(((App) getApplication()).getBillingProvider().manager.adFreeState,
                new NoteFlagMapper(viewModel)).observe(this, new NoteStateObserver(this));
    }

    /**
     * Saves the checklist on leaving, unless it failed to load.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A null checklist, or a null result from copyChecklist, skips the save. Otherwise the
        // write runs on the executor after onPause has returned.
        Checklist note = viewModel.checklist != null ? viewModel.copyChecklist() : null;
        if (note != null) {
            ItemRepository repository = (ItemRepository) ((App) getApplication()).getItemSource();
            repository.executors.executor.execute(new UpdateNoteTask(repository, note));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_note, menu);

        return true;
    }

    /**
     * Undo and redo are enabled by their flags: undoAvailable for undo, redoAvailable for redo.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Boolean.TRUE.equals treats a flag with no value yet (null) as false, so both items start
        // disabled.
        menu.findItem(R.id.menu_undo).setEnabled(Boolean.TRUE.equals(viewModel.undoAvailable.getValue()));
        menu.findItem(R.id.menu_redo).setEnabled(Boolean.TRUE.equals(viewModel.redoAvailable.getValue()));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Until the checklist has loaded, every item goes to the default handling, so undo, redo
        // and sort never act on a null checklist.
        if (viewModel.checklist == null) {
            return super.onOptionsItemSelected(item);
        }
        if (id == R.id.menu_undo) {
            restoreState(true);
        } else if (id == R.id.menu_redo) {
            restoreState(false);
        } else if (id == R.id.menu_sort_title) {
            // sortItems reorders the model's items; refreshItems then rebinds the adapter to
            // viewModel.checklist.items.
            viewModel.sortItems(new TitleComparator());
            refreshItems();
        } else if (id == R.id.menu_sort_checked) {
            viewModel.sortItems(new CheckedTitleComparator());
            refreshItems();
        } else if (id == R.id.menu_sort_type) {
            viewModel.sortItems(new FlagTitleComparator());
            refreshItems();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Undo moves the last change onto the redo stack and puts back the checklist before it; redo
     * moves it back and puts back the checklist after it. The screen gets a copy, so later edits
     * leave the stacks as they are.
     */
    public final void restoreState(boolean undo) {

        // Example: undo with the undo stack [A→B, B→C] and an empty redo stack pops B→C, pushes it
        // onto redo, and makes B (its first) current. A redo then pops it back and makes C (its
        // second) current.
        ArrayList<ObjectPair> from = undo ? viewModel.undoList.undoStack : viewModel.undoList.redoStack;
        ArrayList<ObjectPair> to = undo ? viewModel.undoList.redoStack : viewModel.undoList.undoStack;
        // Returning here keeps remove(size - 1) from failing on an empty list.
        if (from.isEmpty()) {
            return;
        }
        ObjectPair change = from.remove(from.size() - 1);
        to.add(change);
        viewModel.checklist = (Checklist) (undo ? change.first : change.second);
        viewModel.checklist = viewModel.copyChecklist();
        viewModel.undoList.notifyStateChanged();

        // Nothing keeps focus, so the restored texts are not recorded as edits.
        View focused = getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        titleEditText.setText(viewModel.checklist.title);
        refreshItems();
    }

    public final void showItems(ArrayList<ChecklistItem> items) {

        // The first call builds the adapter, layout manager and touch helper once. Later calls
        // only swap the list and redraw, so a sort or a restore keeps the same adapter and drag
        // setup.
        if (adapter == null) {
            adapter = new ItemAdapter(items, this, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // ItemTouchHelper calls clearView when a drag or swipe ends, so every finished gesture
            // reaches recordDrag.
            itemTouchHelper = new ItemTouchHelper(new ChecklistSwipeCallback(adapter) {
                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                    recordDrag();
                }
            });
            itemTouchHelper.attachToRecyclerView(recyclerView);
        } else {
            // notifyDataSetChanged redraws every row, because the new list may differ from the old
            // one in both length and order.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    public final void refreshItems() {
        showItems(viewModel.checklist.items);
    }

    @Override
    public void onViewHolderSelected(RecyclerView.ViewHolder viewHolder) {
        // The snapshot is taken before startDrag, so it holds the order before the first move.
        beforeDrag = viewModel.copyChecklist();
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * A drag that changed the order of the items is recorded as one change.
     */
    public final void recordDrag() {

        Checklist afterDrag = viewModel.copyChecklist();
        // Without a snapshot, no drag began through onViewHolderSelected (clearView also runs
        // after swipes), or a copy was missing, so nothing is recorded.
        if (beforeDrag == null || afterDrag == null) {
            return;
        }
        // Item ids are compared position by position, and the first mismatch records one pair.
        // Example: [a,b,c] dragged to [b,a,c] differs at position 0 and is recorded once. A row
        // dropped where it started matches everywhere and is not recorded.
        for (int i = 0; i < afterDrag.items.size(); i++) {
            if (!afterDrag.items.get(i).itemId.equals(beforeDrag.items.get(i).itemId)) {
                viewModel.undoList.recordChange(beforeDrag, afterDrag);
                break;
            }
        }
        // Cleared so that a later clearView without a new selection records nothing.
        beforeDrag = null;
    }

    /**
     * Sets the type picked in the change-type dialog on that item of the checklist.
     */
    @Override
    public void insertItem(ChecklistItem item, String type) {

        // The copies on either side of the loop make one undo bring back the old type. Every item
        // with the same itemId gets the new type.
        Checklist before = viewModel.copyChecklist();
        for (ChecklistItem other : viewModel.checklist.items) {
            if (other.itemId.equals(item.itemId)) other.type = type;
        }
        Checklist after = viewModel.copyChecklist();
        // If either copy is missing, the change is not recorded, but the type is still set and
        // shown.
        if (before != null && after != null) viewModel.undoList.recordChange(before, after);
        refreshItems();
    }

    public static void setKeyboardVisible(NoteActivity activity, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request to show the keyboard; HIDE_NOT_ALWAYS hides it unless it
        // was forced open.
        if (visible) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        else imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The keyboard follows the focus of the title.
     */
    public static void setFocusState(NoteActivity activity, View view, boolean focused) {
        setKeyboardVisible(activity, view, focused);
    }

    public static void setLoadingState(NoteActivity activity, boolean loading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
