/*
 * Shows a dialog with a title, a text field and two buttons for entering a nickname, and caps the
 * text at maxByteLength bytes as measured in the encoding field. Callers pick a layout in the
 * constructor, set the title and default text, and register both button callbacks before the
 * dialog is shown. onCreate then inflates the layout, binds the views and installs the byte-limit
 * filter and click handlers. OK passes the entered text, or an empty string, to the positive
 * callback and dismisses; cancel calls the negative callback and dismisses.
 */
package com.belvoro.hanmm.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.hanmm.R;

public class ModifyNickNameDialog extends Dialog {
	private TextView tvDialogTitle, okBtn, cancleBtn;
	private String titleStr = null;

	private Context context;
	private int layoutRes;
	private EditText inputNickname;
	/**
	 * This is put into the field before the filter is installed, so a default longer than the byte
	 * limit is shown untrimmed.
	 */
	private String inputDefaultStr="";
	/**
	 * This is the byte budget that inputFilter checks. In GBK a Chinese character takes two bytes
	 * and ASCII takes one, so 12 allows six Chinese characters or twelve Latin ones.
	 */
	private int maxByteLength=12;
	private String encoding="GBK";

	public ModifyNickNameDialog(Context context) {
		super(context);
		this.context = context;
	}

	public ModifyNickNameDialog(Context context, int resLayout) {
		super(context);
		this.context = context;
		this.layoutRes = resLayout;
	}

	public ModifyNickNameDialog(Context context, int theme, int resLayout) {
		super(context, theme);
		// Only this constructor applies the window animation style.
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		this.context = context;
		this.layoutRes = resLayout;
	}

	public String getTitleStr() {
		return titleStr;
	}

	public void setTitleStr(String titleStr) {
		this.titleStr = titleStr;
	}

	public String getInputDefaultStr() {
		return inputDefaultStr;
	}

	public void setInputDefaultStr(String inputDefaultStr) {
		this.inputDefaultStr = inputDefaultStr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layoutRes must name a layout that holds the four ids looked up in initView.
		setContentView(layoutRes);
		initView();
		initEvent();
	}

	private void initView() {
		okBtn = (TextView) findViewById(R.id.ok);
		cancleBtn = (TextView) findViewById(R.id.cancle);
		tvDialogTitle = (TextView) findViewById(R.id.tv_dialog_title);
		inputNickname= (EditText) findViewById(R.id.modify_nickname_et_nickname);
		inputNickname.setHint("昵称最多设置"+maxByteLength+"个字符");
		inputNickname.setText(inputDefaultStr);
		inputNickname.setFilters(new InputFilter[]{inputFilter});
		if (titleStr != null && !titleStr.equals("")) {
			tvDialogTitle.setText(titleStr);
		} else {
			tvDialogTitle.setText("");
		}
	}

	private void initEvent() {
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String inputStr="";
				if(!TextUtils.isEmpty(inputNickname.getText().toString())){
					inputStr=inputNickname.getText().toString();
				}
				// The positive listener must be registered through setPositiveButton before the
				// user taps OK.
				onPositiveButtonClickListener.onClick(v,inputStr);
				dismiss();
			}
		});
		cancleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The negative listener must be registered through setNegativeButton before the
				// user taps cancel.
				onNegativeButtonClickListener.onClick(v);
				dismiss();
			}
		});
	}

	private OnPositiveButtonClickListener onPositiveButtonClickListener;

	public interface OnPositiveButtonClickListener {
		void onClick(View view,String inputStr);
	}

	public ModifyNickNameDialog setPositiveButton(OnPositiveButtonClickListener onPositiveButtonClickListener) {
		this.onPositiveButtonClickListener = onPositiveButtonClickListener;
		return this;
	}

	private OnNegativeButtonClickListener onNegativeButtonClickListener;

	public interface OnNegativeButtonClickListener {
		void onClick(View view);
	}

	public ModifyNickNameDialog setNegativeButton(OnNegativeButtonClickListener onNegativeButtonClickListener) {
		this.onNegativeButtonClickListener = onNegativeButtonClickListener;
		return this;
	}
	// Trims the inserted text until the whole content fits into maxByteLength bytes in the given encoding
	private InputFilter inputFilter=new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			CharSequence input="";
			try {
				boolean isTooLong;
				do {
					// Builds the text the field would hold after this edit by replacing dest from
					// dstart to dend with the current source slice, so overwrites and deletions
					// are measured correctly.
					SpannableStringBuilder result=new SpannableStringBuilder(dest).replace(dstart, dend,source.subSequence(start, end));
					int inputByteLength=result.toString().getBytes(encoding).length;

					if(inputByteLength>maxByteLength){
						isTooLong=true;
					}else {
						isTooLong=false;
					}
					if (isTooLong) {
						// Drops one character from the end and measures again. Example: dest
						// "abcdefghij" is 10 bytes, and inserting "中文" adds 4, giving 14 > 12; one
						// trim leaves "中" and 12 bytes, which fits.
						end--;
						source=source.subSequence(start, end);
					}
				}while(isTooLong);
				// The trimmed, or unchanged, source replaces the typed text.
				input=source;
			}catch (Exception ne){
				// on failure the insertion is rejected
			}
			return input;
		}
	};
}
