/*
 * Shows a screen where the user picks a main category chip and, for some categories, sub-criteria
 * chips, then builds a checklist from the menu's create action. onCreate looks up the views, hides
 * the criteria groups and attaches observers for the ad-free state, the view model's status and a
 * saved note id. For mother and all, the activity runs a query on the repository's executor and
 * saves the result as a note itself. For baby and newborn, it passes the checked criteria to the
 * repository with a callback.
 */
package com.fendenia.checklist.baby.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.contract.ItemSource;
import app.data.CategoryItemsCallable;
import app.data.ItemRepository;
import app.data.LoadAllItemsQuery;
import app.master.AdBaseActivity;
import app.master.ByteToBooleanMapper;
import app.master.ChipGroupListener;
import app.master.MasterStateObserver;
import app.master.MasterStatusObserver;
import app.master.MasterViewModel;
import app.master.NewNoteCallback;
import app.master.NewNoteCallbackAlt;
import app.master.OpenNoteObserver;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.chip.ChipGroup;
import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class MasterActivity extends AdBaseActivity {

    /**
     * Public view and model references are assigned in onCreate and stay null until then.
     */
    public AdView bannerAd;
    public MasterViewModel viewModel;
    public CoordinatorLayout sublayout;

    public ChipGroup mainChipGroup;
    public ChipGroup babyChipGroup;
    public ChipGroup newbornChipGroup;

    public TextView messageView;
    public ProgressBar progressBar;

    public final static int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);

        // A provider scoped to this activity returns the same MasterViewModel across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(MasterViewModel.class);
        BottomAppBar bar = findViewById(R.id.bottom_app_bar);
        // The bottom app bar acts as the action bar, so the menu inflated in onCreateOptionsMenu
        // appears on it.
        setSupportActionBar(bar);

        bannerAd = findViewById(R.id.banner);
        babyChipGroup = findViewById(R.id.chip_group_baby_criteries);
        mainChipGroup = findViewById(R.id.chip_group_main_criteries);
        newbornChipGroup = findViewById(R.id.chip_group_newborn_criteries);
        sublayout = findViewById(R.id.activity_master_sublayout);
        messageView = findViewById(R.id.text_view_msg_select_subcriteries);
        mainChipGroup.setOnCheckedChangeListener(new ChipGroupListener(this));
        progressBar = findViewById(R.id.progress_bar);

        // Starts with both criteria groups and the prompt message hidden. This must run after
        // messageView and the chip groups are assigned, or it throws NullPointerException.
        updateCriteriaVisibility(false, false);

        // getApplication() is cast to App, so the application class must be App. The billing
        // manager's adFreeState is mapped to a boolean before MasterStateObserver sees it. All
        // three observers are bound to this activity's lifecycle.
        Transformations.map(((App) viewModel.getApplication()).getBillingProvider().manager.adFreeState,
                new ByteToBooleanMapper(viewModel)).observe(this, new MasterStateObserver(this));
        viewModel.statusLiveData.observe(this, new MasterStatusObserver(this));
        viewModel.noteIdLiveData.observe(this, new OpenNoteObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_master, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any other menu item goes straight to the superclass.
        if (item.getItemId() == R.id.menu_create_list) {

            // Shows the progress bar and disables the sublayout before branching. The branches
            // that find no criteria undo this through showEnterCriteriaPrompt.
            setLoadingState(true, false);

            // getCheckedChipId gives View.NO_ID when no main chip is checked, which falls to the
            // default branch.
            switch (mainChipGroup.getCheckedChipId()) {

                // Mother has no sub-criteria, so the whole category is loaded without looking at
                // any chips. The status goes to 1 first.
                case R.id.chip_mother: {
                    viewModel.setStatus(1);
                    String category = viewModel.getApplication().getApplicationContext().getResources()
                            .getString(R.string.category_mother);
                    // The item source is cast to ItemRepository to reach its executor.
                    ItemRepository repository = (ItemRepository) ((App) viewModel.getApplication()).getItemSource();
                    CategoryItemsCallable callable = new CategoryItemsCallable(repository, category);
                    FutureTask task = new FutureTask<>(callable);
                    repository.executors.executor.submit(task);
                    // task.get() below is reached only once the task reports done.
                    while (!task.isDone()) {}
                    try {
                        List list = (List) task.get();
                        // Status 2 is set before the note is saved. The id saveNewNote returns
                        // goes to noteIdLiveData, which OpenNoteObserver watches.
                        MasterViewModel.updateStatus(viewModel, 2);
                        viewModel.noteIdLiveData.setValue(viewModel.saveNewNote((ArrayList) list));
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        // Only the status change tells observers that the load failed.
                        MasterViewModel.updateStatus(viewModel, -1);
                    }
                    break;
                }
                case R.id.chip_baby: {
                    List<Integer> chipIds = babyChipGroup.getCheckedChipIds();
                    // With no baby criteria checked, the prompt is shown and the UI re-enabled
                    // instead of loading, and the status stays unchanged.
                    if (chipIds.isEmpty()) {
                        showEnterCriteriaPrompt();
                        break;
                    }
                    viewModel.setStatus(1);
                    String category = viewModel.getApplication().getApplicationContext().getResources()
                            .getString(R.string.category_baby);
                    ItemSource source = ((App) viewModel.getApplication()).getItemSource();
                    // The view model turns the checked chip ids into the criteria strings passed
                    // to the repository.
                    ArrayList<String> criteria = viewModel.getCriteria(chipIds);
                    NewNoteCallback callback = new NewNoteCallback(viewModel);
                    ((ItemRepository) source).loadItems(category, criteria, callback);
                    break;
                }
                case R.id.chip_newborn: {
                    List<Integer> chipIds = newbornChipGroup.getCheckedChipIds();
                    if (chipIds.isEmpty()) {
                        showEnterCriteriaPrompt();
                        break;
                    }
                    viewModel.setStatus(1);
                    String category = viewModel.getApplication().getApplicationContext().getResources()
                            .getString(R.string.category_newborn);
                    ItemSource source = ((App) viewModel.getApplication()).getItemSource();
                    ArrayList<String> criteria = viewModel.getCriteria(chipIds);
                    // Same flow as the baby case, but finished by NewNoteCallbackAlt.
                    NewNoteCallbackAlt callback = new NewNoteCallbackAlt(viewModel);
                    ((ItemRepository) source).loadItems(category, criteria, callback);
                    break;
                }
                // Loads every item regardless of criteria, using the same synchronous
                // query-and-save steps as the mother case.
                case R.id.chip_all: {
                    viewModel.setStatus(1);
                    ItemRepository repository = (ItemRepository) ((App) viewModel.getApplication()).getItemSource();
                    LoadAllItemsQuery query = new LoadAllItemsQuery(repository);
                    FutureTask task = new FutureTask<>(query);
                    repository.executors.executor.submit(task);
                    while (!task.isDone()) {}
                    try {
                        List list = (List) task.get();
                        MasterViewModel.updateStatus(viewModel, 2);
                        viewModel.noteIdLiveData.setValue(viewModel.saveNewNote((ArrayList) list));
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        MasterViewModel.updateStatus(viewModel, -1);
                    }
                    break;
                }
                // Reached when no main chip is checked or the checked id matches no case.
                default:
                    showEnterCriteriaPrompt();
                    break;
            }
        }

        // The superclass result is returned for every item, including the create action.
        return super.onOptionsItemSelected(item);
    }


    /**
     * The message shows when either group shows. For example, (true, false) makes the message and
     * the baby group visible and hides the newborn group.
     */
    public final void updateCriteriaVisibility(boolean showBabyCriteria, boolean showNewbornCriteria) {

        if (showBabyCriteria || showNewbornCriteria) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        if (showBabyCriteria) {
            babyChipGroup.setVisibility(View.VISIBLE);
        } else {
            babyChipGroup.setVisibility(View.GONE);
        }
        if (showNewbornCriteria) {
            newbornChipGroup.setVisibility(View.VISIBLE);
        } else {
            newbornChipGroup.setVisibility(View.GONE);
        }
    }


    /**
     * Only the sublayout container's enabled flag changes. The progress bar is shown or hidden
     * independently of it.
     */
    public final void setLoadingState(boolean loadingInProgress, boolean uiIsEnabled) {

        progressBar.setVisibility(loadingInProgress ? View.VISIBLE : View.GONE);
        sublayout.setEnabled(uiIsEnabled);
    }

    /**
     * Ends the loading state with the UI enabled before asking the user to pick criteria.
     */
    public final void showEnterCriteriaPrompt() {

        setLoadingState(false, true);
        showToast(this.getResources().getString(R.string.notification_enter_list_criteria));
    }
}
