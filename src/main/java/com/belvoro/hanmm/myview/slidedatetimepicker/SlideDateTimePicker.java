/*
 * Builder collects the options and build copies them into a picker. Its defaults are both tabs on,
 * the current time, a 12-hour clock, the light theme and no button tint. show adds a
 * PickerFragment holding the picker. Its onCreateDialog seeds a Calendar from initialDate and
 * returns the date dialog, or the time dialog when the first tab is off. Picking a date writes
 * year, month and day into that Calendar, then either opens the time dialog or delivers the
 * result. Picking a time writes the hour and minute and delivers. A cancel reports
 * onDateTimeCancel.
 */
package com.belvoro.hanmm.myview.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time picker built with a Builder. show() opens a date dialog (the first tab) and then
 * a time dialog (the second tab); a disabled tab is skipped. Seconds are always 0 in the result.
 */
public class SlideDateTimePicker {
    /**
     * Values for setTheme.
     */
    public static final int HOLO_DARK = 1;
    public static final int HOLO_LIGHT = 2;
    /**
     * Tag under which the fragment is added to the FragmentManager.
     */
    private static final String TAG = "SlideDateTimePicker";

    private FragmentManager fragmentManager;
    private SlideDateTimeListener listener;
    private boolean firstTabEnable;
    private boolean secondTabEnable;
    private Date initialDate;
    private boolean is24HourTime;
    /**
     * 0 leaves the buttons in the theme's colours; colorButtons returns early.
     */
    private int indicatorColor;
    /**
     * HOLO_DARK picks the dark dialog theme; any other value picks the light one.
     */
    private int theme;

    /**
     * Copies the builder's values, so setters called on the Builder afterwards do not change this
     * picker.
     */
    private SlideDateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        firstTabEnable = builder.firstTabEnable;
        secondTabEnable = builder.secondTabEnable;
        initialDate = builder.initialDate;
        is24HourTime = builder.is24HourTime;
        indicatorColor = builder.indicatorColor;
        theme = builder.theme;
    }

    /**
     * Every call makes a new fragment, so calling it twice shows two pickers.
     */
    public void show() {
        PickerFragment fragment = new PickerFragment();
        // The picker travels as a plain field, not in the fragment's arguments, which is why
        // onCreate has to handle a null picker.
        fragment.picker = this;
        fragment.show(fragmentManager, TAG);
    }

    public static class Builder {
        private FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private boolean firstTabEnable = true;
        private boolean secondTabEnable = true;
        /**
         * Evaluated when the Builder is created, so the default is the builder's creation time,
         * not the time show is called.
         */
        private Date initialDate = new Date();
        /**
         * false shows a 12-hour clock with AM/PM.
         */
        private boolean is24HourTime;
        private int indicatorColor;
        private int theme = HOLO_LIGHT;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * false skips the date dialog.
         */
        public Builder setFirstTabEnable(boolean firstTabEnable) {
            this.firstTabEnable = firstTabEnable;
            return this;
        }

        /**
         * false skips the time dialog, and the result keeps the initial date's time of day.
         */
        public Builder setSecondTabEnable(boolean secondTabEnable) {
            this.secondTabEnable = secondTabEnable;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        /**
         * Colour of the dialogs' buttons.
         */
        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        /**
         * HOLO_DARK or HOLO_LIGHT.
         */
        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }

    /**
     * Hosts the first dialog; the time dialog that may follow is shown on the same activity.
     */
    public static class PickerFragment extends DialogFragment {
        private SlideDateTimePicker picker;
        private Calendar calendar;

        /**
         * When the activity is recreated, the system rebuilds this fragment without its picker,
         * whose listener belonged to the old activity, so it closes instead of showing.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (picker == null) {
                // With showsDialog off, DialogFragment does not call onCreateDialog, which would
                // dereference the null picker.
                setShowsDialog(false);
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The Calendar is fragment state shared by both dialogs, so the time dialog opens on
            // the date just picked and the initial time of day.
            calendar = Calendar.getInstance();
            calendar.setTime(picker.initialDate);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (!picker.firstTabEnable) {
                return createTimeDialog();
            }
            DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The month is zero-based, as both DatePicker and Calendar use; the time of
                    // day is kept until the time dialog sets it.
                    calendar.set(year, month, dayOfMonth);
                    if (picker.secondTabEnable) {
                        Dialog timeDialog = createTimeDialog();
                        // The fragment does not own this second dialog, so its cancel needs its
                        // own listener; the fragment's onCancel never sees it.
                        timeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                picker.listener.onDateTimeCancel();
                            }
                        });
                        // Shown as a separate dialog on the activity; the date dialog closes after
                        // its button is pressed.
                        timeDialog.show();
                    } else {
                        deliver();
                    }
                }
            };
            // The month is passed zero-based, straight from Calendar, as DatePickerDialog expects.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), themeRes(), dateListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            colorButtons(dialog);
            return dialog;
        }

        private Dialog createTimeDialog() {
            TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minute);
                    deliver();
                }
            };
            // Opens on the hour and minute of the initial date, or of the Calendar after a date
            // was picked.
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), themeRes(), timeListener,
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), picker.is24HourTime);
            colorButtons(dialog);
            return dialog;
        }

        private int themeRes() {
            return picker.theme == HOLO_DARK ? android.R.style.Theme_Holo_Dialog
                    : android.R.style.Theme_Holo_Light_Dialog;
        }

        /**
         * Colours go on in onShow, because AlertDialog.getButton returns null until the dialog has
         * been shown.
         */
        private void colorButtons(final AlertDialog dialog) {
            if (picker.indicatorColor == 0) {
                return;
            }
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(picker.indicatorColor);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(picker.indicatorColor);
                }
            });
        }

        /**
         * The string is the same instant in epoch milliseconds; a date at 1000 ms after the epoch
         * gives "1000".
         */
        private void deliver() {
            Date date = calendar.getTime();
            picker.listener.onDateTimeSet(date, String.valueOf(date.getTime()));
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs when the fragment's own dialog is cancelled by back or by a touch outside: the
            // date dialog, or the time dialog when the first tab is off.
            super.onCancel(dialog);
            picker.listener.onDateTimeCancel();
        }
    }
}
