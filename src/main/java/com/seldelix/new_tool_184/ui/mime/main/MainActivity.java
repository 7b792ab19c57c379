/*
 * Launcher screen. The document button asks the system for any file type, and the returned Uri
 * becomes a file path that opens the preview with no password. The other two buttons start the
 * plant or animal identification screen directly.
 */
package com.seldelix.new_tool_184.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;
import com.gyjc.ybzs.R;
import com.seldelix.new_tool_184.databinding.ActivityMainBinding;
import com.seldelix.new_tool_184.ui.mime.main.three.identify.AnimalIdentifyActivity;
import com.seldelix.new_tool_184.ui.mime.main.three.identify.PlantIdentifyActivity;
import com.seldelix.new_tool_184.ui.mime.main.two.pdf.DocumentPreviewActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/** The launcher: previews a document that the user picks, or opens an identification screen. */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * This is the only request started for a result, so onActivityResult does not look at the
     * request code.
     */
    private static final int REQUEST_DOCUMENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Any id other than the document button starts an identify screen: tv_plant picks the
        // plant one, and every other id picks the animal one.
        if (view.getId() == R.id.tv_document) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_DOCUMENT);
        } else {
            startActivity(new Intent(this, view.getId() == R.id.tv_plant ? PlantIdentifyActivity.class : AnimalIdentifyActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED and is ignored. On RESULT_OK, data and its Uri
        // are used without a null check.
        if (resultCode == RESULT_OK) {
            DocumentPreviewActivity.goDocumentPreviewActivity(this, UriUtils.uri2File(data.getData()).getPath(), null);
        }
    }
}
