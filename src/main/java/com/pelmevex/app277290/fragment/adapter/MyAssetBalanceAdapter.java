/*
 * Shows a paged list of balance records with a single footer row at the last position. addData
 * appends and replaceData replaces, and both fully refresh the list. footerState chooses which
 * footer view is visible, and setFooterState rebinds only the last position, which runs
 * updateFooter. Tapping a record with a positive id opens its detail screen. In the retry state,
 * tapping retry sends message 1103 to the Handler passed to the constructor, and the handler's
 * owner decides what follows.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app277290.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {

    public final static String TAG = MyAssetBalanceAdapter.class.getSimpleName();

    public Context context;
    public LayoutInflater inflater;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;
    /**
     * Receives only the retry message sent from updateFooter.
     */
    public Handler handler;
    /**
     * Starts at 1103, so the first footer bind shows the loading spinner.
     */
    public int footerState = 1103;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The list passed in must be non-null, since addAll throws on null. The full refresh also
     * rebinds the footer.
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so an empty list still shows one row.
        return dataList.size() + 1;
    }

    // 1204 balance item, 1203 footer
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // With 3 records the count is 4, positions 0 to 2 are records and position 3 is the
        // footer.
        if (position < getItemCount() - 1) {
            viewType = 1204;
        } else {
            viewType = 1203;
        }
        return viewType;
    }

    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    public final void updateFooter(RecyclerView.ViewHolder footerHolder) {
        // The caller must pass a footer holder, or the cast throws ClassCastException.
        MyAssetBalanceFooterHolder footer = (MyAssetBalanceFooterHolder) footerHolder;
        switch (footerState) {
            case 1103:
                footer.loadingBar.setVisibility(View.VISIBLE);
                footer.loadMoreText.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.retryText.setVisibility(View.GONE);
                break;

            case 1104:
                footer.loadingBar.setVisibility(View.GONE);
                footer.loadMoreText.setVisibility(View.VISIBLE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footer.loadMoreText.setVisibility(View.GONE);
                footer.loadingBar.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.VISIBLE);
                footer.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footer.loadMoreText.setVisibility(View.GONE);
                footer.loadingBar.setVisibility(View.GONE);
                footer.noMoreText.setVisibility(View.GONE);
                footer.retryText.setVisibility(View.VISIBLE);
                // The listener is attached only when the 1106 state is bound. It stays attached
                // after the state changes, but retryText is hidden then. It sends message code
                // 1103, the same value as the loading state.
                footer.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            // A state that is not listed leaves the footer views as they were.
            default:
        }
    }

    /**
     * Clears and refills the same list instance rather than replacing it.
     */
    public void replaceData(List<MyAssetBalanceEntity.MyAssetBalanceData> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Rebinding the last position runs onBindViewHolder, which calls updateFooter with the new
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class chooses the branch. Record positions match dataList indexes because
        // the footer is always last.
        if (holder instanceof MyAssetBalanceItemHolder) {
            final MyAssetBalanceEntity.MyAssetBalanceData data = dataList.get(position);
            final MyAssetBalanceItemHolder itemHolder = (MyAssetBalanceItemHolder) holder;
            itemHolder.titleText.setText(data.getTitle());
            itemHolder.amountText.setText(data.getAmount());
            itemHolder.dateText.setText(data.getDate());
            itemHolder.balanceText.setText(data.getBalance());
            // A "-" anywhere in the amount selects color_222222, otherwise color_FFB648. For
            // example, "-5.00" gets the first color and "+5.00" the second. getAmount() must be
            // non-null.
            if (data.getAmount().contains("-")) {
                itemHolder.amountText.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                itemHolder.amountText.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }

            // The same id > 0 test gates the click below, so a row without the arrow ignores taps.
            if (data.getId() > 0) {
                itemHolder.arrowIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.arrowIcon.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike, so either hides the tips.
            if (!TextUtils.isEmpty(data.getTips())) {
                itemHolder.tipsText.setVisibility(View.VISIBLE);
                itemHolder.tipsText.setText(data.getTips());
            } else {
                itemHolder.tipsText.setVisibility(View.GONE);
            }


            itemHolder.balanceText.setText(data.getBalance());
            // The listener is set again on every bind, so a recycled row opens the record it
            // currently shows.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        // The detail screen receives the record id under "asset_detail_id".
                        intent.putExtra("asset_detail_id", data.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof MyAssetBalanceFooterHolder) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The view types come from getItemViewType: 1204 for a record and 1203 for the footer.
        switch (viewType) {
            case 1204:
                View itemView = inflater.inflate(R.layout.item_bounty_item, parent, false);
                viewHolder = new MyAssetBalanceItemHolder(itemView);
                break;
            case 1203:
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                viewHolder = new MyAssetBalanceFooterHolder(footerView);
                break;
            default:
                viewHolder = null;
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
        }
        return viewHolder;
    }

    /**
     * Holds one record row's views, found once in the constructor. rootView is the whole row and
     * takes the click.
     */
    public class MyAssetBalanceItemHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView titleText;
        public TextView amountText;
        public TextView dateText;
        public ImageView arrowIcon;
        public TextView tipsText;
        public TextView balanceText;

        public MyAssetBalanceItemHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
            this.arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arrow);
            this.amountText = (TextView) itemView.findViewById(R.id.tv_price);
            this.dateText = (TextView) itemView.findViewById(R.id.tv_date);
            this.balanceText = itemView.findViewById(R.id.tv_balance);
            this.tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
            this.rootView = itemView;
        }
    }

    /**
     * Uses the same item_footer ids as the footer holder in JiaoyouFragmentAdapter. updateFooter
     * toggles four of its five views.
     */
    public class MyAssetBalanceFooterHolder extends RecyclerView.ViewHolder {
        public TextView noMoreText;
        public TextView retryText;
        public LinearLayout footerLayout;
        public ProgressBar loadingBar;
        public TextView loadMoreText;

        public MyAssetBalanceFooterHolder(View itemView) {
            super(itemView);
            this.loadingBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            this.noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            this.retryText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            this.loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            this.footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
}
