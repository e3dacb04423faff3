/*
 * Shows a full-screen image viewer. A ViewPager with an inline adapter builds one ImageView per
 * page and loads it with Glide from the base address plus the page's path. A page-change listener
 * and the start index both go through showIndicator, which keeps the "n/total" text in step with
 * the current page. Tapping any image closes the activity.
 */
package com.belvoro.hanmm.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.MyUrl;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;

/**
 * Pages through the big images of the "image_urls" extra (an ArrayList of paths under MyUrl.URL),
 * starting at "image_index", with a "2/5" style indicator. A tap closes it.
 */
public class ImagePagerActivity extends AutoLayoutActivity {

    /**
     * Image paths from the "image_urls" extra. Their count is both the page count and the
     * indicator's total.
     */
    private ArrayList<String> urls;
    private TextView tvIndicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayListExtra("image_urls");
        tvIndicator = (TextView) findViewById(R.id.image_pager_tv_indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.image_pager_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its ImageView itself, because instantiateItem returns the
                // view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built for each page, and destroyItem discards it again.
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                // noimg is shown while loading and also when the load fails.
                Glide.with(ImagePagerActivity.this).load(MyUrl.URL + urls.get(position))
                        .error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                // The view must be added to the container here, because the pager does not add it
                // itself.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The indicator is updated on every swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The start index defaults to the first image when the extra is missing.
        int index = getIntent().getIntExtra("image_index", 0);
        viewPager.setCurrentItem(index);
        // The indicator is set directly because, when the start index is 0, the page is already
        // current and no onPageSelected is dispatched.
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // Positions are zero-based. For example, position 1 of 5 paths shows "2/5".
        tvIndicator.setText((position + 1) + "/" + urls.size());
    }
}
