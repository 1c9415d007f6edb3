/*
 * Receives possible result points that the ZXing decoder reports while scanning, keeping a
 * viewfinder view reference, but the callback takes no action on them.
 */
package com.fenbenor.yihoushanghu.zxings.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback2 implements ResultPointCallback {
    private final ViewfinderView2 viewfinderView;

    public ViewfinderResultPointCallback2(ViewfinderView2 viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    public void foundPossibleResultPoint(ResultPoint point) {
    }
}
