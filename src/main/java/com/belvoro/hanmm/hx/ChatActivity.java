/*
 * Runs a one-to-one text chat screen. onCreate takes the peer's account from the intent and binds
 * the list to the message list that the chat client returns for that conversation. The adapter
 * keeps that same list object. After a send, onClick only calls notifyDataSetChanged to redraw it.
 * Messages that arrive while the screen is open appear only when the list is redrawn.
 */
package com.belvoro.hanmm.hx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

/**
 * Text chat with the chat account in the "userId" extra, titled with the "userName" extra. The
 * list shows the conversation kept by the chat client; a sent message is added to it.
 */
public class ChatActivity extends AutoLayoutActivity implements View.OnClickListener {

    private String userId;
    private String userName;
    private List<EMMessage> messages;
    private MyCommonAdapter<EMMessage> adapter;
    private EditText etContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The account ID comes from the Constant.EXTRA_USER_ID key. The display name comes from
        // the literal "userName" key.
        userId = getIntent().getStringExtra(Constant.EXTRA_USER_ID);
        userName = getIntent().getStringExtra("userName");
        ((TextView) findViewById(R.id.titlebar_tv_title)).setText(userName);
        findViewById(R.id.titlebar_ib_goback).setOnClickListener(this);
        findViewById(R.id.chat_tv_send).setOnClickListener(this);
        etContent = (EditText) findViewById(R.id.chat_et_content);

        // The conversation is looked up by the peer's account ID. The list it returns is the one
        // both the adapter and the later sends work on.
        messages = EMClient.getInstance().chatManager().getConversation(userId);
        // Each message is shown in a platform single-text row as "sender：text".
        adapter = new MyCommonAdapter<EMMessage>(messages, this, android.R.layout.simple_list_item_1) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                // Messages from this side are marked "我", the others carry the chat's title.
                String from = userId.equals(list.get(position).getFrom()) ? userName : "我";
                ((TextView) commentViewHolder.FindViewById(android.R.id.text1)).setText(from + "：" + list.get(position).getText());
            }
        };
        ((ListView) findViewById(R.id.chat_lv)).setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Only the back button and the send button are registered, so any click other than back is
        // treated as send.
        if (view.getId() == R.id.titlebar_ib_goback) {
            finish();
            return;
        }
        String content = etContent.getText().toString();
        // An empty input sends nothing and leaves the list as it is.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The text message is addressed to the same userId whose conversation is shown.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, userId));
        etContent.setText("");
        // The adapter holds the conversation list by reference, so a redraw is all it takes to
        // show the new message.
        adapter.notifyDataSetChanged();
    }
}
