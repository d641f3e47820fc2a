/*
 * Runs the app under Robolectric on a 360x640dp screen with native graphics, against a data
 * service started from the sample league folder, and reports every screen it reaches. start calls
 * AppDriver.startService before anything else and then prints the service URL from a system
 * property. onScreen registers report as the per-screen callback, and launch returns the activity
 * the run ends on. report takes each activity's decor view and the latest dialog, prints their
 * visible texts through visibleTexts, and renders each of them to a PNG through writePng.
 */
package com.milalin.jindalleague;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README start: serves the sample league from stubs/ on the stub data service and runs the app
 * from SplashActivity. It prints each screen it reaches and writes a PNG of it to target/screens/.
 * Not part of the test run (mvn test -Dtest=AppStart runs it); it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startService(new File("stubs/sample-league"));
        System.out.println("League data service: " + System.getProperty("jleague.service.url"));
        AppDriver driver = new AppDriver().onScreen(AppStart::report);
        System.out.println("Ends on " + driver.launch().getClass().getSimpleName());
    }

    /**
     * Prints the activity on screen (and a dialog over it) and writes its PNG.
     */
    private static void report(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String name = activity.getClass().getSimpleName();
        // Screens without this title view get null from findViewById, and the title part of the
        // line is left out.
        TextView title = (TextView) activity.findViewById(R.id.actionBarTitle);
        System.out.println("== Screen: " + name + (title != null ? " | title: " + title.getText() : ""));
        System.out.println("   texts: " + visibleTexts(root));
        writePng(root, name);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + visibleTexts(dialog.getWindow().getDecorView()));
            writePng(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    /**
     * Collects the text of every shown TextView under the view, depth-first in child order, so the
     * list follows layout order; AppTestBase.texts reuses it.
     */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so blank labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View root, String name) {
        // A view that has not been laid out reports 0 width or height, and createBitmap rejects a
        // zero size, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // mkdirs creates the folder on first use and its result is ignored; a folder that still
        // cannot be made shows up as the IOException below.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            System.out.println("   png: " + out.getPath());
        } catch (IOException e) {
            System.out.println("   png not written: " + e);
        }
    }
}
