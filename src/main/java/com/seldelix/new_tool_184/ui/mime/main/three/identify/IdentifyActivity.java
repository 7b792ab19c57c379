/*
 * Shared body of the two identify screens. A button starts the album picker or the camera, and the
 * returned photo goes to the subclass's identify as a file path or as a bitmap. The subclass's
 * presenter answers through getTokenSuccess and requestBitmapSuccess. A photo chosen before
 * getTokenSuccess has run is sent with a null token.
 */
package com.seldelix.new_tool_184.ui.mime.main.three.identify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;
import com.gyjc.ybzs.R;
import com.seldelix.new_tool_184.databinding.ActivityIdentifyBinding;
import com.seldelix.new_tool_184.entitys.ResultDTO;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.List;

/** Identifies a photo from the album or the camera through the subclass's presenter. */
public abstract class IdentifyActivity extends BaseActivity<ActivityIdentifyBinding, BasePresenter> {
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Null until getTokenSuccess runs.
     */
    protected String token;

    /**
     * Exactly one argument is non-null: path for album photos, bitmap for camera photos.
     */
    protected abstract void identify(String path, Bitmap bitmap);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_identify);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_album) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album answers with a content Uri, which is turned into a file path. Any other OK
        // answer is taken as the camera's, whose thumbnail bitmap comes in the data extra.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ALBUM) {
            identify(UriUtils.uri2File(data.getData()).getPath(), null);
        } else if (resultCode == RESULT_OK) {
            identify(null, data.getParcelableExtra("data"));
        }
    }

    public void getTokenSuccess(String token) {
        this.token = token;
    }

    public void requestBitmapSuccess(List<ResultDTO> resultDTOS) {
        // Each result becomes one line of name, two spaces and score. An empty list clears the
        // text.
        StringBuilder text = new StringBuilder();
        for (ResultDTO resultDTO : resultDTOS) {
            text.append(resultDTO.getName()).append("  ").append(resultDTO.getScore()).append('\n');
        }
        binding.setResult(text.toString());
    }
}
