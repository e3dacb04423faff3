/*
 * Hosts two child pages, goods and project, inside one frame layout and switches between them by
 * hiding and showing fragments tagged "shop_goods" and "shop_project" in the activity's fragment
 * manager. onClick records the requested tab in index and restyles the two tab labels, then
 * onTextClicked applies the switch and records it in currentTabIndex. The title bar also holds a
 * back button that restores the tab bar, and a right-hand text that opens SearchFirstActivity with
 * an index chosen from the current tab.
 */
package com.belvoro.hanmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.SearchFirstActivity;
import com.belvoro.hanmm.myutils.MyStatusBarUtil;

public class ShopFragment extends Fragment {


    @Bind(R.id.home_rg)
    LinearLayout homeRg;
    @Bind(R.id.shop_fragment_tv_goods)
    TextView shopFragmentTvGoods;
    @Bind(R.id.shop_fragment_tv_project)
    TextView shopFragmentTvProject;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.shop_fragment_rl_title)
    RelativeLayout shopFragmentRlTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.shop_fragment_et_sousuo)
    EditText shopFragmentEtSousuo;
    /**
     * Slot 0 holds the goods fragment and slot 1 the project fragment, matching the values of
     * index.
     */
    private Fragment[] fragments;
    /**
     * index is the tab last asked for; currentTabIndex is the tab actually shown.
     */
    private int index=0;
    private int currentTabIndex =0;

    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shopfragment, null);
        ButterKnife.bind(this, view);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), shopFragmentRlTitle, getResources().getColor
                (R.color.colorPrimary));
        addFragment();
        return view;
    }
    private void addFragment() {
        // Looking fragments up by tag lets existing pages be reused instead of being added a
        // second time when this view is created again.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment shopGoodsFragment = fm.findFragmentByTag("shop_goods");
        Fragment shopProjectfragment = fm.findFragmentByTag("shop_project");
        FragmentTransaction trx = fm.beginTransaction();
        // Only the goods page is added at once; a new project page is just created and is added
        // the first time it is selected.
        if (shopGoodsFragment == null) {
            shopGoodsFragment = new ShopGoodsFragment();
            trx.add(R.id.shopfragment_framelayout, shopGoodsFragment, "shop_goods");
        } else {
            trx.show(shopGoodsFragment);
        }
        if (shopProjectfragment == null) {
            shopProjectfragment = new ShopProjectFragment();
        } else {
            // An existing project page is hidden so that goods always starts as the visible tab.
            trx.hide(shopProjectfragment);
        }
        fragments = new Fragment[]{shopGoodsFragment, shopProjectfragment};
        index = 0;
        currentTabIndex = 0;
        trx.commit();
    }

    public void onTextClicked() {
        // Example: on goods (0), tapping the project tab sets index to 1, so goods is hidden, the
        // project page is added with tag "shop_project" if needed and shown, and currentTabIndex
        // becomes 1. Tapping the same tab again does nothing.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getActivity().getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.shopfragment_framelayout, fragments[index], index == 0 ? "shop_goods" : "shop_project");
            }
            trx.show(fragments[index]).commit();
        }
        currentTabIndex = index;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the translucent status bar with the title bar each time this fragment is shown
        // or hidden.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), shopFragmentRlTitle, getResources().getColor
                (R.color.colorPrimary));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.shop_fragment_tv_goods, R.id.shop_fragment_tv_project, R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_fragment_tv_goods:
                index = 0;
                shopFragmentTvGoods.setBackgroundResource(R.drawable.shop_rb_goods_select);
                shopFragmentTvGoods.setTextColor(getResources().getColor(R.color.white));
                shopFragmentTvProject.setBackgroundResource(R.drawable.shop_rb_project_nor);
                shopFragmentTvProject.setTextColor(getResources().getColor(R.color.c_333333));
                break;
            case R.id.shop_fragment_tv_project:
                index = 1;
                shopFragmentTvGoods.setBackgroundResource(R.drawable.shop_rb_goods_nor);
                shopFragmentTvGoods.setTextColor(getResources().getColor(R.color.c_333333));
                shopFragmentTvProject.setBackgroundResource(R.drawable.shop_rb_project_select);
                shopFragmentTvProject.setTextColor(getResources().getColor(R.color.white));
                break;
            // Hides the back button and search field and shows the tab bar again; index is
            // unchanged, so no page switch follows.
            case R.id.titlebar_ib_goback:
                titlebarIbGoback.setVisibility(View.GONE);
                shopFragmentEtSousuo.setVisibility(View.GONE);
                homeRg.setVisibility(View.VISIBLE);
                break;
            case R.id.titlebar_tv_right_font:
                Intent intent = new Intent(getActivity(), SearchFirstActivity.class);
                // The goods tab opens the search with 3 and the project tab opens it with 0.
                if (index==0){
                    intent.putExtra("index",3);//0 商品 1 项目
                }else if (index==1){
                    intent.putExtra("index",0);//0 商品 1 项目
                }
                startActivity(intent);
                break;
        }
        // Runs after every handled click, including back and search, and only changes pages when
        // index differs from the tab shown.
        onTextClicked();
    }
}
