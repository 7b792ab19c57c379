package com.seldelix.new_tool_184.ui.mime.main.two.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyjc.ybzs.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentPreviewActivityTest {

    /** Opens the screen with the intent that goDocumentPreviewActivity builds. */
    static DocumentPreviewActivity open(String path, String password) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentPreviewActivity.goDocumentPreviewActivity(caller, path, password);
        return Robolectric.buildActivity(DocumentPreviewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), "hello".getBytes());
        return file;
    }

    private static String pdf(String userPassword) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            if (userPassword != null) {
                document.protect(new StandardProtectionPolicy("owner", userPassword, new AccessPermission()));
            }
            document.save(file);
        }
        return file.getPath();
    }

    private static ImageView pdfView(Activity activity) {
        return activity.findViewById(R.id.pdf_view);
    }

    @Test
    public void pdfShowsItsPage() throws Exception {
        DocumentPreviewActivity activity = open(pdf(null), null);
        assertEquals(View.VISIBLE, pdfView(activity).getVisibility());
        assertNotNull(pdfView(activity).getDrawable());
        assertEquals("a.pdf", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void encryptedPdfOpensOnlyWithItsPassword() throws Exception {
        String path = pdf("secret");
        assertNotNull(pdfView(open(path, "secret")).getDrawable());
        assertNull(pdfView(open(path, "wrong")).getDrawable());
    }

    @Test
    public void otherDocumentsGoToTheReader() throws Exception {
        DocumentPreviewActivity activity = open(file("report.docx").getPath(), null);
        ViewGroup parent = activity.findViewById(R.id.root_view_parent);
        assertEquals(View.VISIBLE, parent.getVisibility());
        assertEquals(View.INVISIBLE, pdfView(activity).getVisibility());
        View reader = ((ViewGroup) ((ViewGroup) parent.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("report.docx", ((TextView) reader).getText().toString());
    }

    @Test
    public void renameRenamesTheFileAndTitle() throws Exception {
        File file = file("old.txt");
        DocumentPreviewActivity activity = open(file.getPath(), null);
        activity.findViewById(R.id.iv_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.et_name);
        assertEquals("old", name.getText().toString());
        name.setText(" ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入文件名", latestToast());
        assertTrue(file.exists());
        name.setText("new");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(file.exists());
        assertTrue(new File(file.getParent(), "new.txt").exists());
        assertEquals("new.txt", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        DocumentPreviewActivity activity = open(pdf(null), null);
        activity.findViewById(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
