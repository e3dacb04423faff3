/*
 * Builds one TextView per line into the ViewFlipper and lets the flipper's timer advance them with
 * a pair of slide-up animations. Each line carries its list index as its tag, and this view is the
 * click listener for every line, so onClick turns the tag back into the reported position.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Headline ticker: shows one line at a time and, with more than one line, scrolls up to the next
 * every 3 s. A tap on a line reports that line and its index in the list.
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Interval and animations are set once here; setNoticeList only swaps the children.
        setFlipInterval(3000);
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: the new line slides from one height below
     * into place and the old one from its place to one height above, both over 500 ms.
     */
    private Animation createAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the shown lines and starts again from the first one.
     */
    public void setNoticeList(List<String> list) {
        // Stops the timer before the children go, so it never flips through a half-built list.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Boxed as an Integer, which onClick casts back.
            textView.setTag(i);
            textView.setOnClickListener(this);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With one line or none there is nothing to flip to, so the timer stays off.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The cast matches the setTag(i) in setNoticeList.
            onItemClickListener.onItemClick((TextView) view, (Integer) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TextView view, int position);
    }
}
