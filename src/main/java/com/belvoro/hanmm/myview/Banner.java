/*
 * Shows server images in a ViewPager with a dot row laid over its bottom edge. The images array is
 * shared by the adapter, the dot row and playTask, and setImages replaces all three together. Auto
 * play is a task that posts itself again on the view's Handler: setImages and onAttachedToWindow
 * cancel it and post it again, and onDetachedFromWindow cancels it. Every page change, whether
 * from a swipe or from the task, reaches updateIndicator through the page listener.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvoro.hanmm.myutils.MyUrl;
import com.bumptech.glide.Glide;

/**
 * Image carousel: a ViewPager of server images loaded with Glide, with a row of dots marking the
 * current page. With auto play on and more than one image it moves to the next page every
 * delayTime ms, and from the last page back to the first. Click positions start at 1.
 */
public class Banner extends FrameLayout {
    /**
     * Values for setBannerStyle.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * Values for setIndicatorGravity.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * Starts empty, so playTask, getCount and onAttachedToWindow see zero images, not null, before
     * setImages.
     */
    private String[] images = new String[0];
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private boolean isCanTouch = true;
    private OnBannerClickListener onBannerClickListener;
    /**
     * Built while the view is constructed, so it posts to that thread's looper; every auto-play
     * step goes through it.
     */
    private Handler handler = new Handler();

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one image the task ends here without posting itself again, so auto play
            // stops.
            if (images.length > 1) {
                // Wraps past the last page: with 3 images, page 2 gives next 0, and since smooth
                // is next != 0 the jump back to page 0 has no animation.
                int next = (viewPager.getCurrentItem() + 1) % images.length;
                viewPager.setCurrentItem(next, next != 0);
                // Posts itself again, so one post from setImages or onAttachedToWindow keeps
                // stepping until removeCallbacks; isAutoPlay is not read here.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        // Added after the pager, so the dot row draws on top of the images along the bottom edge.
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        setIndicatorGravity(CENTER);
        // Keeps the dots in step with every page change, from a swipe or from playTask.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the events stops the pager from being dragged.
                return !isCanTouch;
            }
        });
    }

    /**
     * Converts dp to pixels and truncates: at density 2.75, dp(3) = 8.25 becomes 8.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Any value other than CIRCLE_INDICATOR hides the dot row.
     */
    public void setBannerStyle(int bannerStyle) {
        indicator.setVisibility(bannerStyle == CIRCLE_INDICATOR ? VISIBLE : GONE);
    }

    /**
     * Any value other than LEFT or RIGHT centres the dots.
     */
    public void setIndicatorGravity(int gravity) {
        if (gravity == LEFT) {
            indicator.setGravity(Gravity.LEFT);
        } else if (gravity == RIGHT) {
            indicator.setGravity(Gravity.RIGHT);
        } else {
            indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Takes effect at the next setImages.
     */
    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    /**
     * With false the pages cannot be dragged; image clicks still work.
     */
    public void isCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /**
     * Shows the given server image paths from the first one and restarts auto play.
     */
    public void setImages(String[] images) {
        this.images = images;
        // Cancels the pending step first, so a task left over from the previous images never runs
        // alongside the new one.
        handler.removeCallbacks(playTask);
        // A new adapter makes the pager rebuild every page from the new array.
        viewPager.setAdapter(new ImageAdapter());
        indicator.removeAllViews();
        // The length check in the condition builds no dots at all for a single image, so
        // updateIndicator then has nothing to mark.
        for (int i = 0; i < images.length && images.length > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Marks the first dot, matching the first page shown after the reset.
        updateIndicator(0);
        if (isAutoPlay && images.length > 1) {
            handler.postDelayed(playTask, delayTime);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets its own drawable, rebuilt on every call; the dot at position is solid
            // white and the others are translucent white.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(120, 255, 255, 255));
            indicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops a repeated attach from queueing two tasks that would each advance
        // the pager.
        handler.removeCallbacks(playTask);
        if (isAutoPlay && images.length > 1) {
            handler.postDelayed(playTask, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops stepping while the view is off screen; attaching again posts the task again.
        handler.removeCallbacks(playTask);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity is the
            // whole test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBannerClickListener != null) {
                        // position is captured per page, so a tap reports that page's own index
                        // plus one.
                        onBannerClickListener.OnBannerClick(view, position + 1);
                    }
                }
            });
            container.addView(imageView);
            // Each path is appended to MyUrl.URL, and Glide loads it when the pager creates that
            // page.
            Glide.with(getContext()).load(MyUrl.URL + images[position]).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView in instantiateItem when the pager drops a page.
            container.removeView((View) object);
        }
    }

    public interface OnBannerClickListener {
        /**
         * position is 1 for the first image.
         */
        void OnBannerClick(View view, int position);
    }
}
