/*
 * Binding for the base activity layout; besides the root it exposes the view with id tool_bar,
 * wrapped in a ToolbarBaseBinding.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.fenbenor.yihoushanghu.R;

public class ActivityBaseBinding extends LayoutBinding {

    public final ToolbarBaseBinding toolBar;

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolBar = new ToolbarBaseBinding(bindingComponent, root.findViewById(R.id.tool_bar));
    }
}
