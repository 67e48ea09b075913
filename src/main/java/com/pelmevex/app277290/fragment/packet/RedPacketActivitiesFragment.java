/*
 * Lists the activity red packets from RedPacketApi.getActivityPackets in a swipe-refreshable list,
 * using an anonymous adapter over the shared packets list and the static ViewHolder. init wires
 * the views, shows loading, joins the app bus and fetches. After that, fetchPackets runs again on
 * a swipe, on each RedPacketStateEvent, on the retry tap of a failed load, and from the callback
 * passed when a packet's detail is opened. Each successful fetch replaces packets wholesale and
 * switches the loading view to empty or hidden. A failure shows its code with a retry.
 */
package com.pelmevex.app277290.fragment.packet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app277290.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import java.util.ArrayList;
import java.util.List;

import api.RedPacketApi;
import callback.ApiCallback;
import network.RetrofitClient;
import retrofit2.Call;

/**
 * The brand (activity) red packets the user received. A row waiting for its passphrase opens the
 * passphrase dialog, any other row the packet's detail; the list reloads when that detail closes or
 * a packet changes state.
 */
public class RedPacketActivitiesFragment extends BaseFragment {

    /** A packet that is received only after its passphrase is checked. */
    public static final int STATUS_WAIT_CODE = 4;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter reads this list directly; it changes only in onSuc, which is followed by
     * notifyDataSetChanged.
     */
    public final List<EnvelopeDetail> packets = new ArrayList<>();
    public final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet_activity, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final EnvelopeDetail detail = packets.get(position);
            holder.brandText.setText(detail.getBrand_name());
            holder.nameText.setText(detail.getPacketName());
            // Status 7 shows "expired", STATUS_WAIT_CODE shows "enter the passphrase to claim",
            // and any other status shows the award name followed by its unit.
            holder.statusText.setText(detail.getStatus() == 7 ? "已过期" : detail.getStatus() == STATUS_WAIT_CODE ? "输入暗号领取" : detail.getAward_name() + detail.getAward_name_unit());
            // The listener is set again on every bind because holders are recycled; detail is
            // captured per bind, so a click acts on the row's current packet.
            holder.itemView.setOnClickListener(v -> {
                if (detail.getStatus() == STATUS_WAIT_CODE) {
                    // Only the packet id goes to the dialog, which is shown in the child fragment
                    // manager with its class name as the tag.
                    new CheckCodeDialog().showDialog(detail.getId(), getChildFragmentManager(), CheckCodeDialog.class.getSimpleName());
                } else {
                    // The detail's callback refetches, so the list picks up changes made there.
                    RewardRedPackDetailActivity.navToActivity(context, detail, data -> fetchPackets());
                }
            });
        }

        @Override
        public int getItemCount() {
            return packets.size();
        }
    };

    public static RedPacketActivitiesFragment newInstance() {
        RedPacketActivitiesFragment fragment = new RedPacketActivitiesFragment();
        // An empty Bundle, so the fragment has arguments even though none are needed.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::fetchPackets);
        // The loading view stays up until the first fetch sets it to empty, hidden or failed.
        loadingView.showLoading();
        // Balanced by the unregister in onDestroy.
        MyApplication.getBus().register(this);
        fetchPackets();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any packet state change refetches the whole list; the event's contents are not read.
     */
    public void onEvent(RedPacketStateEvent event) {
        fetchPackets();
    }

    public final void fetchPackets() {
        RetrofitClient.getInstance().create(RedPacketApi.class).getActivityPackets()
                .enqueue(new ApiCallback<BaseEntity<List<EnvelopeDetail>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<EnvelopeDetail>> entity) {
                        // Cleared even when data is null, so a null payload ends as an empty list
                        // with the empty state.
                        packets.clear();
                        if (entity.getData() != null) packets.addAll(entity.getData());
                        adapter.notifyDataSetChanged();
                        // The rows are updated first; the loading view is touched only if it
                        // exists.
                        if (loadingView == null) return;
                        if (packets.isEmpty()) {
                            loadingView.showEmpty();
                        } else {
                            loadingView.dismissLoadingView();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<EnvelopeDetail>>> call, Throwable t, int httpCode) {
                        failed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<EnvelopeDetail>> entity, int ret) {
                        failed(ret);
                    }

                    @Override
                    public void onAfter() {
                        // The swipe spinner is stopped here rather than in onSuc or the failure
                        // methods.
                        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Shows the HTTP code or server ret in the failed state; tapping it shows loading and fetches
     * again. The click listener is set anew on each failure.
     */
    private void failed(int code) {
        if (loadingView == null) return;
        loadingView.showFailed(code);
        loadingView.setOnFailedClickListener(v -> {
            loadingView.showLoading();
            fetchPackets();
        });
    }

    /**
     * Holds the three text views that a row binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandText;
        public final TextView nameText;
        public final TextView statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            brandText = itemView.findViewById(R.id.tv_brand_name);
            nameText = itemView.findViewById(R.id.tv_packet_name);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
