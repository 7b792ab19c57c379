/*
 * Animal screen: it asks its presenter for a token as the view is built, then passes each photo
 * and that token to the presenter.
 */
package com.seldelix.new_tool_184.ui.mime.main.three.identify;

import android.graphics.Bitmap;

/** 动物识别, through AnimalPresenter. */
public class AnimalIdentifyActivity extends IdentifyActivity implements AnimalView {
    private final AnimalPresenterContract presenter = new AnimalPresenter(this);

    @Override
    public void initView() {
        presenter.getToken(this);
    }

    @Override
    protected void identify(String path, Bitmap bitmap) {
        presenter.identify(path, bitmap, token);
    }
}
