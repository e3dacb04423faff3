package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.belvoro.hanmm.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Search box for the hospital and doctor lists. "搜索" returns the typed words as
 * "searchContent" with RESULT_OK; going back returns no data, so the list stays as it is.
 */
public class SearchActivity extends AutoLayoutActivity implements View.OnClickListener {

    private EditText etContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etContent = (EditText) findViewById(R.id.search_et_content);
        findViewById(R.id.titlebar_ib_goback).setOnClickListener(this);
        findViewById(R.id.search_tv_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_tv_search) {
            Intent data = new Intent();
            data.putExtra("searchContent", etContent.getText().toString().trim());
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
