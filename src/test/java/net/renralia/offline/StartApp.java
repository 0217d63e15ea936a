/*
 * Runs under Robolectric's native graphics mode so that the decor view draws real pixels into the
 * bitmap. The screen is printed twice: once right after launch and once after the splash delay,
 * and the screenshot shows the later state.
 */
package net.renralia.offline;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not part of the test run): starts the launcher as Android would,
 * prints what the screen shows, lets the splash delay pass, prints it again and saves
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Awalnya splash = launch();
        View screen = splash.getWindow().getDecorView();
        System.out.println("On start:");
        printScreen(screen);
        // 7000 ms passes the splash delay: StartUpTest finds the start button still hidden at 6000
        // ms and shown at 7000 ms.
        idle(7000);
        System.out.println("After the splash delay:");
        printScreen(screen);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // The bitmap takes the decor view's laid-out width and height; PNG is lossless, so the
        // quality of 100 has no effect on it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printScreen(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so GONE or
        // INVISIBLE parts of the splash print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof ProgressBar) System.out.println("  a progress bar");
        // Children are walked depth-first in index order, so the printed texts follow the view
        // tree's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printScreen(((ViewGroup) view).getChildAt(i));
        }
    }
}
