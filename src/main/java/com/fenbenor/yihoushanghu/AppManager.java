/*
 * Holds the open screens in a stack; a screen pushes itself when created and leaves through
 * finishActivity.
 */
package com.fenbenor.yihoushanghu;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open screens: each adds itself when created and is finished and dropped by
 * finishActivity.
 */
public class AppManager {

    private final Stack<Activity> activityStack = new Stack<Activity>();

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        // The remove result guards the finish, so an activity not in the stack, or already
        // finishing, is left alone.
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
