package com.mg.kode.kodebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import com.mg.kode.kodebrowser.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app, Robolectric being the host: the application is created from
 * the manifest, the launcher activity is launched, and the main looper runs until the app starts
 * its next activity, whose class and visible texts are printed. -Dtap=id,... taps those views in
 * turn, each on the activity then shown, as a user would. Not a test: run it on its own
 * (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        hostDownloadService(app);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity shown = launch(nextStartedActivity(app));
        print(shown);
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) continue;
            shown.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
            shown = launch(nextStartedActivity(app));
            print(shown);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * What Android does when the app binds its own DownloadService: the running service's binder is
     * handed to the connection (Robolectric hands over none unless told which). Returns the service,
     * to which a test hands the app's startService calls.
     */
    public static DownloadService hostDownloadService(Application app) {
        Intent intent = new Intent(app, DownloadService.class);
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        return service;
    }

    public static Intent nextStartedActivity(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        for (int i = 0; i < 600 || System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 600 ? 100 : 0));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new IllegalStateException("No activity was started");
    }

    /**
     * The next started activity of that type, past the promos the app's start may show meanwhile.
     */
    public static Intent nextStartedActivity(Application app, Class<? extends Activity> type) throws InterruptedException {
        Intent next;
        do {
            next = nextStartedActivity(app);
        } while (!type.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
