/*
 * Shows video posts as a vertical pager and plays the page that settles on the shared
 * PlayerManager player. onCreateView wires the list and starts a refresh, and each idle scroll
 * runs onPageSettled, which calls play for a new position and load(false) near the end. load keeps
 * cursor as the offset of the next page and moves it on by the number of rows each response
 * brings. playingPosition ties play, share and onAdFail together, and the static playerState,
 * written by the player's state listener, tells onResume whether to restart. onDestroyView stops
 * the player and nulls adapter, so late callbacks return early.
 */
package com.pelmevex.app277290.fragment.pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app277290.wedgit.DragOutLayout;
import com.pelmevex.app277290.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import java.util.List;

import account.LoginManager;
import api.SideVideoApi;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import callback.ApiCallback;
import network.RetrofitClient;
import player.PlayerManager;
import retrofit2.Call;

/**
 * The video detail list: one full-screen page per post (NewDetailVideoAdapter), paged from the
 * server as the user swipes; the page that settles plays, the others stop. Ad rows the ad network
 * leaves unfilled are taken out.
 */
public class NewDetailVideoFragment extends Fragment implements NewDetailVideoAdapter.AdFailCallback {

    /** The player state (IPlayer: 3 started, 4 paused ...) of the video playing now. */
    public static int playerState;

    /**
     * These views are set by ButterKnife.bind in onCreateView and cleared by unbind in
     * onDestroyView; circle_task_progress is handed on to the adapter.
     */
    public RecyclerView recyclerView;
    public FrameLayout flBack;
    public FrameLayout flShare;
    public LinearLayout llTop;
    public FrameLayout flContent;
    public ProgressBar progressBar;
    public DragOutLayout dragOutLayout;
    public RelativeLayout titleLayout;
    public CircleTaskProgress circle_task_progress;

    public NewDetailVideoAdapter adapter;
    public LinearLayoutManager layoutManager;
    private Unbinder unbinder;
    /**
     * mode and the three first-target values are read once in onCreate and sent unchanged with
     * every page request.
     */
    private int mode;
    private int firstTargetType;
    private String firstTargetId;
    private int firstRelateId;
    /** The offset the next page is asked from ("0": the first). */
    private String cursor = "0";
    /**
     * loading stops a second request while one is out, and is cleared in onAfter; noMore is set by
     * an empty page and only blocks non-refresh loads.
     */
    private boolean loading;
    private boolean noMore;
    /** The adapter position playing (-1: none). */
    private int playingPosition = -1;

    /** The fragment for the extras a link to the list carries (mode, first_target_type/_id/relate_id, mCursor). */
    public static NewDetailVideoFragment newInstance(Bundle extras) {
        NewDetailVideoFragment fragment = new NewDetailVideoFragment();
        // The new Bundle makes the arguments the fragment's own, and null extras give an empty
        // one, so onCreate falls back to its defaults.
        fragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mode = args.getInt("mode", 3);
        firstTargetType = args.getInt("first_target_type", 0);
        // A link gives first_target_id as text; without one it is the number 0.
        Object targetId = args.get("first_target_id");
        firstTargetId = targetId == null ? "0" : String.valueOf(targetId);
        firstRelateId = args.getInt("first_relate_id", 0);
        // An empty or absent mCursor leaves the starting offset at "0".
        if (!TextUtils.isEmpty(args.getString("mCursor"))) cursor = args.getString("mCursor");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper stops each fling on one whole page, so the idle state means a single
        // page fills the screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new NewDetailVideoAdapter(getContext(), recyclerView, circle_task_progress, getActivity(), getChildFragmentManager(), this);
        // Both share entry points use playingPosition, and share ignores -1, so nothing happens
        // before a page has played.
        adapter.setClickListener(v -> share(playingPosition));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Reacting only to idle keeps pages passed mid-swipe from starting playback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onPageSettled();
            }
        });
        flBack.setOnClickListener(v -> requireActivity().finish());
        flShare.setOnClickListener(v -> share(playingPosition));
        // The adapter is still empty here, so this refresh asks from cursor, which is the mCursor
        // offset when one was given.
        load(true);
        return view;
    }

    /** The next page of the list; refresh asks from the first offset and replaces the list. */
    public void load(boolean refresh) {
        // A refresh ignores noMore, because it starts the list again.
        if (loading || (!refresh && noMore)) return;
        loading = true;
        String from = refresh ? "0" : cursor;
        // Example: the first refresh with mCursor "20" and no rows asks from "20"; a refresh once
        // rows are shown asks from "0".
        if (refresh && adapter.getItemCount() == 0) from = cursor;
        // start is kept for the callback, which needs the offset this request was made from.
        final String start = from;
        RetrofitClient.getInstance().create(SideVideoApi.class)
                .getVideoList(mode, firstTargetType, firstTargetId, firstRelateId, from)
                .enqueue(new ApiCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiNewDetailEntity>> entity) {
                        // After onDestroyView the adapter is null, so a late response is dropped.
                        if (adapter == null) return;
                        List<PaiNewDetailEntity> rows = entity.getData();
                        int count = rows == null ? 0 : rows.size();
                        // An empty page sets noMore and any non-empty one clears it again.
                        noMore = count == 0;
                        if (refresh) {
                            adapter.replaceData(rows == null ? java.util.Collections.emptyList() : rows);
                            playingPosition = -1;
                            // cursor must hold decimal digits, as parseInt reads it; example:
                            // start "20" with 10 rows gives "30".
                            cursor = String.valueOf(Integer.parseInt(start) + count);
                            // Posting waits for the new rows to be laid out; with playingPosition
                            // at -1, the top page plays even when its index equals the old one.
                            recyclerView.post(() -> onPageSettled());
                        } else if (count > 0) {
                            adapter.addData(rows);
                            // Example: cursor "30" plus 10 more rows gives "40"; an empty page
                            // leaves cursor as it was.
                            cursor = String.valueOf(Integer.parseInt(cursor) + count);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int httpCode) {
                        // A failed call shows a fixed network message; the spinner is hidden in
                        // onAfter.
                        toast("加载失败，请检查网络");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> entity, int ret) {
                        // A non-success ret shows the server's text, and toast skips it when that
                        // text is empty.
                        toast(entity.getText());
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        if (progressBar != null) progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /** The page shown now: it plays, and the next page is asked for when the list is near its end. */
    public void onPageSettled() {
        if (layoutManager == null) return;
        // A fully visible page is preferred; while none is, the first partly visible one is used.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) return;
        // Settling again on the page that plays does not restart it.
        if (position != playingPosition) play(position);
        // Example: with 10 items, settling on position 8 or 9 asks for the next page, since 8 >=
        // 10 - 2.
        if (position >= adapter.getItemCount() - 2) load(false);
    }

    /** Plays the video of the page at position on the shared player (ad pages play nothing). */
    public void play(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // With no video holder here (an ad page, or a position not laid out) the player stops, but
        // the position is still recorded so settling on it again does nothing.
        if (!(holder instanceof NewDetailVideoAdapter.VideoViewHolder)) {
            PlayerManager.INSTANCE.stop();
            playingPosition = position;
            return;
        }
        NewDetailVideoAdapter.VideoViewHolder videoHolder = (NewDetailVideoAdapter.VideoViewHolder) holder;
        AliyunRenderView view = videoHolder.videoView;
        playingPosition = position;
        // Each listener checks that the holder still sits at playingPosition, so callbacks from a
        // page that was left or recycled neither change playerState nor start playback.
        view.setOnStateChangedListener(state -> {
            if (playingPosition >= 0 && playingPosition == videoHolder.getAdapterPosition()) playerState = state;
        });
        view.setOnPreparedListener(() -> {
            if (playingPosition >= 0 && playingPosition == videoHolder.getAdapterPosition()) PlayerManager.INSTANCE.start();
        });
        view.setOnRenderingStartListener(() -> {
            videoHolder.cover.setVisibility(View.GONE);
            videoHolder.loading.setVisibility(View.GONE);
        });
        view.setOnErrorListener(error -> videoHolder.loading.setVisibility(View.GONE));
        videoHolder.playIcon.setVisibility(View.GONE);
        // The spinner stays until the first frame renders or an error comes.
        videoHolder.loading.setVisibility(View.VISIBLE);
        // The shared player is set up on this page's view before the source is given; playback
        // starts from the prepared listener, not here.
        PlayerManager.INSTANCE.init(getContext(), view, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        UrlSource source = new UrlSource();
        source.setUri(adapter.getPlayUrl(position));
        PlayerManager.INSTANCE.setSource(source);
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /** An ad slot the ad network left unfilled is taken out of the list. */
    @Override
    public void onAdFail(int position) {
        // A position outside the list is ignored.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return;
        // Only rows whose view type is 501 are taken out.
        if (adapter.getItemViewType(position) != 501) return;
        adapter.removeItem(position);
        // Example: with position 5 playing, removing 3 moves playback to 4; removing 5 itself
        // clears it and plays whatever page now settles.
        if (position == playingPosition) {
            playingPosition = -1;
            recyclerView.post(this::onPageSettled);
        } else if (position < playingPosition) {
            playingPosition--;
        }
    }

    /** Shares the post at position: its text and the link that opens it in the app. */
    private void share(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) return;
        PaiNewDetailEntity entity = adapter.getItem(position);
        // The link uses the app_name_pinyin string as its scheme and the post's target_type and
        // target_id as its query.
        String link = getString(R.string.app_name_pinyin) + "://smallvideos?target_type=" + entity.getTarget_type()
                + "&target_id=" + entity.getTarget_id();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, entity.getContent() + " " + link);
        startActivity(Intent.createChooser(send, "分享到"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from signing in for a like or a follow: the list is asked again with the user's state.
        if (adapter != null && (adapter.isLoginPending() || adapter.isFollowLoginPending())) {
            adapter.resetFlags();
            if (LoginManager.getInstance().isLogin()) load(true);
        } else if (playerState == IPlayer.paused && playingPosition >= 0) {
            PlayerManager.INSTANCE.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerManager.INSTANCE.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // playerState is static, so it is reset to idle here, and a paused state does not carry
        // into the next view.
        PlayerManager.INSTANCE.stop();
        playerState = IPlayer.idle;
        if (unbinder != null) unbinder.unbind();
        // A null adapter makes load callbacks, share and onAdFail return early.
        adapter = null;
    }

    private void toast(String text) {
        // Nothing shows when the fragment has no context or the text is empty.
        if (getContext() != null && !TextUtils.isEmpty(text)) Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
