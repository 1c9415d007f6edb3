/*
 * Runs one app screen in Robolectric against the local merchant API server and then drives it from
 * the terminal. start launches the screen named by the screen property and loops over typed lines:
 * run applies a line to a view or to the date pick dialog, pump lets the main looper catch up with
 * real time, started activities are pushed on a back stack and finished ones popped, and show
 * prints and saves the current screen.
 */
package com.fenbenor.yihoushanghu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import example.merchant.api.MerchantApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;

/**
 * Starts a screen of the app under Robolectric as the host would, with the merchant API and POS
 * device stand-ins: mvn -q test -Dtest=AppStart -Dscreen=RegisterActivity (or PrintActivity,
 * ServiceAgreementActivity, InvitationCodeActivity). Prints what the screen shows, saves
 * target/<screen>.png, then takes commands typed at the terminal (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The real time the main looper has been advanced to; every pump call moves it forward.
     */
    private long clock = System.currentTimeMillis();
    private Toast shownToast;

    @Test
    public void start() throws Exception {
        MerchantApiServer server = MerchantApiServer.start();
        // Registered before launching, so a screen that binds the device service while starting
        // finds it.
        Host.registerDevice();
        Activity screen = launch(new Intent().setClassName("com.fenbenor.yihoushanghu",
                "com.fenbenor.yihoushanghu.activity." + System.getProperty("screen", "RegisterActivity")));
        Deque<Activity> back = new ArrayDeque<Activity>();
        show(screen);
        BufferedReader terminal;
        try {
            // Commands come from /dev/tty; when it cannot be opened, the server stops and the run
            // ends after the first screen is shown.
            terminal = new BufferedReader(new InputStreamReader(new FileInputStream("/dev/tty"), StandardCharsets.UTF_8));
        } catch (IOException noTerminal) {
            server.stop();
            return;
        }
        System.out.println("Type: <view id> <text> | <view id> | pick yyyy-MM-dd HH:mm | (empty line) | quit");
        // Ends at end of input or on quit; an empty line runs nothing, so it only advances time
        // and reprints the screen.
        for (String line; (line = terminal.readLine()) != null && !line.trim().equals("quit"); ) {
            run(screen, line.trim());
            pump(1500);
            // getNextStartedActivity consumes the intent, so each started screen is launched once;
            // the current one waits on back until the new one finishes.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                back.push(screen);
                screen = launch(next);
            }
            // Pops past every finished screen, so closing a screen shows the one below; a finished
            // first screen stays current and is shown as closed.
            while (screen.isFinishing() && !back.isEmpty()) {
                screen = back.pop();
            }
            show(screen);
        }
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void run(Activity screen, String line) throws Exception {
        // A line of pick followed by a yyyy-MM-dd HH:mm time sets that minute on the latest
        // dialog; a malformed time throws ParseException and ends the run.
        if (line.startsWith("pick ")) {
            Calendar time = Calendar.getInstance();
            time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(line.substring(5).trim()));
            Host.pick(ShadowDialog.getLatestDialog(), time);
            return;
        }
        // The limit 2 keeps spaces in the text: "et_reg_account 138 000" gives the id
        // et_reg_account and the text "138 000".
        String[] command = line.split(" ", 2);
        View view = command[0].isEmpty() ? null : screen.findViewById(screen.getResources().getIdentifier(command[0], "id", screen.getPackageName()));
        if (view == null) {
            return;
        }
        // With text after the id the view must be a TextView such as an EditText, or the cast
        // throws; an id alone is a tap.
        if (command.length > 1) {
            ((TextView) view).setText(command[1]);
        } else {
            view.performClick();
        }
    }

    /** Runs the main looper on the real clock, so the countdown goes on while the user types. */
    private void pump(long millis) throws InterruptedException {
        // Steps in 50 ms sleeps, each idling the looper by the real time since clock, so timers
        // fire about when they would on a device; since clock carries over between calls, time
        // spent typing is caught up on the first step.
        long end = System.currentTimeMillis() + millis;
        while (clock < end) {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
        }
    }

    private void show(Activity screen) throws IOException {
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name + (screen.isFinishing() ? " (closed)" : ""));
        View window = screen.getWindow().getDecorView();
        print(window);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays set after it is dismissed, so only a showing one is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
        // Compared by identity with the toast printed last, so a toast is printed only once.
        if (ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Draws the decor view at its laid-out size; a window of zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream("target/" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("-- saved target/" + name + ".png");
    }

    /** Each shown text, with its view id, and each empty field's hint in brackets. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            if (text.length() > 0 || text.getHint() != null) {
                System.out.println("  " + id + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
        } else if (view instanceof ViewGroup && !(view instanceof DatePicker) && !(view instanceof TimePicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
