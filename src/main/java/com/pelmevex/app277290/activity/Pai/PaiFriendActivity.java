/*
 * Shows a paged list of recommended users and lets the viewer greet one of them. init builds the
 * list, registers with the app's event bus and asks for the first page. After that, getData runs
 * whenever scrolling nears the end, and the scroll listener and the request callbacks share the
 * loading, hasMore and page fields. Greeting takes two steps: greet fetches the greeting choices
 * and opens a dialog tagged with TAG, and the choice comes back later as a PaiGreetEvent, which
 * onEvent turns into a send. onDestroy undoes the bus registration made in init.
 */
package com.pelmevex.app277290.activity.Pai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app277290.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.pelmevex.app277290.util.DatingHiUtil;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import java.util.ArrayList;

import api.PaiFriendService;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * Find friends (JumpUtils type 17): the server's recommended users, paged as the list nears its
 * end (PaiFriendGoddessAdapter and its footer). The adapter's handler gets what 0 to greet a user
 * (the greetings sheet, then the pick is sent) and 1103 when the failed footer is tapped (the page
 * is asked again).
 */
public class PaiFriendActivity extends BaseActivity {

    public static final String TAG = "PaiFriendActivity";

    public RecyclerView recyclerView;
    public PaiFriendGoddessAdapter adapter;
    /**
     * The next page to ask for; it grows only on success, so a failed page is requested again.
     */
    private int page = 1;
    /**
     * True while a request is pending, so the scroll listener does not start a second one.
     */
    private boolean loading;
    /**
     * Taken from the server's have_more; once it is false, scrolling stops asking for pages.
     */
    private boolean hasMore = true;

    /**
     * Bound to the main looper, so messages the adapter sends run on the UI thread; for what 0,
     * arg1 carries the user id and obj the row's data.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                PaiFriendRecommendEntity.PaiFriendRecommendData data = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                greet(msg.arg1, data);
            } else if (msg.what == 1103) {
                getData();
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend);
        ((TextView) findViewById(R.id.tv_title_pai_friend)).setText(R.string.pai_friend_title);
        findViewById(R.id.rl_finish_pai_friend).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv_pai_friend);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PaiFriendGoddessAdapter(this, new ArrayList<>(), handler);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Fires when the last visible row is within two of the end; with 20 items, a last
                // visible position of 18 is enough.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    getData();
                }
            }
        });
        MyApplication.getBus().register(this);
        DatingHiUtil.init();
        getData();
    }

    /** The next page (or the same one again after a failure). */
    public void getData() {
        // Set before the call and cleared only in onAfter.
        loading = true;
        adapter.setFooterState(1103);
        RetrofitClient.getInstance().creatBaseApi(PaiFriendService.class).getRecommendList(page)
                .enqueue(new ApiCallback<BaseEntity<PaiFriendRecommendEntity.PaiFriendRecommendPage>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendRecommendEntity.PaiFriendRecommendPage> response) {
                        PaiFriendRecommendEntity.PaiFriendRecommendPage data = response.getData();
                        adapter.addData(data.getList());
                        // Any have_more value other than 1 ends paging.
                        hasMore = data.getHave_more() == 1;
                        page++;
                        // The footer shows 1104 while more pages remain and 1105 after the last
                        // one; both failure paths set 1106.
                        adapter.setFooterState(hasMore ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendRecommendEntity.PaiFriendRecommendPage>> call, Throwable t, int httpCode) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendRecommendEntity.PaiFriendRecommendPage> response, int ret) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    private void greet(int uid, PaiFriendRecommendEntity.PaiFriendRecommendData data) {
        DatingHiUtil.getHiList(uid, (entity, state) -> {
            // The dialog opens only when the list came back with state 0 and holds at least one
            // greeting; otherwise nothing is shown.
            if (state == 0 && entity.getData() != null && !entity.getData().isEmpty()) {
                // The dialog carries TAG so that the event it posts later matches in onEvent.
                new DatingHiDialog(this, TAG).show(uid, entity.getData(), data.getAvatar(), data.getUser_name(), false);
            }
            return null;
        });
    }

    public void onEvent(PaiGreetEvent event) {
        // Events tagged by other screens' dialogs are ignored here.
        if (TAG.equals(event.getTag())) {
            DatingHiUtil.sendHi(event.getUid(), event.getNotifytext_id());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {
    }
}
