package com.belvoro.hanmm.myview.slidedatetimepicker;

import java.util.Date;

/**
 * Result of a SlideDateTimePicker.
 */
public interface SlideDateTimeListener {
    /**
     * timeStamp is date in milliseconds since the epoch, as a decimal string.
     */
    void onDateTimeSet(Date date, String timeStamp);

    /**
     * Called when the date or the time dialog is cancelled.
     */
    void onDateTimeCancel();
}
