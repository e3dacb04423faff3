/*
 * Binds project items into item_project_list rows showing image, title, hospital, price and count.
 * Each row has one action button whose visibility and text depend on the whichFragment tab, the
 * item's order state and its item state. Tapping the button reports the row position to an
 * OnRefundClickListener, which the owner registers with setOnRefundClickListener. The list can be
 * replaced with setProjectList, and getCount and getItem treat a null or empty list as having no
 * rows. Each getView call inflates a new row, so the button always starts from the layout's own
 * visibility.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.ItemInfoEntity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.RoundRectImageView;

import java.util.List;

public class ProjectListViewAdapter extends BaseAdapter {

    /**
     * Backing data. It may be null, in which case getCount returns 0 and no rows are requested.
     */
    private List<ItemInfoEntity> projectList;

    private Context context;

    /**
     * Selects the button rules in getView. Tabs 0 and 2 apply the same order-state rules, tab 1
     * always hides the button, tabs 3 and 4 show labels only for order state 3, and any other
     * value hides it.
     */
    private int whichFragment;

    /**
     * whichFragment is not set here, so it stays 0 and the tab-0 rules apply until
     * setWhichFragment is called.
     */
    public ProjectListViewAdapter(List<ItemInfoEntity> projectList, Context context) {

        super();

        this.projectList = projectList;

        this.context = context;

    }

    public List<ItemInfoEntity> getProjectList() {

        return projectList;

    }

    /**
     * Replaces only the list reference. BaseAdapter does not watch the list, so the owner must
     * call notifyDataSetChanged before rows show the new data.
     */
    public void setProjectList(List<ItemInfoEntity> projectList) {

        this.projectList = projectList;

    }

    public int getWhichFragment() {

        return whichFragment;

    }

    /**
     * Takes effect on the next getView; rows already drawn keep their button state until they are
     * redrawn.
     */
    public void setWhichFragment(int whichFragment) {

        this.whichFragment = whichFragment;

    }

    @Override

    public int getCount() {

        // The size check makes both a null list and an empty list count as 0 rows.
        return (projectList != null && projectList.size() > 0 ? projectList.size() : 0);

    }

    @Override

    public ItemInfoEntity getItem(int position) {

        // Returns null for a null or empty list; otherwise it returns the element at position, and
        // List.get's bounds rules apply.
        return (projectList != null && projectList.size() > 0 ? projectList.get(position) : null);

    }

    @Override

    public long getItemId(int position) {

        // The row id is the position itself, so ids shift whenever items are inserted or removed.
        return position;

    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new view is inflated on each call and convertView is not used, so the GONE checks
        // below read the layout's initial visibility rather than a recycled row's.
        View view = View.inflate(context, R.layout.item_project_list, null);
        RoundRectImageView ivHeaderView = (RoundRectImageView) view.findViewById(R.id.riv_header);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_item_title);

        TextView tvHospital = (TextView) view.findViewById(R.id.tv_hospital_name);

        // The price is run through Utils.priceFormat and prefixed with ￥.
        TextView tvPrice = (TextView) view.findViewById(R.id.my_appointment_money);

        // tvOrderState is the row's single action button; every branch below changes only its
        // visibility and its text.
        TextView tvOrderState = (TextView) view.findViewById(R.id.tv_single_btn);
        TextView itemCount = (TextView) view.findViewById(R.id.tv_count_number);
        // The image URL is MyUrl.URL plus the item's picture path, and noimg shows while loading
        // and on failure.
        Glide.with(context).load(MyUrl.URL + projectList.get(position).getItemPicture()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(ivHeaderView);
        tvTitle.setText(projectList.get(position).getItemsName());

        tvHospital.setText(projectList.get(position).getHospitalName());

        tvPrice.setText("￥" + Utils.priceFormat(projectList.get(position).getPrice()));
        // The count is turned into text by string concatenation before the emptiness check, and
        // the fallback "0" applies only when that text is empty.
        itemCount.setText(TextUtils.isEmpty(projectList.get(position).getItemCount() + "") ? "0" : projectList.get(position).getItemCount() + "");
        // These three values are logged at error level on every bind, under the tags
        // whichFragment, OrderState and ItemState.
        Log.e("whichFragment", "" + whichFragment);
        Log.e("OrderState", "" + projectList.get(position).getOrderState());
        Log.e("ItemState", "" + projectList.get(position).getItemState());
        // Example: tab 0 with order state 2 and item state 1 shows 退款; tab 0 with order state 3
        // and item state 4 shows 已退款/已通过; tab 4 with order state 3 and item state 1 hides the
        // button.
        switch (whichFragment) {

            case 0:

                // Order states 1 and 4, and any state not listed, hide the button. Order state 2
                // offers 退款 only for item state 1, and order state 3 moves on to the item-state
                // labels.
                switch (projectList.get(position).getOrderState()) {
                    case 1:
                        tvOrderState.setVisibility(View.GONE);
                        break;
                    case 2:
                        // For order state 2, item states other than 0 and 1 change nothing, so the
                        // button keeps the layout's default visibility and text.
                        if (projectList.get(position).getItemState() == 0) {
                            tvOrderState.setVisibility(View.GONE);
                        } else if (projectList.get(position).getItemState() == 1) {
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("退款");
                        }
                        break;
                    case 3:
                        // Item states 2 to 5 each show a fixed refund-outcome or hospital-cancel
                        // label. An item state outside 0 to 5 leaves the button as it was
                        // inflated.
                        switch (projectList.get(position).getItemState()) {
                            case 0:
                                tvOrderState.setVisibility(View.GONE);
                                break;
                            // This branch is reached only when the item state is 1, so the 退款 path
                            // runs.
                            case 1:
                                if (projectList.get(position).getItemState() == 0) {
                                    tvOrderState.setVisibility(View.GONE);
                                } else if (projectList.get(position).getItemState() == 1) {
                                    if (tvOrderState.getVisibility() == View.GONE) {
                                        tvOrderState.setVisibility(View.VISIBLE);
                                    }
                                    tvOrderState.setText("退款");
                                }
                                break;
                            case 2://2.已退款/审核中
                                // The button is made visible before its text is set, so the label
                                // shows whatever the layout's default visibility was.
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("已退款/审核中");
                                break;
                            case 3://3.已退款/未通过
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("已退款/未通过");
                                break;
                            case 4://4.已退款/已通过
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("已退款/已通过");
                                break;
                            case 5://5.医院取消订单
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("医院取消订单");
                                break;

                        }
                        break;
                    case 4:

                        tvOrderState.setVisibility(View.GONE);

                        break;
                    default:
                        tvOrderState.setVisibility(View.GONE);
                        break;
                }
                break;

            // Tab 1 never shows the button, whatever the order and item states are.
            case 1:

                tvOrderState.setVisibility(View.GONE);

                break;

            // Tab 2 applies the same rules as tab 0, case for case, down to the order-state
            // default.
            case 2:

                switch (projectList.get(position).getOrderState()) {
                    case 1:
                        tvOrderState.setVisibility(View.GONE);
                        break;
                    case 2:
                        if (projectList.get(position).getItemState() == 0) {
                            tvOrderState.setVisibility(View.GONE);
                        } else if (projectList.get(position).getItemState() == 1) {
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("退款");
                        }
                        break;
                    case 3:
                        switch (projectList.get(position).getItemState()) {
                            case 0:
                                tvOrderState.setVisibility(View.GONE);
                                break;
                            case 1:
                                if (projectList.get(position).getItemState() == 0) {
                                    tvOrderState.setVisibility(View.GONE);
                                } else if (projectList.get(position).getItemState() == 1) {
                                    if (tvOrderState.getVisibility() == View.GONE) {
                                        tvOrderState.setVisibility(View.VISIBLE);
                                    }
                                    tvOrderState.setText("退款");
                                }
                                break;
                            case 2://2.已退款/审核中
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("已退款/审核中");
                                break;
                            case 3://3.已退款/未通过
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("已退款/未通过");
                                break;
                            case 4://4.已退款/已通过
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("已退款/已通过");
                                break;
                            case 5://5.医院取消订单
                                if (tvOrderState.getVisibility() == View.GONE) {
                                    tvOrderState.setVisibility(View.VISIBLE);
                                }
                                tvOrderState.setText("医院取消订单");
                                break;

                        }
                        break;
                    case 4:

                        tvOrderState.setVisibility(View.GONE);

                        break;
                    default:
                        tvOrderState.setVisibility(View.GONE);
                        break;
                }
                break;

            // Tab 3 looks at the item state only when the order state is 3. Item state 1 offers
            // 退款, item states 2 to 5 show their labels, and any other item state hides the button.
            case 3:

                // Any order state other than 3 hides the button on this tab.
                if (projectList.get(position).getOrderState() == 3) {
                    switch (projectList.get(position).getItemState()) {
                        case 0:
                            tvOrderState.setVisibility(View.GONE);
                            break;
                        case 1:
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("退款");
                            break;
                        case 2://2.已退款/审核中
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("已退款/审核中");
                            break;
                        case 3://3.已退款/未通过
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("已退款/未通过");
                            break;
                        case 4://4.已退款/已通过
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("已退款/已通过");
                            break;
                        case 5://5.医院取消订单
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("医院取消订单");
                            break;
                        default:
                            tvOrderState.setVisibility(View.GONE);
                            break;
                    }

                } else {
                    tvOrderState.setVisibility(View.GONE);
                }

                break;

            // Tab 4 matches tab 3 except for item state 1, which hides the button. No 退款 action is
            // offered here; only refund outcomes or a hospital cancel are shown.
            case 4:

                if (projectList.get(position).getOrderState() == 3) {

                    switch (projectList.get(position).getItemState()) {
                        case 0:
                            tvOrderState.setVisibility(View.GONE);

                            break;
                        case 1:

                            tvOrderState.setVisibility(View.GONE);
                            break;
                        case 2://2.已退款/审核中
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("已退款/审核中");
                            break;
                        case 3://3.已退款/未通过
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("已退款/未通过");
                            break;
                        case 4://4.已退款/已通过
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("已退款/已通过");
                            break;
                        case 5://5.医院取消订单
                            if (tvOrderState.getVisibility() == View.GONE) {
                                tvOrderState.setVisibility(View.VISIBLE);
                            }
                            tvOrderState.setText("医院取消订单");
                            break;
                        default:
                            tvOrderState.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    tvOrderState.setVisibility(View.GONE);
                }

                break;
            // A whichFragment value outside 0 to 4 hides the button.
            default:
                tvOrderState.setVisibility(View.GONE);

                break;

        }

        // The listener is attached even when the button is GONE, but a GONE view receives no taps,
        // so onRefund fires only on rows that show a label. setOnRefundClickListener must be
        // called before any shown button is tapped, because onClick uses the field without a
        // check.
        tvOrderState.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // The position passed is the adapter row index, which is the projectList index at
                // the time this row was bound.
                onRefundClickListener.onRefund(position);

            }

        });

        return view;

    }

    /**
     * Receives button taps from every row. It is null until setOnRefundClickListener assigns it.
     */
    OnRefundClickListener onRefundClickListener;

    public void setOnRefundClickListener(OnRefundClickListener onRefundClickListener) {

        this.onRefundClickListener = onRefundClickListener;

    }

    /**
     * Implemented by the owner to act on a tap on a row's action button, given that row's
     * position.
     */
    public interface OnRefundClickListener {

        public void onRefund(int position);

    }

}
