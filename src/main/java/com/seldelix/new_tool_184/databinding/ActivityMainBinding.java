/*
 * Wraps the launcher's root view and gives its three buttons one click listener, which tells them
 * apart by id.
 */
package com.seldelix.new_tool_184.databinding;

import android.view.View;

import com.gyjc.ybzs.R;

/** Binding of activity_main.xml, written as the data-binding compiler makes it. */
public class ActivityMainBinding {
    private final View root;

    private ActivityMainBinding(View root) {
        this.root = root;
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    /**
     * Ids are looked up on each call, so one missing from the layout makes this throw.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        root.findViewById(R.id.tv_document).setOnClickListener(onClickListener);
        root.findViewById(R.id.tv_plant).setOnClickListener(onClickListener);
        root.findViewById(R.id.tv_animal).setOnClickListener(onClickListener);
    }
}
