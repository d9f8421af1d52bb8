/*
 * Gives each job test fresh app state: a new default EventBus, a newly started local web service
 * with the app's URL pointed at it, and a teardown that stops it and any fixed-answer server. The
 * app's requests run on KsoapUtils' executorService, which the helpers read by reflection. settle,
 * frames and launch idle the main looper until that pool is empty, so replies have been applied
 * before a test asserts. texts flattens a screen's visible TextViews into a '|'-joined string that
 * the tests search.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimelix.winea.commons.Constant;
import com.mimelix.winea.server.WineAServer;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

/**
 * Base of the job tests: a fresh web-service stand-in on loopback for each test, the app pointed at
 * it, and helpers to launch screens and let the request threads and the main looper finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Each test starts on a new default bus, with no sticky event of another test. */
    @Before
    public void startServer() throws Exception {
        // defaultInstance is private, so it is reached by reflection. Setting it to null is what
        // makes the next EventBus.getDefault build a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // start returns the service's URL. Assigning it here sends every app request of the test
        // to this server.
        Constant.URL_WEBSERVICE = WineAServer.start();
    }

    @After
    public void stopServer() {
        WineAServer.stop();
        // fixed is set only by answerEveryCallWith. stop(0) closes it at once, and clearing it
        // keeps a later test from stopping it again.
        if (fixed != null) {
            fixed.stop(0);
            fixed = null;
        }
    }

    /**
     * Kept so stopServer can close the fixed-answer server after the test that started it.
     */
    private static HttpServer fixed;

    /** Points the app at a loopback server that answers every call with the given JSON text. */
    protected static void answerEveryCallWith(String json) throws IOException {
        // Port 0 lets the system pick a free port, read back below to build the URL. A backlog of
        // 0 means the default.
        fixed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fixed.createContext("/", ex -> {
            // Wraps json as the result of a SOAP response, so the app parses it like a real reply
            // to whatever method it called. The JSON goes in as raw text, so it must contain no
            // XML markup such as < or &.
            byte[] body = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<R xmlns=\"http://www.service.example/\"><RResult>" + json + "</RResult></R>"
                    + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            // The exact length is sent up front, so the body goes out in one piece and closing the
            // exchange ends the response.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fixed.start();
        // Overrides the URL set in startServer. The main server keeps running but gets no calls.
        Constant.URL_WEBSERVICE = "http://127.0.0.1:" + fixed.getAddress().getPort() + "/";
    }

    /** Stores a login the way LoginActivity does. */
    protected static void login(int id, String role) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // HP_ID is stored as an Integer, so screens must read it with an int default. The other
        // values are strings, all empty apart from the role.
        SPUtils.put(c, "HP_ID", id);
        SPUtils.put(c, "HP_ROLE", role);
        SPUtils.put(c, "HP_NAME", "");
        SPUtils.put(c, "HP_COMPANY", "");
        SPUtils.put(c, "HP_IMAGE", "");
        SPUtils.put(c, "HP_MCODE", "");
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // A null intent gives the activity Robolectric's default intent.
        return launch(type, null);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the screen visible. settle then waits for
        // the requests fired during those steps.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens a screen and closes it, as back does, before its replies arrive; then lets them arrive. */
    protected static Activity closedBeforeItsReplies(Class<? extends Activity> type, Intent intent) {
        // Every blocking task waits on this latch, so the screen's requests queue behind them
        // instead of running.
        CountDownLatch closed = new CountDownLatch(1);
        ThreadPoolExecutor pool = pool();
        // Submits as many blocking tasks as the pool's maximum size, so its threads are busy and
        // anything submitted later waits.
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
            pool.submit(() -> {
                closed.await();
                return null;
            });
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        // The screen is destroyed while its requests still wait. Counting down afterwards releases
        // them, so their replies reach a closed screen.
        screen.pause().stop().destroy();
        closed.countDown();
        // Lets those replies run on the main looper after the destroy, which is what the caller
        // checks.
        settle();
        return screen.get();
    }

    /** Runs the main looper until no request of KsoapUtils is queued or running. */
    protected static void settle() {
        ThreadPoolExecutor pool = pool();
        // Gives up after ten seconds even if the pool is still busy, so a stuck request cannot
        // hang the test.
        long end = System.currentTimeMillis() + 10000;
        do {
            // Idling before each check runs replies already posted; those may send new requests
            // that keep the loop going.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(15);
        } while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end);
        // A reply may be posted just after the pool empties. A short sleep and one more idle let
        // it run.
        sleep(15);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles requests and the frames that bind new rows (and ask for more) until both are quiet. */
    protected static void frames() {
        settle();
        ThreadPoolExecutor pool = pool();
        // Ends after two quiet steps in a row, or after 100 steps. Each step advances the clock 20
        // ms so delayed layout and scroll work runs, and a step that leaves a page request in the
        // pool resets quiet to 0.
        for (int quiet = 0, n = 0; quiet < 2 && n < 100; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            quiet = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() ? 0 : quiet + 1;
            settle();
        }
    }

    /** Clicks a view and opens the screen that click starts, as the program would. */
    protected static <T extends Activity> T follow(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test when the click started a different screen than type.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T shown = launch(type, next);
        frames();
        return shown;
    }

    protected static void clickInRow(RecyclerView rv, String rowText, int id) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The first laid-out row whose text contains rowText is used. Rows not laid out are
            // not children and cannot be found.
            if (texts(row).contains(rowText)) {
                row.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + rowText);
    }

    /** Binds one row holder to row 0 and then, as recycling does, to row 1; returns its view. */
    protected static View reboundRow(RecyclerView rv) {
        // Creates and binds the holder directly instead of scrolling, so the test controls which
        // rows it gets. The adapter must have at least two items.
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    /** Two orders of one page: a finished one with a product image, then one to send with none. */
    protected static final String TWO_ORDERS = "{\"isok\":\"true\",\"pagecount\":\"1\",\"datas\":["
            + "{\"HO_ID\":\"1\",\"HO_Code\":\"A1\",\"HO_State\":\"已完成\",\"Detail\":[{\"img\":\"a.png\"}]},"
            + "{\"HO_ID\":\"2\",\"HO_Code\":\"A2\",\"HO_State\":\"待发货\",\"Detail\":[]}]}";

    protected static int count(String text, String part) {
        // Split with limit -1 keeps trailing empty parts, so the number of pieces minus one is the
        // number of matches: count("a|b|", "|") gives 3 pieces, so 2. Pattern.quote makes part
        // literal.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    /** Runs the main looper until the condition holds (screens that use threads of their own). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Checks before the first idle, so a condition already true returns at once. After ten
        // seconds the assertion below fails with its message.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(15);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Every text shown under the view, in layout order, joined with '|'. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        // Hidden and gone views add nothing, and neither does anything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // EditTexts and Buttons are TextViews too, so their text is included. Every text gets
            // a '|' after it, even an empty one, which is why "||" can appear.
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The class name of the next activity the given one started, or null. */
    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // one, or null.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static ThreadPoolExecutor pool() {
        try {
            // executorService is a private static field of KsoapUtils. It must hold a
            // ThreadPoolExecutor for the counts settle reads.
            Field f = KsoapUtils.class.getDeclaredField("executorService");
            f.setAccessible(true);
            return (ThreadPoolExecutor) f.get(null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test here instead of returning null.
            throw new AssertionError(e);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
