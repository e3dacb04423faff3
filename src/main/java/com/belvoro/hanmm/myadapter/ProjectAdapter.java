/*
 * Binds recommended items. Each row shows one suggestion as a single line of name, count and price
 * range, with the name tinted pink. Tapping the line opens the item's detail page when the
 * suggestion points at an item in the system, and otherwise shows a toast.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.entity.GetInquiryReplyEntity;
import com.belvoro.hanmm.myutils.ToastUtils;

import java.util.List;

public class ProjectAdapter extends MyCommonAdapter<GetInquiryReplyEntity.ListBean.SuggestBean> {

    /**
     * Scratch field for the text of the row being bound; each setDate overwrites it, so it carries
     * nothing from one row to the next.
     */
    private String time = "";

    public ProjectAdapter(List<GetInquiryReplyEntity.ListBean.SuggestBean> list, Context mContext, int resid) {

        super(list, mContext, resid);

    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        TextView item_name_tv = (TextView) commentViewHolder.FindViewById(R.id.recommendprj_tv_name);
        // A minimum price of 0 means only the maximum is printed. For example, name A, time 3, min
        // 0 and max 500 give "A      3次     500元", while min 200 gives "A      3次     200~500元".
        if (list.get(position).getMinPrice() == 0) {
            time = list.get(position).getItemName() + "      " + list.get(position).getTime() + "次     " +
                    list.get(position).getMaxPrice() + "元";
        } else {
            time = list.get(position).getItemName() + "      " + list.get(position).getTime() + "次     " +
                    list.get(position).getMinPrice() + "~" + list.get(position).getMaxPrice() + "元";
        }
        // The text always starts with the item name, so indexOf returns 0 and the span covers
        // exactly the name; for A that is characters 0 to 1.
        int fstart1 = time.indexOf(list.get(position).getItemName());
        int fend1 = fstart1 + list.get(position).getItemName().length();
        SpannableStringBuilder style1 = new SpannableStringBuilder(time);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the name would also take the
        // pink colour.
        style1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.pink)), fstart1, fend1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        item_name_tv.setText(style1);
        item_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An item ID of 0 marks a doctor-defined suggestion with no detail page, so a
                // toast replaces starting YiyuanProjectDetailActivity1.
                if (list.get(position).getItemID() == 0) {
                    ToastUtils.showToast(mContext, "此项目为医生自定义项目，在系统中不存在");
                } else {
                    Intent intent = new Intent(mContext, YiyuanProjectDetailActivity1.class);
                    intent.putExtra("itemID", list.get(position).getItemID());
                    mContext.startActivity(intent);
                }

            }
        });
    }


}
