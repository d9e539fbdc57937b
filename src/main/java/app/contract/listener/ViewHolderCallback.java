/*
 * Callback passed the RecyclerView view holder that was selected.
 */
package app.contract.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderCallback {
    void onViewHolderSelected(RecyclerView.ViewHolder viewHolder);
}
