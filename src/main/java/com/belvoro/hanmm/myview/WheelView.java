package com.belvoro.hanmm.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel picker on top of NumberPicker. Items are addressed by index; setWheelStyle chooses what
 * the wheel lists.
 */
public class WheelView extends NumberPicker {
    /**
     * Years from 1900 (index 0) to the current year, shown as e.g. "1990年".
     */
    public static final int STYLE_YEAR = 3;
    private static final int FIRST_YEAR = 1900;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only STYLE_YEAR is defined; other values leave the wheel as it is.
     */
    public void setWheelStyle(int style) {
        if (style == STYLE_YEAR) {
            int count = Calendar.getInstance().get(Calendar.YEAR) - FIRST_YEAR + 1;
            String[] years = new String[count];
            for (int i = 0; i < count; i++) {
                years[i] = (FIRST_YEAR + i) + "年";
            }
            // The old labels must go before the range shrinks or grows past their count.
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(count - 1);
            setDisplayedValues(years);
            setWrapSelectorWheel(false);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }
    }

    public int getCurrentItem() {
        return getValue();
    }

    /**
     * An index outside the items is clamped to the first or last one.
     */
    public void setCurrentItem(int index) {
        setValue(index);
    }
}
