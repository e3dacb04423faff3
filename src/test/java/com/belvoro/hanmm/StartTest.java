package com.belvoro.hanmm;

import com.belvoro.hanmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        System.out.println(texts(controller.get()));
        assertTrue(texts(controller.get()).contains("首页"));
    }
}
