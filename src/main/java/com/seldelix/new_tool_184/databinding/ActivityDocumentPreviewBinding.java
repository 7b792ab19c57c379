/*
 * Wraps an inflated preview root. The PDF view and its container are looked up once in the
 * constructor, while the title and the two buttons are looked up on every call, so an id missing
 * from the layout gives a null field or a NullPointerException at first use.
 */
package com.seldelix.new_tool_184.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyjc.ybzs.R;

/** Binding of activity_document_preview.xml, written as the data-binding compiler makes it. */
public class ActivityDocumentPreviewBinding {
    public final FrameLayout rootViewParent;
    public final PDFView pdfView;
    private final View root;

    private ActivityDocumentPreviewBinding(View root) {
        this.root = root;
        rootViewParent = root.findViewById(R.id.root_view_parent);
        pdfView = root.findViewById(R.id.pdf_view);
    }

    public static ActivityDocumentPreviewBinding bind(View root) {
        return new ActivityDocumentPreviewBinding(root);
    }

    public void setFileName(String fileName) {
        ((TextView) root.findViewById(R.id.tv_title)).setText(fileName);
    }

    /**
     * Back and rename share one listener, which must tell them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        root.findViewById(R.id.iv_left_back).setOnClickListener(onClickListener);
        root.findViewById(R.id.iv_rename).setOnClickListener(onClickListener);
    }
}
