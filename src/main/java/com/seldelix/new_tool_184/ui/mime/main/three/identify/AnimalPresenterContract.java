/*
 * Declares the animal presenter's two steps: fetch a token, then identify an image with it.
 */
package com.seldelix.new_tool_184.ui.mime.main.three.identify;

import android.content.Context;
import android.graphics.Bitmap;

import com.viterbi.common.base.BasePresenter;

public interface AnimalPresenterContract extends BasePresenter {
    void getToken(Context context);

    void identify(String path, Bitmap bitmap, String token);
}
