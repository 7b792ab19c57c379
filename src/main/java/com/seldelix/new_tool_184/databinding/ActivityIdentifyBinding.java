/*
 * Wraps the identify screen's root view and finds the result text and the album and camera buttons
 * by id on each call rather than holding them.
 */
package com.seldelix.new_tool_184.databinding;

import android.view.View;
import android.widget.TextView;

import com.gyjc.ybzs.R;

/** Binding of activity_identify.xml, written as the data-binding compiler makes it. */
public class ActivityIdentifyBinding {
    private final View root;

    private ActivityIdentifyBinding(View root) {
        this.root = root;
    }

    public static ActivityIdentifyBinding bind(View root) {
        return new ActivityIdentifyBinding(root);
    }

    public void setResult(String result) {
        ((TextView) root.findViewById(R.id.tv_result)).setText(result);
    }

    /**
     * Album and camera share one listener, which must branch on the clicked view's id.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        root.findViewById(R.id.tv_album).setOnClickListener(onClickListener);
        root.findViewById(R.id.tv_camera).setOnClickListener(onClickListener);
    }
}
