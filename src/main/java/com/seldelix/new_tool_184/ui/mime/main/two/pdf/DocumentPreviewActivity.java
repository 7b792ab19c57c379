/*
 * Previews one document whose path, and an optional PDF password, arrive as intent extras written
 * by goDocumentPreviewActivity. initView reads them, attaches a WordReadView inside rootViewParent
 * and calls displayFile. displayFile picks a viewer by file extension: PDF formats open in pdfView
 * with the password, and anything else opens in the word reader once its helper has finished
 * initializing. The two viewer areas are swapped through visibility. A lazily created RenameDialog
 * renames the file, its callback updates the stored path and title, and onDestroy releases the
 * word reader.
 */
package com.seldelix.new_tool_184.ui.mime.main.two.pdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.gyjc.ybzs.R;
import com.seldelix.new_tool_184.databinding.ActivityDocumentPreviewBinding;
import com.seldelix.new_tool_184.ui.mime.main.two.pdf.pf.dialog.RenameDialog;
import com.seldelix.new_tool_184.ui.mime.main.two.pdf.pf.WordReadView;
import com.seldelix.new_tool_184.utils.DocumentUtils;
import com.seldelix.new_tool_184.utils.word_reader.WordReadHelper;
import com.tencent.smtt.sdk.TbsReaderView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.io.File;

public class DocumentPreviewActivity extends BaseActivity<ActivityDocumentPreviewBinding, BasePresenter>
        implements TbsReaderView.ReaderCallback, RenameDialog.RenameListener {

    /**
     * Extra keys shared by the launcher method and initView; both sides must use these constants.
     */
    public static final String INTENT_KEY_FILEPATH = "INTENT_KEY_FILEPATH";
    public static final String INTENT_KEY_PDF_PASSWORD = "INTENT_KEY_PDF_PASSWORD";

    /**
     * Created in initView for every file type, so onDestroy can release it even when a PDF is
     * shown.
     */
    private WordReadView wordReadView;
    /**
     * Path of the displayed file; replaced after a successful rename so later renames start from
     * the new name.
     */
    private String filePath;
    /**
     * Null when the launcher passed no password; read only on the PDF branch.
     */
    private String passWord;
    private RenameDialog reNameDialog;

    private void displayFile(String filePath) {
        // The extension test reads the field while loading uses the parameter, so callers must
        // pass the same path, as initView does. The extension is upper-cased before the lookup in
        // PDF_FORMAT.
        if (ArrayUtils.contains(DocumentUtils.PDF_FORMAT, FileUtils.getFileExtension(this.filePath).toUpperCase())) {
            // INVISIBLE rather than GONE hides the word-reader container but keeps its layout
            // space while the PDF view takes its place.
            binding.rootViewParent.setVisibility(View.INVISIBLE);
            binding.pdfView.setVisibility(View.VISIBLE);
            binding.pdfView.fromFile(new File(filePath))
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    // allows to draw something on the current page, usually visible in the middle of the screen
                    .onDraw(new OnDrawListener() {
                        @Override
                        public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                        }
                    })
                    // allows to draw something on all pages, separately for every page. Called only for visible pages
                    .onDrawAll(new OnDrawListener() {
                        @Override
                        public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                        }
                    })
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) { // called after document is loaded and starts to be rendered

                        }
                    })
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {

                        }
                    })
                    .onPageScroll(new OnPageScrollListener() {
                        @Override
                        public void onPageScrolled(int page, float positionOffset) { // called on scroll

                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable throwable) {

                        }
                    })
                    .onPageError(new OnPageErrorListener() {
                        @Override
                        public void onPageError(int page, Throwable throwable) {

                        }
                    })
                    .onRender(new OnRenderListener() {
                        @Override
                        public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {

                        }
                    })
                    .onTap(new OnTapListener() {
                        @Override
                        public boolean onTap(MotionEvent e) {
                            return false;
                        }
                    })
                    .enableAnnotationRendering(true)
                    .password(passWord)
                    .scrollHandle(null)
                    .enableAntialiasing(true)// improve rendering a little bit on low-res screens
                    .spacing(8) // in dp
                    .load();
        } else {
            binding.rootViewParent.setVisibility(View.VISIBLE);
            binding.pdfView.setVisibility(View.INVISIBLE);
            // The word reader needs its helper initialized first. When it is not ready, a toast
            // asks the user to try again later and the activity closes instead of showing an empty
            // screen.
            if (WordReadHelper.initFinish()) {
                wordReadView.loadFile(filePath);
            } else {
                ToastUtils.showLong("插件初始化加载中，请稍后再试。");
                finish();
            }
        }
    }

    /**
     * Launcher that puts the path and password into the intent extras read back in initView.
     */
    public static void goDocumentPreviewActivity(Context context, String filePath, String passWord) {
        Intent intent = new Intent(context, DocumentPreviewActivity.class);
        intent.putExtra(DocumentPreviewActivity.INTENT_KEY_FILEPATH, filePath);
        intent.putExtra(DocumentPreviewActivity.INTENT_KEY_PDF_PASSWORD, passWord);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_document_preview);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        filePath = getIntent().getStringExtra(INTENT_KEY_FILEPATH);
        passWord = getIntent().getStringExtra(INTENT_KEY_PDF_PASSWORD);
        binding.setOnClickListener(this::onClickCallback);
        // Built and attached before displayFile so the non-PDF branch has a view to load into.
        wordReadView = new WordReadView(this);
        binding.rootViewParent.addView(wordReadView);
        // The title comes from the path and is set before display, so it shows even if loading
        // throws.
        binding.setFileName(FileUtils.getFileName(filePath));
        // An exception thrown while choosing and starting a viewer shows a damaged-or-wrong-format
        // toast and leaves the activity open.
        try {
            displayFile(filePath);
        } catch (Exception e) {
            ToastUtils.showShort("该文件已损坏或格式有误");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The word reader exists on every path through initView, including the finish branch, so
        // it can be released here.
        wordReadView.release();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    @Override
    public void onClickCallback(View view) {
        // Dims the pressed view as touch feedback before dispatching on its id.
        ClickUtils.applyPressedViewAlpha(view);
        int id = view.getId();
        if (id == R.id.iv_left_back) {
            onBackPressed();
        } else if (id == R.id.iv_rename) {
            // The dialog is created once and reused, with this activity as listener so
            // reNameSucceed receives the renamed file.
            if (reNameDialog == null) {
                reNameDialog = new RenameDialog(mContext);
                reNameDialog.setRenameListener(this);
            }
            // The current path is passed on every show, so after a rename the dialog works on the
            // new file.
            reNameDialog.setFilePath(filePath).show();
        }
    }

    @Override
    public void reNameSucceed(File file) {
        filePath = file.getPath(); // 重命名后，刷新下filePath的变量
        // Only the stored path and the title change; the open document is not reloaded.
        binding.setFileName(FileUtils.getFileName(file));
    }
}
