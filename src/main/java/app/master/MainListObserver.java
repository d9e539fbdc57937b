/*
 * Pushes each new checklist list into the main screen. It first shows or hides the empty view. On
 * the first delivery it builds the NoteAdapter, a vertical layout manager and a swipe helper; on
 * later deliveries it swaps the adapter's list.
 */
package app.master;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.executor.ChecklistSwipeCallback;
import app.model.Checklist;
import app.ui.adapter.NoteAdapter;

import com.fendenia.checklist.baby.activities.MainActivity;

import java.util.ArrayList;

public class MainListObserver implements Observer<ArrayList<Checklist>> {

    public final MainActivity activity;

    public MainListObserver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<Checklist> notes) {
        // An empty list shows the empty view; any entries hide it.
        if (notes.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }

        // A null adapter marks the first delivery, so this setup runs once and the swipe helper is
        // attached to the RecyclerView only once.
        if (activity.adapter == null) {
            activity.adapter = new NoteAdapter(
                    notes,
                    activity,
                    activity,
                    activity
            );
            activity.recyclerView.setAdapter(activity.adapter);
            // Vertical and not reversed, so the first note sits at the top.
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL,
                    false
            ));
            ChecklistSwipeCallback swipeHandler = new ChecklistSwipeCallback(activity.adapter);
            activity.itemTouchHelper = new ItemTouchHelper(swipeHandler);
            activity.itemTouchHelper.attachToRecyclerView(activity.recyclerView);
        } else {
            // The list object is replaced and the whole list is rebound, since no per-item change
            // is computed.
            activity.adapter.notes = notes;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
