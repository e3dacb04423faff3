/*
 * Starts MainActivity on its own and checks that the home page and each bottom tab show their
 * content. It also checks that the profile name opens sign-in when no one is signed in, and that a
 * recreated activity shows its home page once.
 */
package com.belvoro.hanmm;

import android.content.Intent;

import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsHomeAndEachTabItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertNull(main.getSupportActionBar());
        List<String> home = texts(main);
        assertTrue(home.toString(), home.contains("双眼皮术后第3天，肿得还比较明显"));
        assertTrue(home.contains("如何消除法令纹，祝您美丽绽放"));

        main.findViewById(R.id.main_tv_shequ).performClick();
        settle();
        assertTrue(texts(main).toString(), texts(main).contains("想做双眼皮，江南区哪家医院口碑好？"));

        main.findViewById(R.id.main_tv_shop).performClick();
        settle();
        assertTrue(texts(main).toString(), texts(main).contains("玻尿酸补水面膜"));

        main.findViewById(R.id.main_tv_me).performClick();
        settle();
        assertTrue(texts(main).contains("登录/注册"));
        main.findViewById(R.id.me_tv_name).performClick();
        // Only the started intent is checked; the sign-in screen itself is never built here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // After the screen is turned, the home page is shown once, not a restored copy plus a new one.
    @Test
    public void aTurnedLauncherShowsItsPageOnce() {
        org.robolectric.android.controller.ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // recreate destroys the activity and builds a new one from its saved state; finding one
        // copy of a home text catches a page that is restored and then added again.
        launcher.recreate();
        settle();
        assertEquals(1, java.util.Collections.frequency(texts(launcher.get()), "如何消除法令纹，祝您美丽绽放"));
    }
}
