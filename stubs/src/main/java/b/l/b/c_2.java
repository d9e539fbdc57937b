// Stand-in for androidx.fragment.app.DialogFragment under its renamed name: each lifecycle
// callback is handed to the renamed method its subclasses override, each renamed call to the
// real one.
package b.l.b;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class c_2 extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) { J(savedInstanceState); }

    public void J(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public void onAttach(Context context) { G(context); }

    public void G(Context context) { super.onAttach(context); }

    @Override
    public void onStart() { Y(); }

    public void Y() { super.onStart(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return M(inflater, container, savedInstanceState);
    }

    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { a0(view, savedInstanceState); }

    public void a0(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }

    @Override
    public void onDetach() { O(); }

    public void O() { super.onDetach(); }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { return t0(savedInstanceState); }

    public Dialog t0(Bundle savedInstanceState) { return super.onCreateDialog(savedInstanceState); }

    public void v0(int style, int theme) { setStyle(style, theme); }

    public Bundle g0() { return requireArguments(); }

    public Context h0() { return requireContext(); }

    public FragmentActivity f0() { return requireActivity(); }

    public Resources t() { return getResources(); }

    public void s0(boolean allowStateLoss, boolean fromOnDismiss) { dismiss(); }

    public void y0() { dismiss(); }

    public void x0(FragmentManager manager, String tag) { show(manager, tag); }

    public void n0(Bundle arguments) { setArguments(arguments); }
}
