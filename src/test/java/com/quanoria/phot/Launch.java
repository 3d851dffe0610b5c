/*
 * Starts the entry activity as on a first launch and waits for the activity it opens. It then
 * builds that activity from the same intent, prints its shown texts and saves a drawing of its
 * window. NATIVE graphics mode makes the draw produce real pixels. MainActivityTest also uses
 * waitFor.
 */
package com.quanoria.phot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the app as a new user would, follows the screen it opens, prints
 * that screen's visible texts and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Runs the main looper until the condition holds, letting background work post to it. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep each give background threads about five seconds, plus idle
        // time, before the wait fails.
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // idle only runs what is already queued; the sleep gives worker threads time to post
            // their results.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static void collectTexts(View view, StringBuilder out) {
        // isShown is false if this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                collectTexts(group.getChildAt(index), out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("MainActivity opened " + next.getComponent().getClassName()
                + (main.isFinishing() ? " and finished" : ""));

        // Built from the started intent, so the new screen gets that intent's extras.
        Activity screen = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Visible texts:\n" + texts);

        // The decor view's size comes from the layout done in setup; a zero size would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if no target folder exists, the stream
        // cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
