/*
 * Boots the app under Robolectric and checks that MyApplication is the Application with its static
 * sp set, and that the manifest gives both RegisterActivity and PrintActivity a launcher entry.
 * After Host.registerDevice it opens four screens through open, which checks what the frame's
 * container holds and returns the frame's title for comparison.
 */
package com.fenbenor.yihoushanghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.activity.InvitationCodeActivity;
import com.fenbenor.yihoushanghu.activity.PrintActivity;
import com.fenbenor.yihoushanghu.activity.RegisterActivity;
import com.fenbenor.yihoushanghu.activity.ServiceAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void theAppStartsAndEachScreenOpensWithItsLayoutAndTitle() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertNotNull(MyApplication.sp);
        List<String> launchers = new ArrayList<String>();
        // The query is limited to this package and to MAIN with LAUNCHER, so it lists only the
        // app's own launcher activities, and both names must be among them.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.fenbenor.yihoushanghu"), 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertTrue(launchers.contains(RegisterActivity.class.getName()));
        assertTrue(launchers.contains(PrintActivity.class.getName()));

        Host.registerDevice();
        assertEquals("注册", open(RegisterActivity.class, R.id.but_reg_queding));
        assertEquals("对账单统计打印", open(PrintActivity.class, R.id.bt_print_sure));
        // A viewId of 0 makes open look for text instead of a view, so these two screens pass only
        // if their first view shows more than 50 characters.
        assertEquals("服务协议", open(ServiceAgreementActivity.class, 0));
        assertEquals("邀请码", open(InvitationCodeActivity.class, 0));
    }

    /** Opens the screen, checks that its layout (with the view, if any) fills the frame's container, and gives its title. */
    private static String open(Class<? extends Activity> screen, int viewId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The screen's layout must be the first child of the frame's R.id.container; the cast
        // fails if that child is not a ViewGroup.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        assertNotNull(content);
        if (viewId != 0) {
            assertNotNull(content.findViewById(viewId));
        } else {
            // The cast fails the test unless the layout's first child is a TextView.
            assertTrue(((TextView) content.getChildAt(0)).getText().length() > 50);
        }
        return ((TextView) activity.findViewById(R.id.title_tv)).getText().toString();
    }
}
