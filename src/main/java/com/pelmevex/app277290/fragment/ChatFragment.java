/*
 * The page builds its list in initViews, registers itself on the app's bus there, and unregisters
 * in onDestroyView, so events reach it only while its view exists. refresh() is the single path
 * that fills the adapter. When signed in, it reads the conversation list from ConversationManager
 * and hands it to the adapter, then switches the loading view between empty and dismissed.
 */
package com.pelmevex.app277290.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.adapter.ChatConversationAdapter;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;

import java.util.ArrayList;
import java.util.List;

import account.LoginManager;

/**
 * The message tab's page (module type "message"): the signed-in user's conversations on this
 * device, newest first. It reloads each time it shows, on RefreshChatHistoryEvent and when a
 * message arrives (UpdateUnreadLabelEvent); signed out, or without conversations, it is empty.
 */
public class ChatFragment extends BaseHomeFragment {

    public ChatConversationAdapter adapter;

    /**
     * Puts type and title in the fragment arguments, so they survive the fragment's recreation;
     * the shown methods don't read them.
     */
    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChatConversationAdapter(context);
        recyclerView.setAdapter(adapter);
        // Paired with the unregister in onDestroyView, so both sides follow the view's lifetime
        // and a rebuilt view registers anew.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onVisible() {
        refresh();
    }

    public void refresh() {
        // Signed out, a fresh empty list is used instead of asking ConversationManager, so the
        // adapter is given no conversations.
        List<QfConversation> list = LoginManager.getInstance().isLogin()
                ? ConversationManager.INSTANCE.getConversationList() : new ArrayList<>();
        adapter.setData(list);
        // Both branches run on every refresh, so a list that empties shows the empty notice, and
        // one that fills again dismisses it.
        if (list.isEmpty()) {
            loadingView.showEmpty(false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    /**
     * Either event redoes the whole read from ConversationManager; there is no incremental update.
     */
    public void onEvent(RefreshChatHistoryEvent event) {
        refresh();
    }

    public void onEvent(UpdateUnreadLabelEvent event) {
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no event calls refresh() during or after the view's teardown.
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }
}
