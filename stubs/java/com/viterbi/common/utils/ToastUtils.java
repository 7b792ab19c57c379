package com.viterbi.common.utils;

/**
 * Stand-in for the maker's library com.viterbi.common: hands on to utilcode's toasts.
 */
public class ToastUtils {
    public static void showShort(String text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
