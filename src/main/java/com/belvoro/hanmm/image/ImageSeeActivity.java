/*
 * Shows a grid of thumbnails whose paths arrive as intent extras, and opens ImagePagerActivity at
 * the tapped position to show the larger versions. The images list feeds the grid and the
 * bigImages list goes to the pager, so the two lists must match by index.
 */
package com.belvoro.hanmm.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.MyImageView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageSeeActivity extends AutoLayoutActivity {
    private final String TAG="ImageSeeActivity";
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.image_see_gv)
    GridView imageSeeGv;

    private List<String> bigImagesLists;
    private List<String> imagesLists;

    private MyCommonAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_see);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titlebarTvTitle.setText("相册");
        // Both extras must be present: the log line below calls size on bigImagesLists, and the
        // grid adapter reads imagesLists.
        bigImagesLists = (List<String>) getIntent().getSerializableExtra("bigImages");
        imagesLists = (List<String>) getIntent().getSerializableExtra("images");

        // Logs the count, followed by the first path when there is one; three images log as 3
        // immediately followed by the first entry's path.
        LogUtil.e(TAG,bigImagesLists.size()+(bigImagesLists.isEmpty()?"":bigImagesLists.get(0)));

        adapter = new MyCommonAdapter<String>(imagesLists, ImageSeeActivity.this, R.layout.item_beautiful_story_image) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, final int position) {
                MyImageView miv = commentViewHolder.FindViewById(R.id.item_beautiful_story_image);
                // Paths are relative and get MyUrl.URL as a prefix; the noimg drawable shows while
                // an image loads and stays if loading fails.
                Glide.with(ImageSeeActivity.this).load(MyUrl.URL+imagesLists.get(position)).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(miv);
            }
        };
        imageSeeGv.setAdapter(adapter);


        imageSeeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position indexes the big-image list, and the cast requires that extra
                // to have been sent as an ArrayList.
                imageBrower(position,(ArrayList<String>)bigImagesLists);
            }
        });
    }

    protected void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // Sends the whole list plus the tapped index; tapping the third cell, for example, sends
        // index 2.
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        this.startActivity(intent);
    }

    @OnClick(R.id.titlebar_ib_goback)
    public void onClick() {
        // Handler for the back button, which the view binder wires with debouncing; it closes the
        // screen.
        finish();
    }
}
