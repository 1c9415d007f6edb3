/*
 * A bare view with only the two-argument constructor, which layout inflation calls; it adds no
 * drawing of its own.
 */
package com.fenbenor.yihoushanghu.zxings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan screen's viewfinder, inflated from its layout; ViewfinderResultPointCallback2 holds it.
 */
public final class ViewfinderView2 extends View {

    public ViewfinderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
