/*
 * Shows a list of consultation messages, and builds each row in getView from the entry's user
 * type. Doctor entries use one layout. User entries use another layout that also holds a grid of
 * attached pictures. Avatars and pictures load with Glide from paths appended to MyUrl.URL, and
 * tapping an avatar opens a profile screen for that row's user. Callers fill the single internal
 * list through add, addAll, remove and removeAll, and they redraw the list themselves.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.activity.YiShengDetailActivity;
import com.belvoro.hanmm.entity.WenzhenEntity;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NoticeDetailsListAdapter extends BaseAdapter {
    /**
     * This list is assigned once and only mutated afterwards, so it is never null here. getList
     * returns this same instance, so edits made through it change what the adapter shows.
     */
    private List<WenzhenEntity> list = new ArrayList<WenzhenEntity>();
    private Context context;

    public NoticeDetailsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public WenzhenEntity getItem(int position) {
        // getItem returns null only for an empty list. Any other position outside the list reaches
        // List.get and throws.
        return list != null && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row view is inflated on every call and the passed convertView is not reused, so
        // the picture grid never holds thumbnails left from an earlier row.
        if (list.get(position).getUserType() == ConstantEnum.DOCTOR) {
            convertView = View.inflate(context, R.layout.item_doctor_speak, null);
        } else if (list.get(position).getUserType() == ConstantEnum.USER) {
            convertView = View.inflate(context, R.layout.item_my_speak, null);
            if (list.get(position).getPicArr().size() > 0) {
                GridLayout gridLayout = (GridLayout) convertView.findViewById(R.id.grid_pic);
                for (int i = 0; i < list.get(position).getPicArr().size(); ++i) {
                    // The loop index is copied into a final local so the click listener can
                    // capture which thumbnail was tapped.
                    final int j = i;
                    // Each thumbnail is a 60 dp square, converted to pixels by Utils.dip2px, with
                    // 3 px padding on every side.
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(Utils.dip2px(context, 60), Utils.dip2px(context, 60));
                    ImageView imageView = (ImageView) View.inflate(context, R.layout.item_wenzhen_gridlayout, null);
                    imageView.setPadding(3, 3, 3, 3);
                    imageView.setLayoutParams(layoutParams);
                    Glide.with(context)
                            .load(MyUrl.URL + list.get(position).getPicArr().get(i))
                            .placeholder(R.mipmap.noimg)
                            .error(R.mipmap.noimg)
                            .into(imageView);
                    gridLayout.addView(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets the whole picture list plus the tapped index, so it
                            // can open at that picture. For example, tapping the third thumbnail
                            // passes j = 2.
                            ImageUtils.imageBrower(context, j, list.get(position).getPicArr());
                        }
                    });
                }
            }
        }

        // This second check of the user type fills the avatar on whichever layout was inflated
        // above and sends its tap to the matching profile screen.
        if (list.get(position).getUserType() == ConstantEnum.DOCTOR) {
            ImageView header = (ImageView) convertView.findViewById(R.id.iv_user_headimg);
            Glide.with(context)
                    .load(MyUrl.URL + list.get(position).getIconUrl())
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into(header);
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, YiShengDetailActivity.class);
                    // The doctor branch puts the value from getUserId under doctorID with its own
                    // type, while the user branch sends a String under UserID. Each receiving
                    // screen must read the matching type.
                    intent.putExtra("doctorID", list.get(position).getUserId());
                    context.startActivity(intent);
                }
            });
        } else if (list.get(position).getUserType() == ConstantEnum.USER) {
            ImageView header = (ImageView) convertView.findViewById(R.id.iv_user_headimg);
            Glide.with(context)
                    .load(MyUrl.URL + list.get(position).getIconUrl())
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into(header);
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonDetailsActivity.class);
                    intent.putExtra("UserID", list.get(position).getUserId() + "");
                    context.startActivity(intent);
                }
            });
        }
        TextView content = (TextView) convertView.findViewById(R.id.tv_ask_content);
        content.setText(list.get(position).getContent());
        return convertView;
    }

    /**
     * Null entries are dropped. Neither add nor addAll notifies the adapter, so callers must call
     * notifyDataSetChanged afterwards to redraw.
     */
    public void add(WenzhenEntity wenzhenEntity) {
        if (wenzhenEntity != null) {
            list.add(wenzhenEntity);
        }
    }

    public void addAll(List<WenzhenEntity> wenzhenList) {
        // A null or empty list is ignored.
        if (wenzhenList != null && wenzhenList.size() > 0) {
            list.addAll(wenzhenList);
        }
    }

    public void removeAll() {
        list.clear();
    }

    public void remove(int position) {
        // Removes by index. An index outside 0..size-1 throws IndexOutOfBoundsException.
        list.remove(position);
    }

    public List<WenzhenEntity> getList() {
        return list;
    }
}
