package com.belvoro.hanmm.myview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Title text view that shrinks its font until the whole text fits on one line, down to half the
 * size from the layout. A short title keeps the layout size.
 */
public class AdaptableTextView extends TextView {
    private float defaultTextSize;
    private Paint testPaint;

    public AdaptableTextView(Context context) {
        super(context);
        init();
    }

    public AdaptableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdaptableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        defaultTextSize = getTextSize();
        testPaint = new Paint(getPaint());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    private void refitText(String text, int width) {
        // Also called from the TextView constructor, before init has run and before any layout.
        int available = width - getPaddingLeft() - getPaddingRight();
        if (testPaint == null || available <= 0) {
            return;
        }
        float size = defaultTextSize;
        testPaint.setTextSize(size);
        while (size > defaultTextSize / 2 && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
