/*
 * Shows a full-screen about screen that displays a version string and turns taps on four link rows
 * into callbacks on the host activity. The version string is read from the fragment arguments in
 * onCreate, the views are found and wired in onCreateView, and the text is set in onViewCreated,
 * so the argument is in place before the view exists. onAttach binds the host as the
 * ItemActionListener and onDetach clears it, so link callbacks reach a host only while the
 * fragment is attached. onStart stretches the dialog window to the screen and sets its slide
 * animation.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.fendenia.checklist.baby.R;

import app.contract.listener.ItemActionListener;

import java.util.Objects;

public class AboutAppDialog extends DialogFragment {
    
    /**
     * Bound in onCreateView and written in onViewCreated, so it is null until the view has been
     * created.
     */
    public TextView versionView;
    public String versionCode;
    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so the click handler can call
     * it without a null check while the fragment is attached.
     */
    public ItemActionListener listener;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Normal style.
        int style = STYLE_NORMAL;
        int theme = R.style.AppTheme_FullScreenDialog;
        
        // To remove the padding around the dialog.
        super.setStyle(style, theme);
        
        // requireArguments throws an IllegalStateException if the fragment was shown without
        // arguments; a missing key only gives null, which is handled below.
        versionCode = requireArguments().getString("ARGUMENT_VERSION_CODE");
        
        // A null version becomes an empty string, so onViewCreated always sets non-null text.
        if (versionCode == null) {
            versionCode = "";
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        
        // To call methods in the activity.
        try {
            this.listener = (ItemActionListener) context;
        } catch (ClassCastException castException) {
            // The activity doesn't implement the interface, throw exception.
            throw new ClassCastException(
                    context.toString() + " must implement AboutAppDialogListener");
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then there is no
        // window to size.
        if (dialog != null) {
            // The dialog fills the screen.
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            // Sizing is done in onStart because the dialog and its window exist by then;
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).
                    setLayout(width, height);
            
            // To animate the dialog.
            dialog.getWindow().setWindowAnimations(
                    R.style.AppTheme_Slide);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        View rootView = inflater.inflate(
                R.layout.dialog_fragment_about_app, container, false);
        
        this.versionView = rootView.findViewById(R.id.text_view_code_version);
        TextView googleLink = rootView.findViewById(R.id.text_view_google_play_link);
        TextView facebookLink = rootView.findViewById(R.id.text_view_facebook_link);
        TextView privacyLink = rootView.findViewById(R.id.text_view_privacy_policy);
        TextView webLink = rootView.findViewById(R.id.text_view_web_link);
        
        View.OnClickListener clickListener = new View.OnClickListener() {
            
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View clickedView) {
                
                // One shared listener serves every row and picks the callback by the id of the
                // tapped view; an id with no case does nothing.
                switch (clickedView.getId()) {
                    case R.id.text_view_google_play_link: {
                        // Opening links.
                        listener.onItemChecked();
                        break;
                    }
                    case R.id.text_view_facebook_link: {
                        // Opening links.
                        listener.onItemMoved();
                        break;
                    }
                    case R.id.text_view_privacy_policy: {
                        // Opening links.
                        listener.onItemSelected();
                        break;
                    }
                    case R.id.text_view_web_link: {
                        // Opening links.
                        listener.onItemRemoved();
                        break;
                    }
                }
            }
        };
        
        this.versionView.setOnClickListener(clickListener);
        googleLink.setOnClickListener(clickListener);
        facebookLink.setOnClickListener(clickListener);
        privacyLink.setOnClickListener(clickListener);
        webLink.setOnClickListener(clickListener);
        
        BottomAppBar bottomAppBar = rootView.findViewById(R.id.bottom_app_bar);
        
        bottomAppBar.
                setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        
                        // Only the menu_web item closes the dialog and reports the click as
                        // handled; any other item returns false.
                        if (menuItem.getItemId() == R.id.menu_web) {
                            // Closing the dialog.
                            dismiss();
                            return true;
                        }
                        return false;
                    }
                });
        
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        // Runs after onCreateView has returned, so versionView is already bound; the empty-string
        // fallback from onCreate shows as blank text.
        this.versionView.setText(this.versionCode);
    }
    
    @Override
    public void onDetach() {
        // Cleared before super.onDetach so the fragment no longer holds the host once it is
        // detached.
        this.listener = null;
        super.onDetach();
    }
    
}
