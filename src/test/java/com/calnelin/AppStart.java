package com.calnelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelin.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubbackend.StubBackend;

/**
 * The start: runs the app as its host does. Starts the stub backend on 127.0.0.1:18080, launches
 * SplashActivity under BaseApplication (from the manifest), lets the splash timer run, follows the
 * screens it starts and prints the screen reached with its visible texts.
 * Run: mvn -o -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Launches the app and returns the screen it reaches once no further screen is started. */
    public static Activity start() throws ClassNotFoundException {
        StubBackend.start(18080);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            // let the screen's own animations and timers run, as a user would watch them
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        }
        return activity;
    }

    @Test
    public void run() throws Exception {
        Activity screen = start();
        StringBuilder out = new StringBuilder("Screen reached: " + screen.getClass().getSimpleName() + "\n");
        visibleTexts(screen.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void visibleTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
