/*
 * Walks the app's screens under Robolectric, carrying only the next Intent from one round of the
 * loop to the next. Each round builds the named activity and makes it visible, lets settle run its
 * delayed main-looper work, then has show print and save it before nextScreen reads what the
 * activity started. If nothing was started, the last shown and enabled button is clicked once, the
 * looper is settled again and the check is repeated. The walk stops when no Intent is left or
 * after eight screens.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * README's start command: launches the manifest's launcher activity under Robolectric, follows the
 * screens it opens (pressing the last visible button of a screen that waits for one), prints each
 * screen's activity and visible texts, and writes a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Product and book lookups go to the local stand-in server (stubs/lookup), not the public services.
        lookup.LookupServer.pointSettings(RuntimeEnvironment.getApplication());
        // The launch Intent is null when the package has no launcher activity, and then the loop
        // body never runs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The cap of eight keeps screens that keep opening one another from looping forever.
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            Activity activity = controller.setup().visible().get();
            settle();
            show(activity, screen, dir);
            intent = nextScreen(activity);
            // A button is pressed only when the screen started nothing on its own, and at most
            // once per screen.
            if (intent == null) {
                Button last = lastButton(activity.getWindow().getDecorView());
                if (last != null) {
                    System.out.println("  pressing \"" + last.getText() + "\"");
                    last.performClick();
                    settle();
                    intent = nextScreen(activity);
                }
            }
        }
    }

    /** The next screen of this app; a system request (such as the camera permission) is printed. */
    private static Intent nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Intents without a component are printed and dropped until one that names a class is
        // found or the queue is empty.
        while (intent != null && intent.getComponent() == null) {
            System.out.println("  requests " + intent.getAction());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static void settle() {
        // Thirty rounds of 500 ms let up to 15 seconds of delayed main-looper work run before the
        // screen is read.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    private static void show(Activity activity, int screen, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor view's laid-out size, which follows the configured 360x640 dp
        // at xhdpi, that is 720x1280 px; native graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names look like "3-MainActivity.png", and a later run overwrites a file with the same
        // name.
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view cuts off its whole subtree, since isShown is false for every view under a
        // hidden ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Button lastButton(View root) {
        List<Button> buttons = new ArrayList<>();
        findButtons(root, buttons);
        // The chosen button is the last one reached in depth-first order; with no buttons the
        // result is null.
        return buttons.isEmpty() ? null : buttons.get(buttons.size() - 1);
    }

    private static void findButtons(View view, List<Button> buttons) {
        // A hidden or disabled view cuts off its whole subtree, so a button inside a disabled
        // container is never pressed.
        if (!view.isShown() || !view.isEnabled()) {
            return;
        }
        if (view instanceof Button) {
            buttons.add((Button) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
