package app.master;

import com.google.android.material.chip.ChipGroup;
import com.fendenia.checklist.baby.activities.MasterActivity;

/**
 * Holds the master activity for chip group events; it declares no methods of its own.
 */
public class ChipGroupListener implements ChipGroup.d_2 {
  public final MasterActivity activity;

  public ChipGroupListener(MasterActivity activity) {
    this.activity = activity;
  }
}
