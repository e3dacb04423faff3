package com.belvoro.hanmm.myview;

import android.app.Dialog;
import android.content.Context;

import com.belvoro.hanmm.R;

/**
 * Dialog showing the given layout. The content is set in the constructor, so callers can look up
 * its views with findViewById and wire them before show.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int layoutRes) {
        super(context, R.style.CustomDialogTheme);
        setContentView(layoutRes);
    }
}
