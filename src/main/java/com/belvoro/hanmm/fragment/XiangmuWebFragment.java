/*
 * Shows one project web page in this fragment's WebView, opening the server base address followed
 * by the path in the "Url" argument.
 */
package com.belvoro.hanmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.InWebView;

/**
 * A project's web page (picture-and-text details or purchase notes): the "Url" argument, a path
 * under MyUrl.URL.
 */
public class XiangmuWebFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiangmu_web, null);
        // InWebView wraps the layout's WebView together with the activity. If the "Url" key is
        // missing it falls back to "", so the base address alone is loaded.
        new InWebView((WebView) view.findViewById(R.id.xiangmu_web_wv), getActivity())
                .loadUrl(MyUrl.URL + getArguments().getString("Url", ""));
        return view;
    }
}
