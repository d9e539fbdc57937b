package app.master;

import com.google.android.material.chip.ChipGroup;
import com.fendenia.checklist.baby.R;
import com.fendenia.checklist.baby.activities.MasterActivity;

/**
 * Shows the baby or the newborn criteria, with the prompt, for their main chip only.
 */
public class ChipGroupListener implements ChipGroup.OnCheckedChangeListener {
  public final MasterActivity activity;

  public ChipGroupListener(MasterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(ChipGroup group, int checkedId) {
    activity.updateCriteriaVisibility(checkedId == R.id.chip_baby, checkedId == R.id.chip_newborn);
  }
}
