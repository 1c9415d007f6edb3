/*
 * Helpers shared by the tests and AppStart: registerDevice makes the POS device service bindable,
 * waitFor turns the main looper while network threads run, and pick fills and confirms the date
 * pick dialog, using find to reach its views.
 */
package com.fenbenor.yihoushanghu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.nld.cloudpos.DeviceService;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** What the tests and the start do as the host: the POS system's device service, the main looper, a pick. */
public class Host {

    /** Registers the device stand-in for the action PrintActivity binds, as the POS system would. */
    public static void registerDevice() {
        // A bindService for this action then connects to the given DeviceService under that
        // component name.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("nld_cloudpos_device_service"),
                new ComponentName("com.nld.cloudpos", "DeviceService"), new DeviceService());
    }

    /** Runs the main looper until the condition holds, while OkHttp's threads work; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each idle, so one already true returns at once; each
        // pass sleeps 20 ms for other threads to post their results, then runs what they posted.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sets the pickers of the open date pick dialog to the time and taps 确定. */
    public static void pick(Dialog dialog, Calendar time) {
        View root = dialog.getWindow().getDecorView();
        // The month comes from Calendar.MONTH, which counts from 0 as DatePicker does.
        find(root, DatePicker.class).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = find(root, TimePicker.class);
        timePicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(time.get(Calendar.MINUTE));
        // The first Button in view order is tapped, so the confirm button must come before any
        // other Button in the dialog.
        find(root, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type, depth first, not looking inside a view of the type. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Pickers are not searched inside, so find never returns their inner views; a picker is
        // still returned when it is itself the type sought.
        if (view instanceof ViewGroup && !(view instanceof DatePicker) && !(view instanceof TimePicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
