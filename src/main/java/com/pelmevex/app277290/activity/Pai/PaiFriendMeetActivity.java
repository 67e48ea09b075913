/*
 * Deals a stack of profile cards and records each like or skip on the server. getData loads a page
 * into cards, resets the drag view and calls showState. Each swipe calls choose for the swiped
 * card. When the stack runs out, onCardsEmpty either loads the next page or shows the panel for an
 * empty stack. Normal paging uses the last card's user id as a cursor, while meeting again pages
 * by number, and lastPage (the latest response) decides both whether more pages exist and which
 * empty-state panel appears.
 */
package com.pelmevex.app277290.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.EditPersonInfoActivity;
import com.pelmevex.app277290.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app277290.activity.PairSuccessActivity;
import com.pelmevex.app277290.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app277290.fragment.pai.adapter.PaiFriendMeetAdapter;
import com.pelmevex.app277290.wedgit.DragCardsView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.PaiFriendService;
import butterknife.ButterKnife;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The meet cards of the older dating page: the server's cards in a drag stack (PaiFriendMeetAdapter);
 * a swipe or the buttons like or skip the top card on the server, a mutual like opens the pair
 * screen. With no card left it shows why: meeting closed (tips), profile incomplete (edit), the
 * day's choices used (VIP offer or meet again), or nobody left.
 */
public class PaiFriendMeetActivity extends BaseActivity implements DragCardsView.OnCardSwipeListener {

    public Toolbar tool_bar;
    public TextView tvTitle;
    public RelativeLayout rl_finish;
    public DragCardsView mDragCardsView;
    public ImageView btn_dislike;
    public ImageView btn_like;
    public RelativeLayout rl_time;
    public TextView tv_time;
    public Button btn_open_vip_card;
    public Button btn_again;
    public RelativeLayout rl_edit;
    public Button btn_edit;
    public ImageView ivPaiFriend;
    public RelativeLayout rl_tips;
    public TextView tv_tips;
    public RelativeLayout rl_nodata;
    public ImageView iv_magnifying_glass;
    public ImageView sdw_edit_data;
    public ViewStub iv_pai_friend_meet;

    /**
     * Refilled in place for every page, after which the adapter is told the data changed;
     * positions from onCardSwiped index into this list.
     */
    private final List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cards = new ArrayList<>();
    private PaiFriendMeetAdapter adapter;
    /**
     * Null before the first successful load; showState and onCardsEmpty read its flags.
     */
    private PaiFriendMeetEntity.PaiFriendMeetData lastPage;
    /** Meeting again: the cards skipped before, and choices made in mode 2. */
    private boolean again;
    /**
     * Advanced only while again is true (in onCardsEmpty); normal paging relies on the lastUserId
     * cursor instead.
     */
    private int page = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_meet);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.pai_friend_meet_title);
        adapter = new PaiFriendMeetAdapter(this, cards);
        mDragCardsView.setAdapter(adapter);
        mDragCardsView.setOnCardSwipeListener(this);
        rl_finish.setOnClickListener(v -> finish());
        btn_like.setOnClickListener(v -> mDragCardsView.like());
        btn_dislike.setOnClickListener(v -> mDragCardsView.dislike());
        btn_open_vip_card.setOnClickListener(v -> startActivity(new Intent(this, PayMakeFriendsActivity.class)));
        // Switches to meeting again for the rest of this screen's life, since nothing sets again
        // back to false; paging restarts from 1.
        btn_again.setOnClickListener(v -> {
            again = true;
            page = 1;
            getData(0);
        });
        btn_edit.setOnClickListener(v -> {
            Intent intent = new Intent(this, EditPersonInfoActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        });
        getData(0);
    }

    /** A page of cards: after lastUserId, or (meeting again) the page-th of the skipped ones. */
    public void getData(int lastUserId) {
        PaiFriendService service = RetrofitClient.getInstance().creatBaseApi(PaiFriendService.class);
        // Meeting again ignores lastUserId and asks by page number.
        Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call = again ? service.getPaiMeetListAgain(page) : service.getPaiMeetList(page, lastUserId);
        call.enqueue(new ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response) {
                lastPage = response.getData();
                cards.clear();
                // With meet_allow 0 the cards stay empty even if a list came back, so showState
                // shows the closed tip.
                if (lastPage != null && lastPage.getMeet_allow() != 0 && lastPage.getList() != null) {
                    cards.addAll(lastPage.getList());
                }
                adapter.notifyDataSetChanged();
                // The drag view restarts on the new cards before showState reads its top position.
                mDragCardsView.reset();
                showState();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int httpCode) {
                rl_tips.setVisibility(View.VISIBLE);
                tv_tips.setText(R.string.http_request_failed);
                // A tap retries with the same cursor; the listener is removed first, so a second
                // tap cannot send a second request.
                rl_tips.setOnClickListener(v -> {
                    rl_tips.setOnClickListener(null);
                    rl_tips.setVisibility(View.GONE);
                    getData(lastUserId);
                });
            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response, int ret) {
                rl_tips.setVisibility(View.VISIBLE);
                tv_tips.setText(response.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Cards while any is left; else the reason there is none. */
    private void showState() {
        // A negative top position means no card is left in the stack.
        boolean empty = mDragCardsView.getTopPosition() < 0;
        // Every panel is hidden first, so at most one of them is shown below.
        rl_tips.setVisibility(View.GONE);
        rl_edit.setVisibility(View.GONE);
        rl_time.setVisibility(View.GONE);
        rl_nodata.setVisibility(View.GONE);
        mDragCardsView.setVisibility(empty ? View.GONE : View.VISIBLE);
        btn_like.setVisibility(empty ? View.GONE : View.VISIBLE);
        btn_dislike.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Nothing more to show when cards remain or when no page was ever loaded.
        if (!empty || lastPage == null) return;
        // The checks run in this order and the first flag that is 0 wins; for example, meet_allow
        // 1, is_full 1 and login_vip 0 show the used-up panel.
        if (lastPage.getMeet_allow() == 0) {
            rl_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(R.string.pai_friend_meet_closed);
        } else if (lastPage.getIs_full() == 0) {
            rl_edit.setVisibility(View.VISIBLE);
        } else if (lastPage.getLogin_vip() == 0) {
            rl_time.setVisibility(View.VISIBLE);
            tv_time.setText(R.string.pai_friend_meet_used_up);
        } else {
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCardSwiped(int position, boolean liked) {
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList card = cards.get(position);
        // A like is sent as type 1 and a skip as type 0.
        choose(card.getUser_id(), liked ? 1 : 0);
    }

    @Override
    public void onCardsEmpty() {
        // Any have_more value other than 1 ends the stack and shows why it is empty.
        if (lastPage != null && lastPage.getHave_more() == 1) {
            // Meeting again moves to the next page number; in both modes the last card's user id
            // is passed, and only the normal request uses it.
            if (again) page++;
            getData(cards.get(cards.size() - 1).getUser_id());
        } else {
            showState();
        }
    }

    private void choose(int userId, int type) {
        // The last argument is 2 while meeting again and 1 otherwise.
        RetrofitClient.getInstance().creatBaseApi(PaiFriendService.class).chooseFriend(userId, type, 1, again ? 2 : 1)
                .enqueue(new ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response) {
                        PaiFriendChooseEntity.PaiFriendChooseData it = response.getData();
                        // The pair screen opens only when like_yet is 1, is_like_both is 0 and a
                        // like name came back; any other reply shows nothing.
                        if (it != null && it.getLike_yet() == 1 && it.getIs_like_both() == 0 && !TextUtils.isEmpty(it.getLike_name())) {
                            Intent intent = new Intent(mContext, PairSuccessActivity.class);
                            intent.putExtra("uid", it.getUid());
                            intent.putExtra("name", it.getLike_name());
                            intent.putExtra("avatar", it.getUser_icon());
                            intent.putExtra("isJoin", it.getIs_join());
                            intent.putExtra("age", it.getAge());
                            intent.putExtra("distance", it.getDistance());
                            intent.putExtra("height", it.getHeight());
                            startActivity(intent);
                        }
                    }

                    // A failed choice is dropped without any message.
                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int httpCode) {
                    }

                    // A server refusal shows the server's text in the tips panel.
                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> response, int ret) {
                        rl_tips.setVisibility(View.VISIBLE);
                        tv_tips.setText(response.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public void setAppTheme() {
    }
}
