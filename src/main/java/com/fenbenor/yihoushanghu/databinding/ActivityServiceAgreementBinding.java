/*
 * Binding for the service agreement layout; it exposes nothing beyond the root view given to its
 * constructor.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityServiceAgreementBinding extends LayoutBinding {

    public ActivityServiceAgreementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
