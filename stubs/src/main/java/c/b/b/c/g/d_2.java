// Stand-in for Material's BottomSheetDialogFragment under its renamed name: like b.l.b.c_2, its
// dialog a BottomSheetDialog.
package c.b.b.c.g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class d_2 extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) { J(savedInstanceState); }

    public void J(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return M(inflater, container, savedInstanceState);
    }

    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void v0(int style, int theme) { setStyle(style, theme); }

    public void y0() { dismiss(); }

    public void x0(FragmentManager manager, String tag) { show(manager, tag); }
}
