package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

/**
 * Stand-in for the maker's library com.viterbi.common: a request's callback that shows a failure
 * as a toast.
 */
public abstract class SimpleMyCallBack {
    public abstract void onNext(Object o);

    public void onError(APIException ex) {
        ToastUtils.showShort(ex.getMessage());
    }
}
