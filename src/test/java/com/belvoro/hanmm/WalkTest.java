/*
 * Walks the app by touch at a fixed 360 by 740 dp, with native graphics, and runs usable on each
 * screen, popup and dialog it reaches. touch sends a down and an up at a view's visible centre
 * through its root, as a finger does, so any covering view catches the tap. usable walks the view
 * tree from a root, and check passes down whether an ancestor scrolls vertically or pages
 * sideways. hit finds which view a touch at a point would reach. All steps run in order on one
 * MainActivity, whose controller is resumed after sign-in.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.SearchFirstActivity;
import com.belvoro.hanmm.activity.SettingMySelfInformationActivity;
import com.belvoro.hanmm.activity.YiYuanListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: tabs, a list and its popup,
 * sign-in, a form and its dialogs. On each screen every control is more than 0 px, on the screen
 * and reached by a touch at its middle, every input shows its text, and no text lies on the
 * window below.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest extends AppTest {

    @Test
    public void everyControlOnTheWayInIsUsable() {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = start.get();
        usable(main);
        touch(main.findViewById(R.id.homefragment_tv_search));
        usable(follow(main, SearchFirstActivity.class));
        touch(main.findViewById(R.id.homefragment_ll_yiyuan));
        YiYuanListActivity hospitals = follow(main, YiYuanListActivity.class);
        usable(hospitals);
        touch(hospitals.findViewById(R.id.yiyuanlist_ll_diqu));
        // A popup is not an activity, so it is taken from the application's shadow and its
        // content's root view is checked like a window.
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(regions.isShowing());
        usable(regions.getContentView().getRootView());
        regions.dismiss();
        for (int tab : new int[]{R.id.main_tv_shequ, R.id.main_tv_shop, R.id.main_tv_me}) {
            touch(main.findViewById(tab));
            usable(main);
        }
        touch(main.findViewById(R.id.me_tv_name));
        LoginActivity login = follow(main, LoginActivity.class);
        usable(login);
        type(login, R.id.login_et_username, "13800000001");
        type(login, R.id.login_et_pwd, "abc12345");
        touch(login.findViewById(R.id.login_tv_login));
        // Pausing and resuming MainActivity brings it back in front after the sign-in screen,
        // before its entries are read.
        start.pause().resume();
        settle();
        LinearLayout entries = (LinearLayout) main.findViewById(R.id.me_ll_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            // Only the child whose text is 个人资料 (personal details) is touched; the loop casts
            // every child to TextView.
            if (((TextView) entries.getChildAt(i)).getText().toString().equals("个人资料")) touch(entries.getChildAt(i));
        }
        SettingMySelfInformationActivity form = follow(main, SettingMySelfInformationActivity.class);
        usable(form);
        for (int id : new int[]{R.id.my_infor_tv_nickname, R.id.my_infor_user_age, R.id.my_infor_rl_headr_img}) {
            touch(form.findViewById(id));
            // Each of the three fields opens a dialog; its window is checked, then dismissed so
            // the next touch reaches the form.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            usable(dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
    }

    /** Scrolls the view into sight, then touches its middle through its window, as a finger does. */
    static void touch(View view) {
        // Passing true for immediate makes parents scroll at once, so a control below the fold is
        // in sight before its rectangle is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, failing with the
        // view's name.
        assertTrue(name(view) + " is not on the screen", view.getGlobalVisibleRect(rect));
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        // Both events go to the root, not the view, so an overlapping view that takes touches gets
        // them instead, as on a device; the up follows the down by 50 ms at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        // Running the main looper 300 ms ahead lets work posted after the up, such as a click
        // opening a popup or dialog, happen before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
    }

    static void usable(Activity activity) {
        usable(activity.getWindow().getDecorView());
    }

    static void usable(View root) {
        int[] at = new int[2];
        // screen is the root's own rectangle, so for a dialog or popup the bounds are those of its
        // window.
        root.getLocationOnScreen(at);
        Rect screen = new Rect(at[0], at[1], at[0] + root.getWidth(), at[1] + root.getHeight());
        check(root, root, screen, false, false);
    }

    private static void check(View root, View view, Rect screen, boolean scrolled, boolean sideways) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any non-empty text needs a painted background on itself or an ancestor.
        if (view instanceof TextView && ((TextView) view).length() > 0) assertTrue(name(view) + " has nothing behind it", backed(view));
        if (view.hasOnClickListeners() || view instanceof EditText) {
            String name = name(view);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            Rect clip = new Rect();
            // The visible rectangle is cut by every ancestor's; if an ancestor is hidden or does
            // not overlap, rect becomes empty and the covered check is skipped.
            for (View up = view; up.getParent() instanceof View; up = (View) up.getParent()) {
                if (!((View) up.getParent()).getGlobalVisibleRect(clip) || !rect.intersect(clip)) rect.setEmpty();
            }
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            boolean across = at[0] >= screen.left && at[0] + view.getWidth() <= screen.right;
            // Sideways bounds are not enforced inside a pager or horizontal scroller, nor the
            // bottom edge inside a scrolling container; the top is never checked. Example: on a
            // screen 720 px wide, a button at x 680 that is 80 wide ends at 760 and fails unless
            // it sits in a ViewPager.
            assertTrue(name + " is off the screen", (sideways || across) && (scrolled || at[1] + view.getHeight() <= screen.bottom));
            if (!rect.isEmpty() && across) {
                View found = hit(root, rect.centerX(), rect.centerY(), view);
                while (found != null && found != view && found.getParent() instanceof View) found = (View) found.getParent();
                assertEquals(name + " is covered", view, found);
            }
            if (view instanceof EditText && ((EditText) view).length() > 0) {
                EditText input = (EditText) view;
                // room is the width left for text after padding and compound drawables; a measured
                // text wider than that fails.
                float room = view.getWidth() - input.getCompoundPaddingLeft() - input.getCompoundPaddingRight();
                assertTrue(name + " cuts its text", input.getPaint().measureText(input.getText().toString()) <= room);
            }
        }
        if (view instanceof ViewGroup) {
            // Scrolling is inherited: once an ancestor scrolls, every descendant counts as
            // scrolled; pull-to-refresh views are recognised by class name.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof AbsListView || view.getClass().getName().contains("PullTo");
            boolean pages = sideways || view instanceof ViewPager || view instanceof HorizontalScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(root, ((ViewGroup) view).getChildAt(i), screen, scrolls, pages);
        }
    }

    /** Whether the view or one under it in its window paints a background, so that the window below does not show through. */
    private static boolean backed(View view) {
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            Drawable background = up.getBackground();
            // Only a fully transparent ColorDrawable is ignored; any other drawable counts,
            // whatever it paints.
            if (background != null && !(background instanceof ColorDrawable && Color.alpha(((ColorDrawable) background).getColor()) == 0)) return true;
        }
        return false;
    }

    /** The view that a touch at (x, y) goes to as the windows hand it down: the topmost that takes touches. */
    private static View hit(View view, int x, int y, View wanted) {
        Rect rect = new Rect();
        // A view that is hidden, off screen or not under the point cannot take the touch, and
        // neither can any child of it.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first because later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y, wanted);
                if (found != null) return found;
            }
        }
        // A list counts as taking touches, so a tap on its empty space ends at the list; the
        // wanted view counts even when it is not itself clickable.
        return view == wanted || view.isClickable() || view.isLongClickable() || view instanceof AbsListView ? view : null;
    }

    private static String name(View view) {
        // Views with no id are named by toString; the others by their resource entry name.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
