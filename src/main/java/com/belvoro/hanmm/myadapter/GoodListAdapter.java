/*
 * Binds like-notification entries into rows and routes taps to the liked content. Each bind hides
 * the city and county fields and shows the like, date and type fields. When the list is non-empty
 * it also fills in the user name, the creation date, the avatar, and a comma-joined title list
 * with a suffix chosen by the entry's type. Tapping the personal-info area opens
 * PersonDetailsActivity for that user. Tapping the type text checks whether the source was deleted
 * and, if not, opens the diary or post detail screen with ids matching the type.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.activity.PostDetailsActivity;
import com.belvoro.hanmm.entity.GoodItemEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;

import java.util.List;

public class GoodListAdapter extends MyCommonAdapter<GoodItemEntity> {

    /**
     * The Context given to the constructor, used for Glide, the profile screen and every detail
     * Intent; the toasts use the inherited mContext instead.
     */
    private Context context;

    public GoodListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext;
    }


    /**
     * Visibility is set before the data check, so a row gets the like layout even when the list is
     * empty; its text, image and listeners are only written when the list has entries.
     */
    @Override
    public void setDate(CommentViewHolder
                                commentViewHolder, final int position) {
        // 显示“点赞”相关视图，隐藏相关城市区县
        ((TextView) commentViewHolder.FindViewById(R.id.tv_city)).setVisibility(View.GONE);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_county)).setVisibility(View.GONE);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_text_thumbs_up_me)).setVisibility(View.VISIBLE);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_text_date)).setVisibility(View.VISIBLE);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_text_type)).setVisibility(View.VISIBLE);
        commentViewHolder.FindViewById(R.id.view_border_line).setVisibility(View.GONE);


        // Guards only against a null or empty list; when entries exist, position is still assumed
        // to be a valid index.
        if (list != null && list.size() > 0) {
            // 用户名
            ((TextView) commentViewHolder.FindViewById(R.id.mefragment_tv_nickname)).setText(list.get(position).getUserName());
            // 时间
            ((TextView) commentViewHolder.FindViewById(R.id.tv_text_date)).setText(MyDateUtils
                    .timeStampToData(list.get(position).getCreateTime(), "yyyy-MM-dd"));

            // 用逗号拼接点赞的标题
            String likeTitle = "";
            // Appends each name and puts a comma after every name but the last, so ["A","B","C"]
            // gives "A,B,C", a single name gives just that name, and an empty list leaves "".
            // getLikeTitle() is called on every pass and must not return null.
            for (int i = 0; i < list.get(position).getLikeTitle().size(); i++) {
                if (i == list.get(position).getLikeTitle().size() - 1) {
                    likeTitle = likeTitle + list.get(position).getLikeTitle().get(i);
                } else {
                    likeTitle = likeTitle + list.get(position).getLikeTitle().get(i) + ",";
                }
            }

            // 设置标题与内容
            switch (list.get(position).getType()) {
                // The type picks the suffix added after the joined names; a type outside 1 to 5
                // matches no case, so the names are shown without a suffix.
                case 1:// 日记
                    likeTitle = likeTitle + "\u7684\u65e5\u8bb0";
                    break;
                case 2:// 帖子
                    likeTitle = likeTitle + "\u7684\u5e16\u5b50";
                    break;
                case 3:// 日记评论
                    likeTitle = likeTitle + "\u7684\u65e5\u8bb0\u8bc4\u8bba";
                    break;
                case 4:// 帖子评论
                    likeTitle = likeTitle + "\u7684\u5e16\u5b50\u8bc4\u8bba";
                    break;
                case 5:// 医生说评论
                    likeTitle = likeTitle + "\u7684\u533b\u751f\u8bf4\u7684\u8bc4\u8bba";
                    break;
            }
            ((TextView) commentViewHolder.FindViewById(R.id.tv_text_type)).setText(likeTitle);

            // 用户头像
            Glide.with(context)
                    .load(MyUrl.URL + list.get(position).getUserIconUrl())
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into((CircleImageView) commentViewHolder.FindViewById(R.id.mefragment_iv_avatar));


            // 个人详情页面
            commentViewHolder.FindViewById(R.id.rl_personal_info).setOnClickListener(new View.OnClickListener() {//个人信息详情
                // Opens the profile screen; the user id is sent as a String, so an id of 42
                // arrives as "42".
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonDetailsActivity.class);
                    intent.putExtra("UserID", list.get(position).getUserID() + "");
                    context.startActivity(intent);
                }
            });

            // 内容详情
            commentViewHolder.FindViewById(R.id.tv_text_type)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every case first checks getSourcestate(): 1 shows only a
                            // type-specific toast, and any other value navigates. Types 1 and 3
                            // open BeautifulStoryDiaryDetailActivity, types 2, 4 and 5 open
                            // PostDetailsActivity, and a type outside 1 to 5 does nothing on tap.
                            switch (list.get(position).getType()) {
                                case 1:// 日记

                                    // 看下被删除没
                                    if (list.get(position).getSourcestate() == 1) {
                                        ToastUtils.showToast(mContext, "\u8be5\u65e5\u8bb0\u5df2\u5220\u9664");
                                    } else {
                                        // 日记（去日记详情页面）
                                        Intent intent = new Intent(context, BeautifulStoryDiaryDetailActivity.class);
                                        intent.putExtra("whereFrom", "GoodActivity");
                                        intent.putExtra("MomentID", list.get(position).getMomentID());
                                        // Types 1 and 2 send CommentID -1, while types 3 to 5 send
                                        // getCommentID() together with the same MomentID.
                                        intent.putExtra("CommentID", -1);
                                        context.startActivity(intent);
                                    }


                                    break;
                                case 2:// 帖子


                                    // 看下被删除没
                                    if (list.get(position).getSourcestate() == 1) {
                                        ToastUtils.showToast(mContext, "\u8be5\u5e16\u5b50\u5df2\u5220\u9664");
                                    } else {
                                        // 帖子（去帖子详情页面）
                                        Intent intent2 = new Intent(context, PostDetailsActivity.class);
                                        intent2.putExtra("whereFrom", "GoodActivity");
                                        intent2.putExtra("MomentID", list.get(position).getMomentID());
                                        intent2.putExtra("CommentID", -1);
                                        // "num" is "1" for types 2 and 4 and "2" for type 5. All
                                        // three open PostDetailsActivity, so this extra is what
                                        // tells a type-5 tap apart from a type-4 tap.
                                        intent2.putExtra("num", "1");
                                        context.startActivity(intent2);
                                    }


                                    break;
                                case 3:// 日记评论
                                    // 看下被删除没

                                    if (list.get(position).getSourcestate() == 1) {
                                        ToastUtils.showToast(mContext, "\u60a8\u8bc4\u8bba\u7684\u65e5\u8bb0\u5df2\u5220\u9664");
                                    } else {
                                        // 日记（去日记详情页面）
                                        Intent intent3 = new Intent(context, BeautifulStoryDiaryDetailActivity.class);
                                        intent3.putExtra("whereFrom", "GoodActivity");
                                        intent3.putExtra("MomentID", list.get(position).getMomentID());
                                        // Same target screen and extras as type 1, except that the
                                        // real comment id replaces -1.
                                        intent3.putExtra("CommentID", list.get(position).getCommentID());
                                        context.startActivity(intent3);
                                    }


                                    break;
                                case 4:// 帖子评论
                                    // 看下被删除没

                                    if (list.get(position).getSourcestate() == 1) {
                                        ToastUtils.showToast(mContext, "\u60a8\u8bc4\u8bba\u7684\u5e16\u5b50\u5df2\u5220\u9664");
                                    } else {
                                        // 帖子（去帖子详情页面）
                                        Intent intent4 = new Intent(context, PostDetailsActivity.class);
                                        intent4.putExtra("whereFrom", "GoodActivity");
                                        intent4.putExtra("MomentID", list.get(position).getMomentID());
                                        intent4.putExtra("CommentID", list.get(position).getCommentID());
                                        intent4.putExtra("num", "1");
                                        context.startActivity(intent4);
                                    }


                                    break;
                                case 5:// 医生说评论
                                    // 看下被删除没

                                    if (list.get(position).getSourcestate() == 1) {
                                        ToastUtils.showToast(mContext, "\u60a8\u8bc4\u8bba\u7684\u533b\u751f\u8bf4\u5df2\u5220\u9664");
                                    } else {
                                        // 去医生说详情页面
                                        Intent intent4 = new Intent(context, PostDetailsActivity.class);
                                        intent4.putExtra("whereFrom", "GoodActivity");
                                        intent4.putExtra("MomentID", list.get(position).getMomentID());
                                        intent4.putExtra("CommentID", list.get(position).getCommentID());
                                        intent4.putExtra("num", "2");
                                        context.startActivity(intent4);
                                    }


                                    break;
                            }
                        }
                    });
        }

    }
}
