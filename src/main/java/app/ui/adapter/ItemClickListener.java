/*
 * Handles clicks on an item row's check box, delete button and type button, choosing the action by
 * the clicked view's id. The check and delete actions find the item in the view model's checklist
 * by itemId, change it there, and record copies of the checklist taken before and after in the
 * undo list. The type action loads the item types on the repository's executor, waits for them,
 * and hands a sorted list through a LiveData to an ItemTypeObserver bound to the clicked item.
 * Rows are resolved through the holder's current adapter position.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.MutableLiveData;

import app.data.ItemRepository;
import app.data.LoadItemTypesQuery;
import app.master.ItemTypeObserver;
import app.master.NoteViewModel;
import app.model.Checklist;
import app.model.ChecklistItem;

import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.NoteActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter.ItemViewHolder holder;
    public final ItemAdapter adapter;

    public ItemClickListener(ItemAdapter adapter, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter; this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch(id){
            // клик на флаге
            case R.id.check_box_marked_flag: {
                // The adapter position is read at click time, so it follows any moves made since
                // the row was bound.
                ChecklistItem item = adapter.items.get(holder.getAdapterPosition());
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new value.
                boolean checked = ((CheckBox) v).isChecked();
                NoteViewModel viewModel = ((NoteActivity) adapter.itemActions).viewModel;
                // состояния до и после изменения - для отмены/повтора
                Checklist before = viewModel.copyChecklist();
                // Every item in the view model's checklist with the same itemId gets the new flag,
                // not only the one in the adapter's list.
                for (ChecklistItem other : viewModel.checklist.items) {
                    if (other.itemId.equals(item.itemId)) other.checked = checked;
                }
                Checklist after = viewModel.copyChecklist();
                // If either copy is null, the change stays applied but nothing is recorded for
                // undo.
                if (before != null && after != null) viewModel.undoList.recordChange(before, after);
                break;
            }
            // удалить элемент
            case R.id.image_button_delete_item: {
                ChecklistItem item = adapter.items.get(holder.getAdapterPosition());
                NoteActivity activity = (NoteActivity) adapter.itemActions;
                NoteViewModel viewModel = activity.viewModel;
                Checklist before = viewModel.copyChecklist();
                // Only the first item with a matching itemId is removed, because the loop breaks
                // after it.
                ListIterator<ChecklistItem> iterator = viewModel.checklist.items.listIterator();
                while (iterator.hasNext()) {
                    if (iterator.next().itemId.equals(item.itemId)) {
                        iterator.remove();
                        break;
                    }
                }
                Checklist after = viewModel.copyChecklist();
                if (before != null && after != null) {
                    viewModel.undoList.recordChange(before, after);
                    // The rows are refreshed only when both copies exist, the same condition under
                    // which the undo record is made.
                    activity.refreshItems();
                }
                break;
            }
            // изменить тип элемента
            case R.id.image_button_change_type_item: {
                ChecklistItem item = adapter.items.get(holder.getAdapterPosition());
                NoteActivity activity = (NoteActivity) adapter.itemActions;
                NoteViewModel viewModel = activity.viewModel;
                // The status goes to 1 before loading, then to 2 on success or -1 on failure.
                viewModel.setStatus(1);
                MutableLiveData types = new MutableLiveData<>();
                // загружаем список типов в фоне и ждём результат
                ItemRepository repository = (ItemRepository) ((App) viewModel.getApplication()).getItemSource();
                Objects.requireNonNull(repository);
                FutureTask task = new FutureTask<>(new LoadItemTypesQuery(repository));
                repository.executors.executor.submit(task);
                // The loop spins until the task completes, so the get call below returns without
                // waiting further.
                while (!task.isDone()) {}
                try {
                    List list = (List) task.get();
                    // уникальные типы по алфавиту и пустой тип в конце
                    ArrayList sortedTypes = new ArrayList<>(new TreeSet<>(list));
                    sortedTypes.add("");
                    types.setValue(sortedTypes);
                    NoteViewModel.postStatus(viewModel, 2);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // On failure types is never given a value, so the observer added below is
                    // never called.
                    NoteViewModel.postStatus(viewModel, -1);
                }
                // Because the value is already set, the observer receives the list once the
                // activity is at least started.
                types.observe(activity, new ItemTypeObserver(activity, item));
                break;
            }
            default:
                break;
        }
    }

}
