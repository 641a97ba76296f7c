/*
 * Looks up the launcher activity through the package manager instead of naming a class, so the
 * test fails if the manifest's launcher entry points anywhere else. It draws the started screen
 * into a bitmap, then clicks each of its buttons in order and checks both the label and the
 * activity that was started explicitly.
 */
package com.syradex.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, from the manifest's launcher entry, writes a picture of the
 * first screen to target/launcher.png (the README's start command), and opens each book from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class launchertest {

    @Test
    public void launcherStartsEachBookDayReader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent Android would deliver.
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = start.getWindow().getDecorView();
        // The bitmap is sized from the decor view after setup has laid it out, and native graphics
        // mode makes draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, since FileOutputStream does not create parent
        // folders.
        try (FileOutputStream png = new FileOutputStream(new File("target", "launcher.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }

        // These arrays run parallel, in the order home adds its buttons, so they must change
        // together with it.
        int[] titles = {R.string.app_name, R.string.name_b, R.string.name_c, R.string.name_d, R.string.name_e};
        Class<?>[] readers = {mainreading.class, mainreadingdownload.class, mainreadingdownloadc.class,
                mainreadingdownloadd.class, mainreadingdownloade.class};
        ViewGroup books = (ViewGroup) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(titles.length, books.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            Button book = (Button) books.getChildAt(i);
            assertEquals(context.getString(titles[i]), book.getText().toString());
            // Each click records a started intent, and getNextStartedActivity takes them off in
            // order, so the i-th check sees the i-th click.
            book.performClick();
            assertEquals(readers[i].getName(),
                    shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
