/*
 * Shows the making-friends column as two lists inside one NestedScrollView: a virtual-layout list
 * of top modules and a two-column grid of cards, both fed page by page from getDatingHome. init
 * wires the lists, registers on the app bus, calls DatingHiUtil.init and asks for page 1. getData
 * keeps a page counter and a loading flag, so one request runs at a time. It also sets the card
 * footer state that the scroll listener reads. Page 1 replaces the top modules and cards, later
 * pages append cards. onDestroy unregisters from the bus.
 */
package com.pelmevex.app277290.fragment;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app277290.fragment.adapter.JiaoyouFragmentNoticeAdapter;
import com.pelmevex.app277290.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app277290.fragment.home.HomeColumnArgs;
import com.pelmevex.app277290.util.DatingHiUtil;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import api.PaiFriendService;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The home column of making friends (show_ret 21); feed_id is the feed it opens on. Its top
 * modules (the dating notice) go through JiaoyouFragmentTopAdapter, the profile cards of the feed
 * through JiaoyouFragmentAdapter in a two-column grid, a page more when the list is scrolled to its
 * end or the failed footer is tapped. A greeting picked in the cards' sheet is sent from here.
 */
public class TopJiaoYouFragment extends BaseColumnFragment {

    /**
     * The tag a PaiGreetEvent must carry to be handled here.
     */
    public static final String TAG = "TopJiaoYouFragment";
    /** The feed pages hold this many cards; a shorter page is the last. */
    public static final int PAGE_SIZE = 10;

    public JiaoyouFragmentTopAdapter topAdapter;
    public JiaoyouFragmentAdapter cardAdapter;
    /**
     * The next page to ask for. It only moves after a successful response, so after a failure the
     * same page is asked again.
     */
    private int page = 1;
    /**
     * True while a request is out, cleared in onAfter. While it is set, further getData calls do
     * nothing.
     */
    private boolean loading;

    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth, String feedId) {
        TopJiaoYouFragment fragment = HomeColumnArgs.put(new TopJiaoYouFragment(), tabId, channelId, isInChannel, channelAuth);
        fragment.getArguments().putString("feed_id", feedId);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_jiaoyou;
    }

    @Override
    public void init() {
        RecyclerView top = rootView.findViewById(R.id.rv_top_jiaoyou);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        top.setLayoutManager(layoutManager);
        topAdapter = new JiaoyouFragmentTopAdapter(mContext, top.getRecycledViewPool(), layoutManager);
        // The top list never shows a load footer, because paging happens on the card grid only.
        topAdapter.setShowFooter(false);
        top.setAdapter(topAdapter);

        RecyclerView cards = rootView.findViewById(R.id.rv_cards_jiaoyou);
        cards.setLayoutManager(new GridLayoutManager(mContext, 2));
        cardAdapter = new JiaoyouFragmentAdapter(mContext);
        // Tapping the card footer (as after a failure) asks for the next page through getData.
        cardAdapter.setLoadMoreListener(this::getData);
        cards.setAdapter(cardAdapter);

        NestedScrollView scroll = rootView.findViewById(R.id.nsv_jiaoyou);
        // The grid sits inside the scroll view, so reaching the scroll view's bottom triggers the
        // next page. It only does so while the footer holds 1104, the state set after a full page.
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (!v.canScrollVertically(1) && cardAdapter.getFooterState() == 1104) {
                getData();
            }
        });
        // Checked first so that running init again does not register the fragment a second time.
        if (!MyApplication.getBus().isRegistered(this)) MyApplication.getBus().register(this);
        DatingHiUtil.init();
        getData();
    }

    /** The next page of the feed (the first one also brings the top modules). */
    public void getData() {
        if (loading) return;
        loading = true;
        // For later pages, the footer shows state 1103 while the request is out. Page 1 leaves the
        // footer as it is.
        if (page > 1) cardAdapter.setFooterState(1103);
        // The callback uses this copy to choose between replacing and appending, and to set the
        // next page.
        final int asked = page;
        RetrofitClient.getInstance().creatBaseApi(PaiFriendService.class).getDatingHome(tabId, asked)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        ModuleDataEntity.DataEntity data = response.getData();
                        // Page 1 sets up the column's module data, replaces the top modules and
                        // re-attaches close listeners to each notice adapter found. The card data
                        // is then replaced rather than appended.
                        if (asked == 1) {
                            setupModuleData(data);
                            topAdapter.setData(data.getTop());
                            List<JiaoyouFragmentNoticeAdapter> notices = topAdapter.findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
                            for (JiaoyouFragmentNoticeAdapter notice : notices) {
                                // Closing a notice removes it from the top list.
                                notice.setOnCloseListener(() -> topAdapter.removeNoticeAdapter());
                            }
                            cardAdapter.setData(data);
                        } else {
                            cardAdapter.addData(data);
                        }
                        // Example: an answer for page 2 moves page to 3.
                        page = asked + 1;
                        // A feed shorter than PAGE_SIZE, say 7 cards, sets 1105, and the scroll
                        // listener stops asking. Exactly 10 sets 1104, so the next bottom reached
                        // asks again.
                        cardAdapter.setFooterState(data.getFeed().size() < PAGE_SIZE ? 1105 : 1104);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // A failure sets 1106 and leaves page unchanged, so a footer tap retries
                        // the same page.
                        cardAdapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        cardAdapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        // The flag is cleared here rather than in onSuc, so it is also released
                        // after a failure.
                        loading = false;
                        onDataLoaded();
                    }
                });
    }

    /** The greeting picked in the sheet the cards opened. */
    public void onEvent(PaiGreetEvent event) {
        // Events with another tag belong to other screens and are ignored.
        if (TAG.equals(event.getTag())) {
            DatingHiUtil.sendHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
