/*
 * Binding for the white base layout; it wraps the view with id tool_bar in a ToolbarWhiteBinding
 * so screens reach its title and buttons.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.fenbenor.yihoushanghu.R;

public class ActivityBaseWhiteBinding extends LayoutBinding {

    public final ToolbarWhiteBinding toolBar;

    public ActivityBaseWhiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolBar = new ToolbarWhiteBinding(bindingComponent, root.findViewById(R.id.tool_bar));
    }
}
