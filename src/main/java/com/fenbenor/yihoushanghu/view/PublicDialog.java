/*
 * Lets background threads show a toast: showToast posts the message to the main looper, where
 * ToastUtil shows it.
 */
package com.fenbenor.yihoushanghu.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenbenor.yihoushanghu.utils.ToastUtil;

/**
 * Shows the server's messages. Its callers run on OkHttp threads, so the toast is posted to the
 * main looper.
 */
public class PublicDialog {

    public static void showToast(final Context context, final String msg) {
        // A fresh Handler per call is enough, since it serves only to reach the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(context, msg);
            }
        });
    }
}
