/*
 * One shared loading dialog: loadDialog shows a ProgressDialog and keeps it, and removeDialog
 * later dismisses whichever one is kept.
 */
package com.fenbenor.yihoushanghu.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The loading dialog shown while a request runs. removeDialog is called from OkHttp threads, so
 * the dialog is closed on the main looper.
 */
public class LoadDialog {

    private static final LoadDialog loadDialog = new LoadDialog();
    private ProgressDialog dialog;

    public static LoadDialog getLoadDialog() {
        return loadDialog;
    }

    public void loadDialog(Context context) {
        // A second call before removeDialog replaces the kept dialog, and the earlier one stays on
        // screen.
        dialog = ProgressDialog.show(context, null, "加载中…");
    }

    public void removeDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The null check makes a repeated removeDialog, or one with no dialog shown, do
                // nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }
}
