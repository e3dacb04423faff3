/*
 * Provides a base popup that shows a titled list across the full screen width; subclasses fill the
 * list by implementing setAdapter. The constructor inflates the layout, hands the ListView to
 * setAdapter, sets the title, and configures size, focus and background, so the popup is ready to
 * show once it is built. getListView gives later access to the list.
 */
package com.belvoro.hanmm.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.hanmm.R;

public abstract class MyPopuwindow extends PopupWindow {
	private String title;
	private Context context;
	private ListView listView;

	public ListView getListView() {
		return listView;
	}

	public MyPopuwindow(Context context, String title) {
		super(context);
		this.context = context;
		this.title = title;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_popuwindow_list, null);
		listView = (ListView) view.findViewById(R.id.popuwindow_list_lv);
		// This runs inside the superclass constructor, before the subclass's own field
		// initializers, so an override cannot rely on those fields.
		setAdapter(listView);
		TextView tv=(TextView) view.findViewById(R.id.popuwindow_list_tv_title);
		LinearLayout ll= (LinearLayout) view.findViewById(R.id.popuwindow_list_ll);
		tv.setText(title);
		setContentView(view);
		setContentView(view);
		// 设置宽度
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置高度
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}else {
			this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// 设置可触
		this.setFocusable(true);
		// A background drawable, here a transparent one, lets outside touches and back dismiss the popup.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		this.setBackgroundDrawable(dw);

		// A tap on the root layout dismisses the popup.
		view.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				dismiss();

			}

		});
	}

	public abstract void setAdapter(ListView listView);
}
