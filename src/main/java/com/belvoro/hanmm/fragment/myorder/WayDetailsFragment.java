/*
 * Shows one web page inside a fragment. newInstance stores a journey path in the arguments,
 * onCreate reads it back, and onCreateView binds the WebView, wraps it in InWebView and loads
 * MyUrl.URL followed by that path. Because the path travels in the arguments bundle, it comes back
 * when the system recreates the fragment.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.InWebView;

public class WayDetailsFragment extends Fragment {
    private final static String JOURNEY = "journey";

    private String journey = "";
    @Bind(R.id.waydetails_wv)
    WebView waydetailsWv;

    private InWebView wv;//webview帮助类

    /**
     * The system needs this empty constructor to recreate the fragment, so the path must be passed
     * through newInstance instead.
     */
    public WayDetailsFragment() {
    }


    public static WayDetailsFragment newInstance(String journey) {
        Bundle args = new Bundle();
        args.putString(JOURNEY, journey);
        WayDetailsFragment fragment = new WayDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, journey stays the empty string and the page loaded is
            // MyUrl.URL alone.
            journey = bundle.getString(JOURNEY,"");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waydetails, null);
        ButterKnife.bind(this, view);
        wv=new InWebView(waydetailsWv,getActivity());
        wv.loadUrl(MyUrl.URL+journey);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
