/*
 * Loads one checklist by id and holds it, with undo state, for the note screen. The constructor
 * sets status 0 and wires an UndoableItemList to FilterStateListener. It then runs a
 * LoadNoteByIdQuery on the repository executor, waits for it, and posts 2 with checklist set or -1
 * with checklist left null. Edits such as sortItems and title changes take clones before and after
 * and pass both to the undo list. The LiveData fields are set with setValue, so construction and
 * these calls need the main thread.
 */
package app.master;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.ItemRepository;
import app.data.LoadNoteByIdQuery;
import app.checklist.model.UndoableItemList;
import app.model.Checklist;
import app.model.ChecklistItem;

import com.fendenia.checklist.baby.App;

import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class NoteViewModel extends AndroidViewModel {

    /**
     * Status codes: 0 on start, 2 when the checklist loaded, and -1 on a null result, a failed
     * query or a refused clone.
     */
    public MutableLiveData<Integer> status = new MutableLiveData<>();

    public MutableLiveData<Boolean> redoAvailable = new MutableLiveData<>();

    public MutableLiveData<Boolean> undoAvailable = new MutableLiveData<>();

    public UndoableItemList undoList;

    public Checklist checklist;

    public NoteViewModel(Application application, String checklistId) {
        super(application);

        setStatus(0);
        UndoableItemList model = new UndoableItemList();
        this.undoList = model;
        FilterStateListener listener = new FilterStateListener(this);
        model.listener = listener;
        // Pushes the list's starting flags at once, so both LiveData fields have values before any
        // change.
        listener.onStateChanged(model.canRedo, model.canUndo);
        ItemRepository repository = (ItemRepository) ((App) getApplication()).getItemSource();
        LoadNoteByIdQuery query = new LoadNoteByIdQuery(repository, checklistId);
        FutureTask<Checklist> futureTaskQuery = new FutureTask<>(query);
        repository.executors.executor.submit(futureTaskQuery);
        // The constructor does not go on until the task is done, so the get below returns without
        // waiting.
        while (!futureTaskQuery.isDone()) {
        }
        try {
            Checklist result = futureTaskQuery.get();
            if (result != null) {
                this.checklist = result;
                // Status 2 means loaded; checklist stays null on -1, so callers must check status
                // before using it.
                postStatus(this, 2);
            } else {
                postStatus(this, -1);
            }
        } catch (ExecutionException | InterruptedException exception) {
            exception.printStackTrace();
            postStatus(this, -1);
        }
    }

    public static void postStatus(NoteViewModel model, final int statusCode) {
        model.status.setValue(statusCode);
    }

    @Override
    public void onCleared() {
        // The flags and stacks are reset directly, so the listener is not called and redoAvailable
        // and undoAvailable keep their last values.
        UndoableItemList model = this.undoList;
        model.redoStack.clear();
        model.undoStack.clear();
        model.canRedo = false;
        model.canUndo = false;
        this.undoList = null;
    }

    /**
     * Returns true only when both clones exist and the change went to the undo list; on false the
     * items are already sorted but no undo step exists. The change is recorded even if sorting
     * left the order as it was.
     */
    public final boolean sortItems(final Comparator<ChecklistItem> sortBy) {
        Checklist beforeChanges = copyChecklist();
        Collections.sort(checklist.items, sortBy);
        Checklist afterChanges = copyChecklist();
        if (beforeChanges != null && afterChanges != null) {
            undoList.recordChange(beforeChanges, afterChanges);
            return true;
        }
        return false;
    }

    /**
     * Returns a clone of checklist, or null and status -1 when cloning is refused.
     */
    public final Checklist copyChecklist() {
        // checklist must be non-null here, which holds once status is 2.
        try {
            return this.checklist.clone();
        } catch (CloneNotSupportedException cloneException) {
            cloneException.printStackTrace();
            status.setValue(-1);
            return null;
        }
    }

    public final void setStatus(final int statusCode) {
        status.setValue(statusCode);
    }

    /**
     * Passes the checklist id to the constructor, which the default factory cannot do. create
     * ignores modelClass and always returns a NoteViewModel.
     */
    public static class NoteViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public final String checklistId;

        public NoteViewModelFactory(Application application, String checklistId) {
            this.application = application;
            this.checklistId = checklistId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new NoteViewModel(application, checklistId);
        }
    }
}
