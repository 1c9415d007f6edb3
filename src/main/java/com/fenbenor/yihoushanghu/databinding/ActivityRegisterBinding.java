/*
 * Binding for the register layout, holding just the root view; no child views are exposed as
 * fields.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityRegisterBinding extends LayoutBinding {

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
