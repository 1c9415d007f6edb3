/*
 * Binding for the invitation code layout; it holds only the root and exposes no child views.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityInvitationCodeBinding extends LayoutBinding {

    public ActivityInvitationCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
