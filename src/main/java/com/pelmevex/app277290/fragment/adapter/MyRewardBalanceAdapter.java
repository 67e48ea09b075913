/*
 * Lists reward-balance records in a RecyclerView, each row showing the sender's avatar, name and
 * VIP mark with the date, description and amount, followed by one footer row for paging state. The
 * owner loads rows with setData and addData and drives the footer with setFooterState; the
 * footer's retry tap sends message 1103 to the owner's Handler. Tapping a record opens its source,
 * a post, a Pai detail page or a routed link, chosen by the record's sourcetype.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.Forum.SystemPostActivity;
import com.pelmevex.app277290.activity.Pai.PaiDetailActivity;
import com.pelmevex.app277290.entity.my.MyRewardBalanceEntity.MyRewardBalanceData;
import com.pelmevex.app277290.util.RouteUtil;
import image.ImageLoader;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    public Context context;
    public List<MyRewardBalanceData> items;
    public final LayoutInflater inflater;
    public final int mode;
    // 1103 loading, 1104 load more, 1105 no more, 1106 load failed
    public int footerState = 1103;
    /**
     * Handler supplied by the owner; it receives message 1103 when the footer's retry text is
     * tapped.
     */
    public Handler handler;

    public MyRewardBalanceAdapter(Context context, Handler handler, int mode) {
        this.context = context;
        this.items = new ArrayList<>();
        this.handler = handler;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Expects a non-null list, since ArrayList.addAll throws NullPointerException on null; the
     * whole list is rebound after appending.
     */
    public void addData(List<MyRewardBalanceData> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 5 records give 6 rows with the footer at position 5, and
        // an empty list still shows the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below the last is a record and the last is the footer, which keeps
        // items.get(position) in onBindViewHolder in range.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * View-type ids that only need to differ from each other; onCreateViewHolder matches on them
     * to choose the layout.
     */
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;

    /**
     * Shows exactly one footer widget per known state, following the codes listed at footerState;
     * a value outside 1103 to 1106 leaves the views unchanged. The cast relies on onBindViewHolder
     * calling this only for a RewardFooterHolder.
     */
    public final void updateFooter(RecyclerView.ViewHolder holder) {
        RewardFooterHolder rewardFooterHolder = (RewardFooterHolder) holder;
        switch (footerState) {
            case 1103:
                rewardFooterHolder.noMoreText.setVisibility(View.GONE);
                rewardFooterHolder.loadMoreText.setVisibility(View.GONE);
                rewardFooterHolder.progressBar.setVisibility(View.VISIBLE);
                rewardFooterHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                rewardFooterHolder.noMoreText.setVisibility(View.GONE);
                rewardFooterHolder.progressBar.setVisibility(View.GONE);
                rewardFooterHolder.retryText.setVisibility(View.GONE);
                rewardFooterHolder.loadMoreText.setVisibility(View.VISIBLE);
                break;
            case 1105:
                rewardFooterHolder.loadMoreText.setVisibility(View.GONE);
                rewardFooterHolder.progressBar.setVisibility(View.GONE);
                rewardFooterHolder.noMoreText.setVisibility(View.VISIBLE);
                rewardFooterHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                rewardFooterHolder.loadMoreText.setVisibility(View.GONE);
                rewardFooterHolder.progressBar.setVisibility(View.GONE);
                rewardFooterHolder.noMoreText.setVisibility(View.GONE);
                rewardFooterHolder.retryText.setVisibility(View.VISIBLE);
                // The retry tap posts 1103 to the owner's handler without changing footerState;
                // the owner must call setFooterState for the footer to change.
                rewardFooterHolder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    public class RewardFooterHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView retryText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public RewardFooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            retryText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RewardItemHolder) {
            final MyRewardBalanceData item = items.get(position);
            RewardItemHolder rewardItemHolder = (RewardItemHolder) holder;
            // No loading or error image is passed here, unlike a call with ImageOptions.
            ImageLoader.Companion.display(rewardItemHolder.avatar, item.getUser().getAvatar());
            rewardItemHolder.name.setText(item.getUser().getUsername());
            rewardItemHolder.time.setText(item.getDate());
            rewardItemHolder.content.setText(item.getDesc());
            rewardItemHolder.money.setText(item.getAmount());
            // Visibility is set in both branches because holders are recycled and may still show a
            // previous row's VIP icon.
            if(item.getUser().getIs_vip() == 1){
                rewardItemHolder.vipIcon.setVisibility(View.VISIBLE);
            }else{
                rewardItemHolder.vipIcon.setVisibility(View.GONE);
            }
            rewardItemHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // sourcetype 1 opens SystemPostActivity with sourceid as "tid", 2 opens
                    // PaiDetailActivity with it as "id", 3 hands sourcelink to RouteUtil.jump, and
                    // any other value only shows a toast with the type; for example sourcetype 2
                    // with sourceid 57 opens the detail page with id "57".
                    int type = item.getSourcetype();
                    switch (type) {
                        case 1:
                            Intent topicIntent = new Intent(context, SystemPostActivity.class);
                            topicIntent.putExtra("tid", String.valueOf(item.getSourceid()));
                            context.startActivity(topicIntent);

                            break;
                        case 2:
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id", String.valueOf(item.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 3:
                            RouteUtil.jump(context,item.getSourcelink(),null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + item.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (holder instanceof RewardFooterHolder) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown viewType logs an error and returns null; getItemViewType only produces the
        // two known types.
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case TYPE_ITEM:
                itemView = inflater.inflate(R.layout.item_reward_balance, parent, false);
                holder = new RewardItemHolder(itemView);
                break;
            case TYPE_FOOTER:
                itemView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new RewardFooterHolder(itemView);
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
        }
        return holder;
    }


    /**
     * Row view references found once per inflated layout; view keeps the row root so the whole row
     * takes the click listener.
     */
    public class RewardItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView vipIcon;
        public TextView name;
        public TextView time;
        public TextView content;
        public TextView money;
        public View view;

        public RewardItemHolder(View itemView) {
            super(itemView);
            view = itemView;
            avatar = itemView.findViewById(R.id.iv_header);
            vipIcon = itemView.findViewById(R.id.imv_vip);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            content = itemView.findViewById(R.id.tv_content);
            money = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Replaces every record with the given list, which must not be null, then rebinds all rows.
     */
    public void setData(List<MyRewardBalanceData> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Only the footer position, count minus one, is notified, so record rows are not rebound;
        // with 5 records position 5 is refreshed.
        notifyItemChanged(getItemCount() - 1);
    }
}
