package com.gartalix.luckyworld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartalix.luckyworld.R;

/**
 * View binding of fragment_ress.
 */
public final class FragmentRessBinding {
    private final LinearLayout rootView;
    public final Button button;
    public final TextView tVi1;
    public final TextView tVi2;
    public final TextView tVi3;
    public final TextView tVi4;
    public final TextView textView6;

    private FragmentRessBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.tVi1 = rootView.findViewById(R.id.tVi1);
        this.tVi2 = rootView.findViewById(R.id.tVi2);
        this.tVi3 = rootView.findViewById(R.id.tVi3);
        this.tVi4 = rootView.findViewById(R.id.tVi4);
        this.textView6 = rootView.findViewById(R.id.textView6);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRessBinding((LinearLayout) root);
    }
}
