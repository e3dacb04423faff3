/*
 * Binds one hospital entry to a list row: its logo, name, address, an optional certification
 * badge, case and consultation counts, a strip of icons, a line of specialties and a select
 * marker. The selected state is worked out again on every bind from checkedHospitals and written
 * back onto the entry through setChecked. Taps on the marker go to the Callback, and the marker's
 * tag holds the row position. Taps on the left area open YiyuanZhuyeActivity for that hospital.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.YiyuanZhuyeActivity;
import com.belvoro.hanmm.entity.CheckHosBean;
import com.belvoro.hanmm.entity.YiyuanEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.CircleImageView;

import java.util.List;

public class NewInquiryHospitalAdapter extends MyCommonAdapter<YiyuanEntity.HospitalListBean> implements View.OnClickListener {
    private Callback mCallback;

    /**
     * The constructor stores the caller's list by reference, so entries the caller adds or removes
     * show up in the selection marks on the next bind.
     */
    private List<CheckHosBean> checkedHospitals;
    /**
     * This is a field, not a local, so it is reset to the empty string at the start of each
     * specialty build.
     */
    private String goodProject = "";

    public NewInquiryHospitalAdapter(List<YiyuanEntity.HospitalListBean> list, List<CheckHosBean> checkedHospitals, Context mContext, int layoutID, Callback callback) {
        super(list, mContext, layoutID);
        this.checkedHospitals = checkedHospitals;
        mCallback = callback;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, final int position) {
        final CircleImageView ivPic = (CircleImageView) commentViewHolder.FindViewById(R.id.hospital_iv_head);
        Glide.with(mContext).load(MyUrl.URL + list.get(position).getHospitalPic()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(ivPic);
        TextView tvName = (TextView) commentViewHolder.FindViewById(R.id.hospital_tv_name);
        tvName.setText(list.get(position).getHospitalName());
        TextView tvAddress = (TextView) commentViewHolder.FindViewById(R.id.hospital_tv_address);
        tvAddress.setText(list.get(position).getAddress());
        ImageView item_yiyuan_iv_renzheng = (ImageView) commentViewHolder.FindViewById(R.id.hospital_iv_renzheng);
        // The badge shows whenever the value is not the empty string, and that value is used as an
        // image path under MyUrl.URL. A null value also takes the visible branch.
        if (!"".equals(list.get(position).getIsAttestation())) {
            item_yiyuan_iv_renzheng.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getIsAttestation()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_yiyuan_iv_renzheng);
        } else {
            item_yiyuan_iv_renzheng.setVisibility(View.GONE);
        }
        TextView tvCase = (TextView) commentViewHolder.FindViewById(R.id.hospital_tv_case);
        tvCase.setText("案例  " + list.get(position).getCaseCount());
        TextView tvConsultation = (TextView) commentViewHolder.FindViewById(R.id.hospital_tv_consultation);
        tvConsultation.setText("咨询  " + list.get(position).getAdvisoryCount());
        LinearLayout llcons = (LinearLayout) commentViewHolder.FindViewById(R.id.hospital_ll_icons);
        // Rows are recycled, so icons added for an earlier entry must be cleared here. Without
        // this, icons would pile up with each scroll.
        llcons.removeAllViews();
        for (int i = 0; i < list.get(position).getIconsUrl().size(); i++) {
            // Empty icon paths are skipped, so no blank placeholder image is inflated for them.
            if (!"".equals(list.get(position).getIconsUrl().get(i))) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.yiyuanlist_image, null);
                ImageView iv = (ImageView) view.findViewById(R.id.yiyuanlist_image_iv);
                Glide.with(mContext).load(MyUrl.URL + list.get(position).getIconsUrl().get(i)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv);
                llcons.addView(view);
            }
        }
        LinearLayout llGoodproject = (LinearLayout) commentViewHolder.FindViewById(R.id.hospital_ll_goodproject);
        TextView tvGoodproject = (TextView) commentViewHolder.FindViewById(R.id.hospital_tv_goodproject);
        // Without this reset, text from earlier rows would carry over, because goodProject lives
        // on the adapter.
        goodProject = "";
        if (list.get(position).getBegoodat().length > 0) {
            llGoodproject.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.get(position).getBegoodat().length; i++) {
                // Each specialty is followed by two spaces, so ["A", "B"] gives "A  B  ".
                goodProject += list.get(position).getBegoodat()[i] + "  ";
            }
            tvGoodproject.setText(goodProject);
        } else {
            llGoodproject.setVisibility(View.GONE);
        }
        //默认不选中
        list.get(position).setChecked(false);
        ImageView ivChoose = (ImageView) commentViewHolder.FindViewById(R.id.hospital_iv_select);
        // A row counts as selected only when its ID matches the hospitalId of some entry in checkedHospitals.
        // The loop stops at the first match; with an empty checkedHospitals the row is unselected.
        if (checkedHospitals.size() != 0) {
            for (int i = 0; i < checkedHospitals.size(); i++) {
                if (list.get(position).getID() == checkedHospitals.get(i).getHospitalId()) {
                    list.get(position).setChecked(true);
                    ivChoose.setImageResource(R.mipmap.xuanze1);
                    break;
                } else {
                    list.get(position).setChecked(false);
                    ivChoose.setImageResource(R.mipmap.weixuanze);
                }
            }
        } else {
            list.get(position).setChecked(false);
            ivChoose.setImageResource(R.mipmap.weixuanze);
        }
        ivChoose.setOnClickListener(this);
        // The tag is the boxed row position. A Callback can read it from the view it is handed to
        // find out which entry was tapped.
        ivChoose.setTag(position);
        commentViewHolder.FindViewById(R.id.hospital_rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, YiyuanZhuyeActivity.class);
                // position is captured when the row is bound, so the click reads whatever entry
                // sits at that index at click time.
                intent.putExtra("hospetailID", list.get(position).getID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every marker click is passed on unchanged. mCallback is stored by the constructor with
        // no null check.
        mCallback.click(v);
    }

    /**
     * The owner implements this to react to marker taps, for example to update checkedHospitals
     * and refresh the list.
     */
    public interface Callback {
        void click(View view);
    }
}
