/*
 * Opens the dialog for choosing an item's type once the list of known types arrives. Both the
 * types and the item go to the dialog through its arguments bundle.
 */
package app.master;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.model.ChecklistItem;
import app.ui.dialog.ChangeItemTypeDialog;

import com.fendenia.checklist.baby.activities.NoteActivity;

import java.util.ArrayList;

public class ItemTypeObserver implements Observer {
  public final NoteActivity activity;
  public final ChecklistItem item;

  public ItemTypeObserver(NoteActivity activity, ChecklistItem item) {
    this.activity = activity;
    this.item = item;
  }

  /**
   * Called when the data is changed.
   *
   * @param o The new list of item types
   */
  @Override
  public void onChanged(Object o) {
    ArrayList<String> typeList = (ArrayList<String>) o;
    // launch a change item type dialog
    if (typeList != null && !typeList.isEmpty()) {
      // A null or empty list shows nothing, so the dialog never opens without choices.
      ChangeItemTypeDialog fragment = new ChangeItemTypeDialog();
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("BUNDLE_TYPES", typeList);
      // The item is stored as a Parcelable, so ChecklistItem must implement Parcelable.
      bundle.putParcelable("BUNDLE_ITEM", item);
      fragment.setArguments(bundle);
      // Every non-empty change of the observed data opens another dialog under the same tag.
      fragment.show(activity.getSupportFragmentManager(), "TAG_DIALOG_CHANGE_ITEM_TYPE");
    }
  }
}
