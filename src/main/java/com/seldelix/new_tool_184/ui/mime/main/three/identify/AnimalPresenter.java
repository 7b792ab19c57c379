/*
 * Runs the animal recognition flow for an AnimalView: fetch an access token, then classify an
 * image with it. getToken builds a client-credentials URL from two stored preference values and
 * passes any non-empty access_token to view.getTokenSuccess. The presenter keeps no token, so
 * identify must be given one. identify reads or encodes the image on an io thread, posts it to the
 * animal endpoint and handles the reply on the main thread. Both methods open the loading dialog
 * first.
 */
package com.seldelix.new_tool_184.ui.mime.main.three.identify;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.StringUtils;
import com.seldelix.new_tool_184.entitys.BaiDuTokenResponeEntity;
import com.seldelix.new_tool_184.entitys.BaiduRespone;
import com.seldelix.new_tool_184.utils.Base64Util;
import com.seldelix.new_tool_184.utils.FileUtil;
import com.seldelix.new_tool_184.utils.HttpUtil;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

public class AnimalPresenter extends BaseCommonPresenter<AnimalView> implements AnimalPresenterContract {
    public AnimalPresenter(AnimalView view) {
        super(view);
    }

    @Override
    public void getToken(Context context) {
        view.showLoadingDialog();
        // Id and secret default to empty strings when absent and are concatenated without URL
        // encoding.
        String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" +
                SharedPreferencesUtil.getString(context, "vtb_baidu_type_identify_image_plant_key", "") + "&client_secret=" +
                SharedPreferencesUtil.getString(context, "vtb_baidu_type_identify_image_plant_secret", "");
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);
            }

            @Override
            public void onNext(Object o) {
                // The callback yields a generic object, so it is re-serialized to JSON and parsed
                // into the token entity; an empty access_token means no view callback.
                BaiDuTokenResponeEntity baiDuTokenResponeEntity = mGson.fromJson(mGson.toJson(o), BaiDuTokenResponeEntity.class);
                if (!StringUtils.isEmpty(baiDuTokenResponeEntity.getAccess_token())) {
                    view.getTokenSuccess(baiDuTokenResponeEntity.getAccess_token());
                }
            }
        });
    }

    @Override
    public void identify(String filePath, Bitmap bitmap, String token) {
        view.showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    VtbLogUtil.e("------------------", Thread.currentThread().getName());
                    String url = "https://aip.baidubce.com/rest/2.0/image-classify/v1/animal";
                    try {

                        /**
                         * 本地文件路径
                         */
                        byte[] imgData;
                        // A non-empty path wins and the bitmap is ignored. With no path and a null
                        // bitmap, compress throws, the generic catch calls onError and the failure
                        // toast appears.
                        if (!StringUtils.isEmpty(filePath)) {
                            imgData = FileUtil.readFileByBytes(filePath);
                        } else {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            imgData = baos.toByteArray();
                        }


                        String imgStr = Base64Util.encode(imgData);
                        // Base64 output may contain '+', '/' and '=', which have meaning in a form
                        // body, so it is URL-encoded; for example Base64 ab+c becomes
                        // image=ab%2Bc&baike_num=20.
                        String imgParam = URLEncoder.encode(imgStr, "UTF-8");

                        String baike_num = "baike_num=20";

                        String params = "image=" + imgParam + "&" + baike_num;
                        // A failure below goes to the error consumer.
                        emitter.onNext(HttpUtil.post(url, token, params));
                    } catch (IOException e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        // Hiding first closes the loader even when the reply has no results; a
                        // parse exception goes to the error consumer, which also hides it.
                        view.hideLoading();
                        BaiduRespone baiduRespone = mGson.fromJson(response, BaiduRespone.class);
                        if (baiduRespone != null && baiduRespone.getResult() != null && baiduRespone.getResult().size() > 0) {
                            // Exactly one entry labelled 非动物 (not an animal) becomes a toast; a
                            // list of two or more entries is passed to the view even if that label
                            // appears.
                            if (baiduRespone.getResult().size() == 1 && baiduRespone.getResult().get(0).getName().equals("非动物")) {
                                ToastUtils.showShort("非动物");
                            } else {
                                view.requestBitmapSuccess(baiduRespone.getResult());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Reached when the request fails or the success consumer throws.
                        view.hideLoading();
                        ToastUtils.showShort("识别失败");
                    }
                });
    }
}
