/*
 * Shows a search entry screen with hot words fetched from the server as tags and the saved search
 * history as a list. History is one comma-joined string in shared preferences under
 * "search_history", oldest first, and the list shows it reversed so the newest entry is on top. A
 * search, a tag tap or a history tap stores the keyword under "keyWords" and opens
 * SearchMainActivity, passing on the "index" extra this screen received. onClick appends new terms
 * to the stored string, the delete icon and the clear text rewrite it, and onResume reloads it so
 * changes show when the screen comes back. initData must run before the hot word request, since
 * the callback uses the list, adapter and dialog it creates.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.WordsBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchFirstActivity extends AutoLayoutActivity {
    @Bind(R.id.title_serach_ibtn_back)
    ImageButton titleSerachIbtnBack;
    @Bind(R.id.title_serach_edt)
    EditText titleSerachEdt;
    @Bind(R.id.title_serach_tv_serach)
    TextView titleSerachTvSerach;
    @Bind(R.id.serach_first_tagflaowlayout)
    TagFlowLayout serachFirstTagflaowlayout;
    @Bind(R.id.serach_first_lv_history)
    ListView serachFirstLvHistory;
    @Bind(R.id.serach_first_tv_qingchu)
    TextView serachFirstTvQingchu;
    @Bind(R.id.serach_first_history_rl)
    RelativeLayout serach_first_history_rl;
    /**
     * Built over list_words in initData; the hot word callback refills that list and then notifies
     * this adapter.
     */
    private TagAdapter tagAdapter;
    private List<WordsBean> list_words;
    /**
     * History entries newest first, the reverse of their order in searchHistory.
     */
    private List<String> list_history;
    private MyProgressDialog myProgressDialog;
    /**
     * Comma-joined history, oldest first, or "" when there is none; this is the same value stored
     * under "search_history".
     */
    private String searchHistory = "";
    /**
     * Last split of searchHistory; isHave reads it, so it must match the stored string.
     */
    private String[] array_list = new String[]{};
    /**
     * Read from the "index" extra, 0 when absent, and passed unchanged to every SearchMainActivity
     * started here.
     */
    private int index=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_first);
        // Registered here and removed on both back paths and in onDestroy, so the shared list
        // only holds this screen while it is open.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initData();
        // Must follow initData: the response callbacks use list_words, tagAdapter and
        // myProgressDialog created there.
        GetHotSeachWords();
    }

    /**
     * Loads the hot search words shown as tags.
     */
    private void GetHotSeachWords() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetHotSeachWords)
                .build()
                .execute(new GenericsCallback<NetBean.HomeYishengshuo>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(SearchFirstActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        // The progress dialog shown in initData is dismissed on failure as well as
                        // on every response.
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.HomeYishengshuo response, int id) {
                        // A wrongly typed or null result lands in the catch below, not in onError.
                        try {
                            if (response.isReState()) {
                                // A null word list leaves the current tags unchanged.
                                if (response.getReResult().getWords() != null) {
                                    list_words.clear();
                                    list_words.addAll(response.getReResult()
                                            .getWords());
                                    tagAdapter.notifyDataChanged();
                                }
                            } else {
                                ToastUtils.showToast(SearchFirstActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(SearchFirstActivity.this, "数据解析失败");
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Sets up the hot word tags and the search history list.
     */
    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();
        // index.
        index=getIntent().getIntExtra("index",0);
        list_words = new ArrayList<>();
        // Each tag is a freshly inflated TextView showing the hot word at that position in
        // list_words.
        tagAdapter = new TagAdapter<WordsBean>(list_words) {
            @Override
            public View getView(FlowLayout parent, int position, WordsBean o) {
                TextView tv = (TextView) LayoutInflater.from(SearchFirstActivity.this).inflate(R.layout.tag_tv, parent, false);
                tv.setText(list_words.get(position).getHotWordText());
                return tv;
            }
        };
        serachFirstTagflaowlayout.setAdapter(tagAdapter);
        serachFirstTagflaowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SearchFirstActivity.this, SearchMainActivity.class);
                // The keyword travels through shared preferences rather than the intent, and
                // commit writes it synchronously before the next screen starts.
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                editor.putString("keyWords",list_words.get(position).getHotWordText());
                editor.commit();
                intent.putExtra("index",index);
                startActivity(intent);
                return true;
            }
        });
        list_history = new ArrayList<>();
        //get the history string
        searchHistory = PublicStaticData.sharedPreferences.getString("search_history", "");
        // The empty string is skipped because "".split(",") returns one empty element, which would
        // show as a blank history row.
        if (!"".equals(searchHistory)) {
            array_list = searchHistory.split(",");
            // Walking backwards puts the newest entry first: stored "a,b,c" shows as c, b, a.
            for (int i = array_list.length - 1; i >= 0; i--) {
                list_history.add(array_list[i]);
            }
        }
        historyAdapter = new MyCommonAdapter<String>(list_history, this, R.layout.item_serach_hoistory) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, final int position) {
                TextView tv = (TextView) commentViewHolder.FindViewById(R.id.item_serach_history_tv);
                tv.setText(list.get(position));
                ImageView iv = (ImageView) commentViewHolder.FindViewById(R.id.item_serach_history_iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by value, so of equal entries the first one in the list goes.
                        list_history.remove(list_history.get(position));
                        notifyDataSetChanged();
                        searchHistory = "";
                        // Walking backwards restores oldest-first order: the list [c, b] becomes
                        // "b,c", with no comma after the entry at i == 0. An empty list gives "".
                        for (int i = list_history.size() - 1; i >= 0; i--) {
                            if (i == 0) {
                                searchHistory = searchHistory + list_history.get(i);
                            } else {
                                searchHistory = searchHistory + list_history.get(i) + ",";
                            }
                        }
                        // Refreshed so isHave sees the deletion; when searchHistory is "" this
                        // gives [""].
                        array_list = searchHistory.split(",");
                        SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                        editor.putString("search_history", searchHistory);
                        editor.commit();
                        // The history header is hidden once the last entry is deleted.
                        if (list_history.size() == 0) {
                            serach_first_history_rl.setVisibility(View.GONE);
                        }
                    }
                });


            }
        };
        serachFirstLvHistory.setAdapter(historyAdapter);
        serachFirstLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(SearchFirstActivity.this, SearchMainActivity.class);
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                editor.putString("keyWords",list_history.get(position));
                editor.commit();
                intent.putExtra("index",index);
                startActivity(intent);
            }
        });
        // With no saved history the whole history section starts hidden.
        if (list_history.size() == 0) {
            serach_first_history_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Whether the text in the search box is already in the saved history.
     */
    private boolean isHave() {
        // Exact, case-sensitive match against the last split of searchHistory, with no trimming.
        boolean isHave = false;
        for (int i = 0; i < array_list.length; i++) {
            if (array_list[i].equals(titleSerachEdt.getText().toString())) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    @OnClick({R.id.title_serach_ibtn_back, R.id.title_serach_tv_serach, R.id.serach_first_tv_qingchu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_serach_ibtn_back:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            case R.id.title_serach_tv_serach:
                // An empty search box stops here with a toast, and nothing is stored or opened.
                if (StringUtils.isEditTextEmpty(titleSerachEdt)) {
                    ToastUtils.showToast(this, "请输入搜索内容！");
                    return;
                }
                //close the soft keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(titleSerachEdt.getWindowToken(), 0);
                // Only new terms are stored; a repeated term keeps its old place in the history.
                if (!isHave()) {
                    // From five entries on, the oldest ones are dropped until four remain before
                    // appending: "a,bb,c,d,e" becomes "bb,c,d,e", and then ",f" is added.
                    while (searchHistory.split(",").length >= 5) {
                        searchHistory = searchHistory.substring(searchHistory.split(",")[0].length() + 1, searchHistory.length());
                    }
                    // The first entry gets no leading comma.
                    if ("".equals(searchHistory)) {
                        searchHistory = searchHistory + titleSerachEdt.getText().toString();
                    } else {
                        searchHistory = searchHistory + "," + titleSerachEdt.getText().toString();
                    }
                    SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                    editor.putString("search_history", searchHistory);
                    // array_list and list_history are not updated here; onResume rebuilds both
                    // from preferences when this screen comes back.
                    editor.commit();
                }
                //Jump to search main activity
                Intent intent = new Intent(this, SearchMainActivity.class);
                // The keyword is stored on every search, including a repeated term that was not
                // added to the history.
                SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
                editor.putString("keyWords",titleSerachEdt.getText().toString());
                editor.commit();
                intent.putExtra("index",index);
                startActivity(intent);
                break;
            case R.id.serach_first_tv_qingchu:
                // Nothing is done when the history is already empty.
                if (!"".equals(searchHistory)) {
                    SharedPreferences.Editor editor2 = PublicStaticData.sharedPreferences.edit();
                    editor2.putString("search_history", "");
                    editor2.commit();
                    searchHistory ="";
                    // Emptied so that isHave finds no match after the clear.
                    array_list =new String[0];
                    list_history.clear();
                    historyAdapter.notifyDataSetChanged();
                    if (list_history.size() == 0) {
                        serach_first_history_rl.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Assigned in initData, before onResume or any click can use it.
     */
    private MyCommonAdapter<String> historyAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared and rebuilt from preferences so that terms saved by the search
        // button appear on return.
        list_history.clear();
        //get the history string
        searchHistory = PublicStaticData.sharedPreferences.getString("search_history", "");
        if (!"".equals(searchHistory)) {
            array_list = searchHistory.split(",");
            for (int i = array_list.length - 1; i >= 0; i--) {
                list_history.add(array_list[i]);
            }
        }
        // Unlike initData, this branch also shows the section again when it was hidden and entries
        // now exist.
        historyAdapter.notifyDataSetChanged();
        if (list_history.size() == 0) {
            serach_first_history_rl.setVisibility(View.GONE);
        } else {
            serach_first_history_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Covers finishing paths other than the back button and the back key, which remove the
        // activity themselves.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here, not key repeats, and the key still goes to
        // the superclass for the usual back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
