package com.belvoro.hanmm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs on 127.0.0.1 (one per test JVM, set back to
 * its seed data before each test) and MyUrl points at it through the hanmm.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = new BackendServer(new File("stubs/backend/data.json"));
            System.setProperty("hanmm.url", server.start(0));
        } else {
            server.reset();
        }
        // FileUtils fixes its folder when first loaded; each test's app has a new outDir.
        FileUtils.imagePath = PublicStaticData.outDir + "/HMM/picture/";
        CookieJar jar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
        if (jar instanceof PersistentCookieJar) ((PersistentCookieJar) jar).clear();
    }

    /** Lets the HTTP calls in flight finish and the main looper run what they posted. */
    public static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        do {
            looper.idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                looper.idle();
                if (dispatcher.runningCallsCount() == 0 && looper.isIdle()) return;
            }
            Thread.yield();
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("HTTP calls still running");
    }

    /** The picture on a Banner's first page once the picture loader has put it there, or null after 5 s. */
    public static Drawable bannerPicture(View banner) throws InterruptedException {
        return picture((ImageView) ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0));
    }

    /** The picture in the view once the picture loader has put it there, or null after 5 s. */
    public static Drawable picture(ImageView view) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; view.getDrawable() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    /** Starts the screen with the intent and lets its first load finish. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that the activity started last, checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The texts of the visible TextViews under the view (hints are not texts). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
