/*
 * Plant screen: it requests a token while the view is built, then hands each photo and that token
 * to its presenter.
 */
package com.seldelix.new_tool_184.ui.mime.main.three.identify;

import android.graphics.Bitmap;

/** 植物识别, through PlantPresenter. */
public class PlantIdentifyActivity extends IdentifyActivity implements PlantView {
    private final PlantPresenterContract presenter = new PlantPresenter(this);

    @Override
    public void initView() {
        presenter.getToken(this);
    }

    @Override
    protected void identify(String path, Bitmap bitmap) {
        presenter.identify(path, bitmap, token);
    }
}
