/*
 * Shows one user's profile: sex, age range, a two-part address, a score, and a list of item tags
 * in a flow layout. The data comes from the host PersonDetailsActivity through a callback
 * registered in onAttach. That callback stores the bean and calls initFragmentView. onCreateView
 * binds the views and also calls initFragmentView, so the views are filled whichever of the two
 * happens last. initFragmentView returns early while the views are not bound, and the stored bean
 * is shown once they are.
 */
package com.belvoro.hanmm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends Fragment {
    @Bind(R.id.information_tv_sex)
    TextView informationTvSex;
    @Bind(R.id.information_tv_age)
    TextView informationTvAge;
    @Bind(R.id.information_tv_country)
    TextView informationTvCountry;
    @Bind(R.id.information_tv_meifen)
    TextView informationTvMeifen;
    @Bind(R.id.information_flowlayout)
    TagFlowLayout informationFlowlayout;
    private View view;

    /**
     * Backing list for the tag adapter; it is emptied and refilled on every render that has user
     * info.
     */
    private List<String> proList = new ArrayList<>();

    private NetBean.GetUserInfoListBean data;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((PersonDetailsActivity) getActivity()).setLoadUserInFor(new PersonDetailsActivity.LoadUserInFor() {
            @Override
            public void loadData(NetBean.GetUserInfoListBean bean) {
                data = bean;
                initFragmentView();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_information, null);
        ButterKnife.bind(this, view);
        initFragmentView();
        return view;
    }

    /**
     * Renders the stored bean into the views and always installs a fresh tag adapter, even when
     * there is no data yet.
     */
    public void initFragmentView() {
        if (informationTvSex == null) {
            // Views not bound yet (or already unbound); onCreateView shows the stored data later.
            return;
        }
        // Without a bean or user info, the text views keep their current text and the adapter
        // below shows whatever proList already holds, which is empty on the first render.
        if (data != null && data.getReResult().getUserInfo() != null) {
            // Clearing first keeps tags from being listed twice when both onCreateView and the
            // callback render the same bean.
            proList.clear();
            for (int i = 0; i < data.getReResult().getUserInfo().getItems().size(); i++) {
                proList.add(data.getReResult().getUserInfo().getItems().get(i));
            }
            informationTvSex.setText(data.getReResult().getUserInfo().getUserSex());
            informationTvAge.setText(data.getReResult().getUserInfo().getUserAgeRange());
            // The two address parts are joined with one space, so "A" and "B" show as "A B".
            informationTvCountry.setText(data.getReResult().getUserInfo().getAddressP() + " " + data.getReResult().getUserInfo().getAddressC());
            // Concatenating with an empty string turns the value into text before it is handed to
            // setText.
            informationTvMeifen.setText(data.getReResult().getUserInfo().getUserIntegtal() + "");
        }

        informationFlowlayout.setAdapter(new TagAdapter<String>(proList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_tv,
                        parent, false);
                // Reads the tag from proList by position; this is the same value that the adapter
                // passes in as s.
                tv.setText(proList.get(position));
                return tv;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields makes initFragmentView skip any callback that arrives after
        // the view is destroyed.
        ButterKnife.unbind(this);
    }
}
