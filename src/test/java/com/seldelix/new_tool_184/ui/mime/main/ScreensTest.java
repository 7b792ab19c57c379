/*
 * Robolectric tests that drive the real screens. The preview is opened through the intent its own
 * launcher method builds. PDFs are made and password-protected with PDFBox, and other documents
 * are tiny files in the app's files folder. Identification calls the recognition service with keys
 * written into default shared preferences. Helpers wait on the loading dialog by idling the main
 * looper, because the answer comes back after the click returns.
 */
package com.seldelix.new_tool_184.ui.mime.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyjc.ybzs.R;
import com.seldelix.new_tool_184.ui.mime.main.three.identify.AnimalIdentifyActivity;
import com.seldelix.new_tool_184.ui.mime.main.three.identify.PlantIdentifyActivity;
import com.seldelix.new_tool_184.ui.mime.main.two.pdf.DocumentPreviewActivity;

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
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Identification needs the stand-in that stubs/aip/run.sh starts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static File file(String name) throws Exception {
        // Every file holds the five bytes of hello whatever its name, so only the extension
        // decides how the preview treats it.
        return Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), "hello".getBytes()).toFile();
    }

    /** Opens the preview with the intent that goDocumentPreviewActivity builds. */
    private static Activity preview(String path, String password) {
        // A plain, fully set-up activity acts as caller, so the intent it starts can be read back
        // from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentPreviewActivity.goDocumentPreviewActivity(caller, path, password);
        // Builds the preview from that exact intent and runs setup, so create, start and resume
        // have all run when this returns.
        return Robolectric.buildActivity(DocumentPreviewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static String latestToast() {
        // Reads the message view inside the latest toast. It throws NullPointerException if no
        // toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void pdfOpensOnlyWithItsPassword() throws Exception {
        File file = file("a.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            // Encrypts with user password secret, so opening the page needs that password.
            document.protect(new StandardProtectionPolicy("owner", "secret", new AccessPermission()));
            document.save(file);
        }
        // The cast works because the PDF view here extends ImageView. A drawable means page 0 was
        // rendered, and the wrong password leaves none.
        assertNotNull(((ImageView) preview(file.getPath(), "secret").findViewById(R.id.pdf_view)).getDrawable());
        assertNull(((ImageView) preview(file.getPath(), "wrong").findViewById(R.id.pdf_view)).getDrawable());
    }

    @Test
    public void otherDocumentsGoToTheReaderAndBackCloses() throws Exception {
        Activity activity = preview(file("report.docx").getPath(), null);
        ViewGroup parent = activity.findViewById(R.id.root_view_parent);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pdf_view).getVisibility());
        // The container's first child is the WordReadView frame, whose only child is the reader.
        // Here the reader shows the file's name as its text.
        assertEquals("report.docx", ((TextView) ((ViewGroup) parent.getChildAt(0)).getChildAt(0)).getText().toString());
        activity.findViewById(R.id.iv_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void renameRenamesTheFileAndTitle() throws Exception {
        File file = file("old.txt");
        Activity activity = preview(file.getPath(), null);
        activity.findViewById(R.id.iv_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.et_name);
        assertEquals("old", name.getText().toString());
        // A blank name trims to empty, so confirm only shows a toast and the file stays in place.
        name.setText(" ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入文件名", latestToast());
        assertTrue(file.exists());
        // The old extension is kept, so new becomes new.txt beside the old file, and the preview's
        // title follows through the rename listener.
        name.setText("new");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(new File(file.getParent(), "new.txt").exists() && !file.exists());
        assertEquals("new.txt", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    private static Bitmap photo(int color) {
        // A single pixel of one colour, so that colour alone decides the service's answer.
        return Bitmap.createBitmap(new int[]{color}, 1, 1, Bitmap.Config.ARGB_8888);
    }

    /** Idles the main looper until the loading dialog closes, within a bound. */
    private static void awaitLoaded() throws Exception {
        // Polls at most 200 times, 50 ms apart, about ten seconds in all. getLatestDialog gives
        // null, and this throws, if no dialog has been shown yet.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String identify(Class<? extends Activity> screen, String key, int button, Intent photo) throws Exception {
        // The same plant preference keys are written for the animal screen as well. commit, unlike
        // apply, writes before returning, so the screen built next sees the values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("vtb_baidu_type_identify_image_plant_key", key)
                .putString("vtb_baidu_type_identify_image_plant_secret", "secret").commit();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Lets the token request started while the view was built finish before any photo is sent.
        awaitLoaded();
        activity.findViewById(button).performClick();
        // Returns the photo intent as the RESULT_OK answer to the very request the click started,
        // as the picker or camera would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
        awaitLoaded();
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    private static String album(String key, int color) throws Exception {
        File file = file("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A quality-100 JPEG of the one pixel, written over photo.jpg on each call.
            photo(color).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return identify(PlantIdentifyActivity.class, key, R.id.tv_album, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void plantScreenIdentifiesAlbumPhotos() throws Exception {
        // A green pixel ranks green first, giving 绿萝. A red pixel is refused with 非植物, which shows
        // as a toast and an empty result. An empty key also ends with an empty result.
        assertTrue(album("key", Color.GREEN).startsWith("绿萝  "));
        assertEquals("", album("key", Color.RED));
        assertEquals("非植物", latestToast());
        assertEquals("", album("", Color.GREEN));
    }

    @Test
    public void animalScreenIdentifiesCameraPhotos() throws Exception {
        // The red camera pixel sums to 255, 0 and 0, so the first line is 赤狐 with score 255/256,
        // printed as 0.9961. A green pixel is refused as 非动物.
        String results = identify(AnimalIdentifyActivity.class, "key", R.id.tv_camera, new Intent().putExtra("data", photo(Color.RED)));
        assertTrue(results.startsWith("赤狐  "));
        assertEquals("", identify(AnimalIdentifyActivity.class, "key", R.id.tv_camera, new Intent().putExtra("data", photo(Color.GREEN))));
        assertEquals("非动物", latestToast());
    }

    @Test
    public void launcherOpensEachScreen() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The picked file comes back as a file Uri, which the launcher turns into the path carried
        // by the preview intent. The plant and animal buttons start their screens with no result
        // expected.
        launcher.findViewById(R.id.tv_document).performClick();
        File picked = file("picked.txt");
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent preview = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DocumentPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(picked.getPath(), preview.getStringExtra(DocumentPreviewActivity.INTENT_KEY_FILEPATH));
        launcher.findViewById(R.id.tv_plant).performClick();
        assertEquals(PlantIdentifyActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        launcher.findViewById(R.id.tv_animal).performClick();
        assertEquals(AnimalIdentifyActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
