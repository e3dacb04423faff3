/*
 * Shows one user's diary entries as a paged, pull-to-refresh list fetched from the
 * GetBeautifulStorys endpoint. onAttach reads the user ID, onCreateView binds views, registers a
 * local broadcast receiver and starts the first load, and onViewCreated attaches the adapter and
 * the pull and click listeners. Every fetch goes through loadData, whose mode decides whether the
 * shared dataList is replaced or appended to and whether pageIndex is rolled back. Tapping a row
 * opens its detail screen with code 8 and the row index, and a later broadcast with that code
 * writes updated counts and flags back into the row.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.PersonDetailsDiaryListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RijiFragment extends Fragment {

	@Bind(R.id.refresh_list_view)
	PullToRefreshListView refreshListView;

	/**
	 * Saved in onAttach and used for the adapter, toasts and starting the detail activity.
	 */
	private Context context;
	private View view;
	/**
	 * One-based page number sent to the server; it is raised before a pull-up load and lowered
	 * again when that load fails or comes back empty.
	 */
	private int pageIndex = 1;
	private String userId = "";
	/**
	 * The adapter receives this same list object, which is only cleared or appended to in place,
	 * so notifyDataSetChanged is enough to show changes.
	 */
	private List<GetBeautifulStorysEntity.DiarysBean> dataList=new ArrayList<>();
	private PersonDetailsDiaryListAdapter listAdapter;
	private BroadcastReceiver receiver;
	private String keyword;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context=context;

		// The fragment must be created with an arguments bundle; this value becomes the UserID
		// query parameter of every load.
		userId=getArguments().getString("userId");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_tiezi,null);
		ButterKnife.bind(this, view);
		// Applies changes made on the detail screen back to the matching row without reloading the
		// list.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action=intent.getAction();
				switch (action){
					case "com.belvoro.hmm.refresh":
						// Code 8 is what the row click puts in the intent, so only results coming
						// from this fragment's detail launches are handled.
						int code=intent.getIntExtra("code",-1);
						if(code==8){
							boolean attention=intent.getBooleanExtra("attention",false);
							boolean islike=intent.getBooleanExtra("islike",false);
							int viewCount=intent.getIntExtra("viewCount",-1);
							int commentCount=intent.getIntExtra("commentCount",-1);
							int goodCount=intent.getIntExtra("goodCount",-1);
							int position=intent.getIntExtra("position",-1);
							// A missing position extra reads as -1 and is ignored; otherwise it is
							// the dataList index sent by the row click.
							if(position!=-1){
								for (int i = 0; i <dataList.size() ; i++) {
									// Copies the new follow state to every row by the same author;
									// for example, if rows 0 and 3 share an author and row 3 is
									// reported, both rows change.
									if(dataList.get(i).getUserInfo().getUserID()==dataList.get(position).getUserInfo().getUserID()){
										dataList.get(i).getUserInfo().setAttention(attention);
									}
								}
								// Only the reported row gets the new counts and like flag.
								dataList.get(position).getUserInfo().setAttention(attention);
								dataList.get(position).setCommentCount(commentCount);
								dataList.get(position).setGoodCount(goodCount);
								dataList.get(position).setViewCount(viewCount);
								dataList.get(position).setLike(islike);
								listAdapter.notifyDataSetChanged();
							}
						}
						break;
					default:
						break;
				}
			}
		};
		IntentFilter filter=new IntentFilter("com.belvoro.hmm.refresh");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,filter);
		// The list is requested again from the first page each time the view is created.
		pageIndex = 1;
		loadData(ConstantEnum.INITDATA);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshListView.setDividerDrawable(null);
		// The host activity must implement OnAttentionInterface, or the cast on the next line
		// throws ClassCastException.
		listAdapter=new PersonDetailsDiaryListAdapter(dataList,context,R.layout.yishengshuo_item, ConstantEnum.PERSONDETAILSACTIVITY);
		listAdapter.setIsAttention((OnAttentionInterface) getActivity());
		refreshListView.setAdapter(listAdapter);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down always restarts at page 1 and replaces the list.
				pageIndex = 1;
				loadData(ConstantEnum.FROMPULLDOWNREFRESH);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With rows present, pull-up asks for the next page; with an empty list it falls
				// back to a full reload of page 1.
				if (dataList != null && dataList.size() > 0) {
					pageIndex++;
					loadData(ConstantEnum.FROMPULLUPTOREFRESH);
				} else {
					pageIndex = 1;
					loadData(ConstantEnum.FROMPULLDOWNREFRESH);
				}
			}
		});

		refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Click positions are offset by one from dataList, so valid positions are 1 to
				// size; position 1 opens dataList[0].
				if (position > 0 && position < dataList.size() + 1) {
					Intent intent = new Intent(context, BeautifulStoryDiaryDetailActivity.class);
					intent.putExtra("DiaryID", dataList.get(position - 1).getDiaryID());
					intent.putExtra("HospitalID", dataList.get(position - 1).getHospitalID());
					intent.putExtra("HospitalName", dataList.get(position - 1).getHospitalName());
					intent.putExtra("Address", dataList.get(position - 1).getUserInfo().getAddress());
					intent.putExtra("Stage", dataList.get(position - 1).getStage());
					intent.putExtra("isAttention", dataList.get(position - 1).getUserInfo().isAttention());
					intent.putExtra("UserID", dataList.get(position - 1).getUserInfo().getUserID());
					intent.putExtra("UserImg", dataList.get(position - 1).getUserInfo().getUserImg());
					intent.putExtra("UserName", dataList.get(position - 1).getUserInfo().getUserName());
					intent.putExtra("DiaryContent", dataList.get(position - 1).getDiaryContent());
					intent.putExtra("DiaryImgs", dataList.get(position - 1).getDiaryImgs());
					intent.putExtra("BigDiaryImgs", dataList.get(position - 1).getBigPics());
					intent.putExtra("ViewCount", dataList.get(position - 1).getViewCount());
					intent.putExtra("CommentCount", dataList.get(position - 1).getCommentCount());
					intent.putExtra("GoodCount", dataList.get(position - 1).getGoodCount());
					intent.putExtra("ItemName", dataList.get(position - 1).getItemName());
					intent.putExtra("isCollect", dataList.get(position - 1).isIsCollect());
					intent.putExtra("isLike", dataList.get(position - 1).isLike());
					intent.putExtra("UserLevel", dataList.get(position - 1).getUserInfo().getUserLeve());
					intent.putExtra("IsDaren", dataList.get(position - 1).getUserInfo().getIsDaren());
					intent.putExtra("IsTeacher", dataList.get(position - 1).getUserInfo().getIsTeacher());
					intent.putExtra("IsOfficial", dataList.get(position - 1).getUserInfo().getIsOfficial());
					intent.putExtra("isHot", dataList.get(position - 1).getIsHot());
					intent.putExtra("isTop", dataList.get(position - 1).getIsTop());
					intent.putExtra("isRecommend", dataList.get(position - 1).getIsRecommend());
					// Sent back in the refresh broadcast so the receiver can locate this row.
					intent.putExtra("position",position-1);
					intent.putExtra("code",8);
					context.startActivity(intent);
				}
			}
		});
	}

	/**
	 * isPullUp selects how the response is merged: INITDATA and FROMPULLDOWNREFRESH replace the
	 * list, and FROMPULLUPTOREFRESH appends to it.
	 */
	public void loadData(final ConstantEnum isPullUp) {
		OkHttpUtils.get().url(MyUrl.GetBeautifulStorys)
				.addParams("UserID", userId)
				.addParams("DoctorID","")
				.addParams("HFItemID","")
				.addParams("hospitalID","")
				.addParams("FItemTypeID","")
				.addParams("Type","0")
				.addParams("pageIndex",""+pageIndex).addParams("pageSize", PublicStaticData.PAGESIZE + "")
				.build()
				.execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						switch (isPullUp) {
							case FROMPULLDOWNREFRESH:
								// The field is null after onDestroyView unbinds the views, so
								// completion is skipped if the response arrives late.
								if (refreshListView != null) {
									refreshListView.onRefreshComplete();
								}
								break;
							case FROMPULLUPTOREFRESH:
								if (refreshListView != null) {
									refreshListView.onRefreshComplete();
								}
								// Undoes the increment made before a failed pull-up, so the next
								// pull-up asks for the same page again.
								pageIndex = pageIndex - 1;
								break;
							default:
								break;
						}

						// Logs only when the exception has a non-empty message.
						if(e!=null&& !TextUtils.isEmpty(e.getMessage())) {
							LogUtil.e("PersonDetailsActivityError", e.getMessage());
						}
					}

					@Override
					public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
						try {
							// isReState reports whether the server accepted the request; otherwise
							// the else branch rolls back the same way as onError.
							if (response.isReState()) {
								switch (isPullUp) {
									case FROMPULLDOWNREFRESH:
										dataList.clear();
										if (response.getReResult().getDiarys() != null) {
											dataList.addAll(response.getReResult().getDiarys());
										}
										refreshListView.onRefreshComplete();
										break;
									case FROMPULLUPTOREFRESH:
										// An empty page ends paging: pageIndex drops back (for
										// example from 3 to 2) and a "no data" toast is shown.
										if (response.getReResult().getDiarys() != null && response.getReResult().getDiarys().size() > 0) {
											dataList.addAll(response.getReResult().getDiarys());
										} else {
											pageIndex = pageIndex - 1;
											ToastUtils.showToast(context, getString(R.string.no_data));
										}
										refreshListView.onRefreshComplete();
										break;
									// The initial load starts from no refresh gesture, so there is
									// no refresh indicator to complete here.
									case INITDATA:
										dataList.clear();
										if (response.getReResult().getDiarys() != null) {
											dataList.addAll(response.getReResult().getDiarys());
										}
										break;
									default:
										break;
								}
								// The response's ReToken is passed to the adapter as the current
								// time, after any of the modes.
								listAdapter.setCurrentTime(response.getReToken());
								listAdapter.notifyDataSetChanged();
							} else {
								switch (isPullUp) {
									case FROMPULLDOWNREFRESH:
										refreshListView.onRefreshComplete();
										break;
									case FROMPULLUPTOREFRESH:
										refreshListView.onRefreshComplete();
										pageIndex = pageIndex - 1;
										break;
									default:
										break;
								}
								LogUtil.e(response.getReMessage());
							}
						} catch (Exception e) {
							ToastUtils.showToast(getActivity(), "数据解析失败");
						}
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls refreshListView, which is why onError checks it before use.
		ButterKnife.unbind(this);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
	}
}
