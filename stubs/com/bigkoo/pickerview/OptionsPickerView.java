/*
 * Built on the platform's NumberPicker inside a Dialog rather than the library's own wheel views,
 * so scrolling, looks and wrapping follow NumberPicker.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Android-PickerView's OptionsPickerView: a bottom dialog with two NumberPicker
 * columns, the second listing the entries of the item chosen in the first. The confirm button
 * reports both positions (the third is always 0) and closes the dialog.
 */
public class OptionsPickerView<T> extends Dialog {

    private TextView tvTitle;
    private NumberPicker wvOption1;
    private NumberPicker wvOption2;
    private ArrayList<T> mOptions1Items;
    private ArrayList<ArrayList<T>> mOptions2Items;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        Button btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        LinearLayout wheels = new LinearLayout(context);
        wvOption1 = new NumberPicker(context);
        wvOption2 = new NumberPicker(context);
        wheels.addView(wvOption1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wvOption2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        wvOption1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showOptions2(newVal, 0);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(wvOption1.getValue(), wvOption2.getValue(), 0);
                }
                dismiss();
            }
        });
    }

    /**
     * The second column always follows the first, as with linkage true.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        setItems(wvOption1, options1Items);
        showOptions2(0, 0);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * cyclic3 is ignored because there is no third column, while the library applies it to its
     * third wheel.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wvOption1.setWrapSelectorWheel(cyclic1);
        wvOption2.setWrapSelectorWheel(cyclic2);
    }

    public void setSelectOptions(int option1, int option2) {
        wvOption1.setValue(option1);
        showOptions2(wvOption1.getValue(), option2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    private void showOptions2(int option1, int option2) {
        if (mOptions2Items != null && option1 < mOptions2Items.size()) {
            setItems(wvOption2, mOptions2Items.get(option1));
            wvOption2.setValue(option2);
        }
    }

    private static void setItems(NumberPicker picker, List<?> items) {
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = textOf(items.get(i));
        }
        // Cleared first, so a shorter list never meets the old displayed values.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
    }

    /**
     * Like the library, an item is shown by its getPickerViewText() when it has one, otherwise by
     * toString().
     */
    private static String textOf(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
