package com.seldelix.new_tool_184.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyjc.ybzs.R;

/**
 * Binding of activity_document_preview.xml, written as the data-binding compiler makes it: its
 * variables are the title (fileName) and the title bar's click listener.
 */
public class ActivityDocumentPreviewBinding {
    public final FrameLayout rootViewParent;
    public final PDFView pdfView;
    private final TextView tvTitle;
    private final View ivLeftBack;
    private final View ivRename;

    private ActivityDocumentPreviewBinding(View root) {
        rootViewParent = root.findViewById(R.id.root_view_parent);
        pdfView = root.findViewById(R.id.pdf_view);
        tvTitle = root.findViewById(R.id.tv_title);
        ivLeftBack = root.findViewById(R.id.iv_left_back);
        ivRename = root.findViewById(R.id.iv_rename);
    }

    public static ActivityDocumentPreviewBinding bind(View root) {
        return new ActivityDocumentPreviewBinding(root);
    }

    public void setFileName(String fileName) {
        tvTitle.setText(fileName);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        ivLeftBack.setOnClickListener(onClickListener);
        ivRename.setOnClickListener(onClickListener);
    }
}
