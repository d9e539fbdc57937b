/*
 * Main list screen. Notes come from the repository's note DAO as LiveData; NotesOrderMapper orders
 * them and MainListObserver shows them. The billing manager's adFreeState follows the same kind of
 * path, through MainFlagMapper to MainStateObserver. LoadingViewModel's status drives
 * MainProgressObserver. Opening a note may wait behind a loaded interstitial: the id is kept in
 * pendingNoteId until onItemClicked opens it. Rename and delete results arrive through the
 * listener methods and run as tasks on the repository's executor, so neither database write
 * happens on the main thread.
 */
package com.fendenia.checklist.baby.activities;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.listener.ChecklistCallback;
import app.contract.listener.ChecklistUpdateListener;
import app.contract.listener.DialogClickListener;
import app.contract.listener.Dismissable;
import app.contract.listener.Expandable;
import app.contract.listener.ItemActionListener;
import app.contract.listener.Reorderable;
import app.contract.listener.Selectable;
import app.contract.listener.ViewHolderCallback;
import app.data.DeleteNoteTask;
import app.data.ItemRepository;
import app.data.NoteDaoImpl;
import app.data.UpdateNoteTask;
import app.master.AdBaseActivity;
import app.master.LoadingViewModel;
import app.master.MainFlagMapper;
import app.master.MainListObserver;
import app.master.MainMenuClickListener;
import app.master.MainProgressObserver;
import app.master.MainStateObserver;
import app.master.NotesOrderMapper;
import app.master.OpenNoteAction;
import app.model.Checklist;
import app.rating.RatingChoiceDialog;
import app.rating.RatingHelper;
import app.ui.adapter.NoteAdapter;
import app.ui.dialog.AboutAppDialog;
import app.ui.dialog.TwoButtonsDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.fendenia.checklist.baby.App;
import com.fendenia.checklist.baby.R;

/**
 * Main screen: the saved checklists in the order the user gave them, with the bottom sheet to
 * make new ones.
 */
public class MainActivity extends AdBaseActivity implements Dismissable, ViewHolderCallback,
        Expandable, Selectable, ChecklistCallback, ChecklistUpdateListener, ItemActionListener,
        DialogClickListener, Reorderable {

    /**
     * The tests read this banner's visibility to check the ad-free state on this screen.
     */
    public AdView bannerAd;
    public LoadingViewModel viewModel;

    public TextView emptyView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public NoteAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    // The note that waits behind the interstitial.
    public String pendingNoteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Scoped to this activity through ViewModelProvider, so a recreated activity after a
        // rotation gets the same model and its status.
        viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        BottomAppBar bar = findViewById(R.id.bottom_app_bar);
        setSupportActionBar(bar);
        // The tests open the main menu by clicking the bar's ImageButton child, which reaches this
        // listener, and then look for a dialog tagged TAG_MAIN_MENU.
        bar.setNavigationOnClickListener(new MainMenuClickListener(this));

        bannerAd = findViewById(R.id.banner);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);

        // Status 1 while the notes load; the order mapper posts 2 with the result.
        viewModel.postStatus(1);
        // MainProgressObserver is called with each status the model receives, starting with the
        // loading value posted just above.
        viewModel.status.observe(this, new MainProgressObserver(this));
        // Both casts assume the App's item source is an ItemRepository and its note DAO a
        // NoteDaoImpl; any other type fails here with a ClassCastException before the screen is
        // shown.
        ItemRepository repository = (ItemRepository) ((App) getApplication()).getItemSource();
        NoteDaoImpl noteDao = (NoteDaoImpl) repository.database.noteDao();
        // Room's list LiveData is mapped rather than observed directly, so ordering and the status
        // post happen in NotesOrderMapper before MainListObserver sees a list; Transformations.map
        // runs the function on the main thread for each new value.
        Transformations.map(noteDao.loadAllNotes(), new NotesOrderMapper(viewModel))
                .observe(this, (Observer) new MainListObserver(this));
        // Each change of adFreeState passes through MainFlagMapper, which also holds the view
        // model, before MainStateObserver gets it; the tests show 0 for unpaid and 1 once the
        // ad_free purchase is reported.
        Transformations.map(((App) getApplication()).getBillingProvider().manager.adFreeState,
                new MainFlagMapper(viewModel)).observe(this, new MainStateObserver(this));

        // The rating question comes on every fifth start that the launch screen counted.
        int startNumber = ((App) getApplication()).getAppPreferences().prefs.getInt("start_number", 0);
        // savedInstanceState is null only on a fresh start, so a rotation does not show the dialog
        // again. A missing key reads as 0, and the > 0 check keeps 0 from passing as a multiple of
        // 5. Example: start 10 shows the dialog; starts 9 and 11 do not.
        if (savedInstanceState == null && startNumber > 0 && startNumber % 5 == 0) {
            RatingHelper helper = new RatingHelper(this);
            helper.url = getResources().getString(R.string.link_google_play);
            helper.email = getResources().getString(R.string.email_feedback);
            RatingChoiceDialog dialog = new RatingChoiceDialog(R.layout.dialog_rating_choice);
            dialog.listener = helper.listener;
            dialog.show(getSupportFragmentManager(), "TAG_DIALOG_RATING");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_about) {
            String versionName;
            try {
                // On NameNotFoundException the dialog still opens, with a null version. The key is
                // ARGUMENT_VERSION_CODE, but the value stored under it is the versionName string.
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = null;
            }
            AboutAppDialog dialog = new AboutAppDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ARGUMENT_VERSION_CODE", versionName);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "TAG_DIALOG_ABOUT_APP");
            return true;
        }

        // Every item other than About goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks before leaving the app.
     */
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so Back alone never finishes this screen.
        // TAG_DIALOG_EXIT is passed both as BUNDLE_ID and as the fragment tag.
        TwoButtonsDialog dialog = new TwoButtonsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_ID", "TAG_DIALOG_EXIT");
        bundle.putString("BUNDLE_TITLE", getResources().getString(R.string.dialog_exit_title));
        bundle.putString("BUNDLE_MESSAGE", getResources().getString(R.string.dialog_exit_msg));
        bundle.putString("BUNDLE_POSITIVE_BUTTON", getResources().getString(R.string.action_yes));
        bundle.putString("BUNDLE_NEGATIVE_BUTTON", getResources().getString(R.string.action_no));
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "TAG_DIALOG_EXIT");
    }

    /**
     * With a loaded interstitial the note opens when the ad closes; otherwise at once.
     */
    public final void openNote(String id) {

        // interstitialAd comes from AdBaseActivity. When it is null or not yet loaded, the note
        // opens at once, so an ad never holds up opening.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // onItemClicked opens whatever pendingNoteId holds, so the id must be stored before
            // the ad is shown.
            pendingNoteId = id;
            interstitialAd.setAdListener(new OpenNoteAction(this, this));
            interstitialAd.show();
        } else {
            startActivity(NoteActivity.open(this, id));
        }
    }

    @Override
    public void onItemClicked() {
        // pendingNoteId is not cleared after use, so another call opens the same note again.
        startActivity(NoteActivity.open(this, pendingNoteId));
    }

    @Override
    public void onViewHolderSelected(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Deletes the checklist confirmed in the delete dialog.
     */
    @Override
    public void onChecklistUpdated(Checklist checklist) {
        ItemRepository repository = (ItemRepository) ((App) getApplication()).getItemSource();
        // DeleteNoteTask runs on the repository's executor, off the main thread. The list
        // refreshes through the LiveData observed in onCreate once the note table changes.
        repository.executors.executor.execute(new DeleteNoteTask(repository, checklist));
    }

    /**
     * Saves the title given in the rename dialog.
     */
    @Override
    public void onChecklistChanged(Checklist checklist, String title) {
        // The title is set on the given object itself, and then the whole checklist is written by
        // UpdateNoteTask on the executor.
        checklist.title = title;
        ItemRepository repository = (ItemRepository) ((App) getApplication()).getItemSource();
        repository.executors.executor.execute(new UpdateNoteTask(repository, checklist));
    }

    @Override
    public void onItemChecked() {
        // Each of these four callbacks opens one fixed link from the string resources through
        // openUrl.
        openUrl(getResources().getString(R.string.link_google_play));
    }

    @Override
    public void onItemMoved() {
        openUrl(getResources().getString(R.string.link_facebook));
    }

    @Override
    public void onItemSelected() {
        openUrl(getResources().getString(R.string.link_privacy_policy));
    }

    @Override
    public void onItemRemoved() {
        openUrl(getResources().getString(R.string.link_web));
    }

    // Yes on the exit question closes the app; no and Back keep it.
    @Override
    public void onPositive(DialogInterface dialog, String tag) {
        // The tag is not checked, so a positive answer from any dialog that reports here finishes
        // the screen.
        finish();
    }

    @Override
    public void onNegative(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }

    @Override
    public void onNeutral(DialogInterface dialog, String tag) {
        dialog.dismiss();
    }
}
