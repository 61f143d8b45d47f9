/*
 * Launches the dashboard and drains the main looper. It then draws the window's decor view into a
 * bitmap of the same size and writes it as target/dashboard.png. NATIVE graphics mode makes the
 * drawing produce real pixels.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityMainDasBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, run alone (README): launches the dashboard under Robolectric and saves the
 * screen as target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityMainDasBoard activity = Robolectric.buildActivity(ActivityMainDasBoard.class).setup().get();
        // Idling lets work posted during setup run before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
