/*
 * Provides a progress dialog that cannot be cancelled, so the back key does not close it and the
 * caller must dismiss it.
 */
package com.belvoro.hanmm.myview;

import android.app.Dialog;
import android.content.Context;

import com.belvoro.hanmm.R;

public class MyProgressDialog extends Dialog {
	public MyProgressDialog(Context context) {
		this(context,R.style.dialog);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
		this.setContentView(R.layout.progressdialog);
		this.setCancelable(false);
	}
}
