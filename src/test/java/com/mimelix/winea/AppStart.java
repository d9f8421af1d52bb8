/*
 * Boots the app once, the way a launch from the home screen would. It starts the loopback web
 * service, points Constant.URL_WEBSERVICE at it, builds MainActivity and waits up to five seconds
 * for the Update dialog. It then opens whatever screen MainActivity started, prints that screen's
 * visible texts and hints, and draws it to a PNG. waitFor, print and save are static helpers that
 * other tests can reuse. The server is stopped after the test, whether it passes or fails.
 */
package com.mimelix.winea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimelix.winea.activity.MainActivity;
import com.mimelix.winea.commons.Constant;
import com.mimelix.winea.server.WineAServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start: runs the web-service stand-in on loopback, points the app at it and launches the
 * launcher activity as a phone would, then prints and draws the screen it leads to (with no login,
 * the login screen). Run with `mvn -q test -Dtest=AppStart`; the picture goes to
 * target/AppStart-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Runs even when start throws, so no server outlives the test.
     */
    @After
    public void stopServer() {
        WineAServer.stop();
    }

    @Test
    public void start() throws Exception {
        // Must be set before MainActivity is set up, since the Update request it sends goes to
        // this address.
        Constant.URL_WEBSERVICE = WineAServer.start();
        System.out.println("web service: " + Constant.URL_WEBSERVICE);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the Update request runs on the app's thread pool and answers on the main looper
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        // Null when no dialog appeared within the wait. The test goes on either way and only
        // prints the offer when there is one.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        if (update != null) {
            System.out.println("MainActivity offers: " + shadowOf(update).getMessage());
        }

        // Read after the wait, so the start that MainActivity asked for has been recorded.
        Intent next = shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric records started activities instead of launching them, so the next screen is
        // built here from the recorded intent.
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        // The condition never holds, so this just idles the main looper for about half a second
        // while the new screen's requests answer.
        waitFor(() -> false, 500);

        System.out.println(screen.getSimpleName() + " shows:");
        print(shown.getWindow().getDecorView(), "  ");
        System.out.println("picture: " + save(shown, "target/AppStart-" + screen.getSimpleName() + ".png"));
    }

    /** Idles the main looper in short steps until done holds or the time is up. */
    static void waitFor(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Checks at least once even when millis is zero. With 5000 it makes up to about 100
        // checks, 50 ms apart.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // One more idle after the time is up, so work posted during the last sleep still runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the text or hint of every shown TextView (EditTexts and Buttons included). */
    static void print(View view, String indent) {
        // Hidden and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Views without an id print no name. getResourceEntryName gives only the entry part,
            // such as et_tel.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            String text = tv.getText().toString();
            String hint = tv.getHint() == null ? "" : tv.getHint().toString();
            // An empty field prints its hint, marked (hint), so the printout still shows what the
            // field asks for.
            if (!text.isEmpty() || !hint.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + ": "
                        + (text.isEmpty() ? "(hint) " + hint : text));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    /** Draws the activity's window into an ARGB_8888 bitmap and writes it as a PNG. */
    static String save(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        // A window never laid out has zero size, so it is measured and laid out at the display's
        // pixel size before drawing.
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this canvas render real pixels.
        decor.draw(new Canvas(bitmap));
        File file = new File(path);
        // Creates the target folder when missing. The path must have a parent directory, since
        // getParentFile is used without a check.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path followed by the size drawn, for example a 480 by 800 window ends in (480x800).
        return file.getPath() + " (" + w + "x" + h + ")";
    }
}
