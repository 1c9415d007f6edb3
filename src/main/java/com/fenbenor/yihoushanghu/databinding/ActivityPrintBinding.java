/*
 * Binding for the print layout; only the root is kept, so the screen looks up its views itself.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityPrintBinding extends LayoutBinding {

    public ActivityPrintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
