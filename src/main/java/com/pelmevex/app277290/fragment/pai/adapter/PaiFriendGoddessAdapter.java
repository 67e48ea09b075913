/*
 * Backs a RecyclerView of recommended friend cards followed by one footer row that shows a
 * loading, load-more, no-more or retry state. Card rows are bound from the caller's dataList.
 * Tapping the greeting icon posts a Message to the supplied Handler unless the card belongs to the
 * signed-in user, and tapping the card opens PersonHomeActivity for that user. The footer's look
 * follows footerState, which callers change through setFooterState. The footer's retry text posts
 * message 1103 to the same Handler.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.pelmevex.app277290.entity.pai.PaiFriendRecommendEntity;
import com.wangjing.utilslibrary.LogUtils;
import account.LoginManager;
import image.ImageLoader;
import image.ImageOptions;

import java.util.List;

/**
 * 交友推荐列表
 */

public class PaiFriendGoddessAdapter extends RecyclerView.Adapter  {

    public static final String TAG = "PaiFriendGoddessAdapter";

    public final LayoutInflater inflater;
    /**
     * The caller's list is stored as is, so addData and clear change that same list.
     */
    public final List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    public final Context context;
    public Handler handler;

    /**
     * Footer mode: 1103 is loading, 1104 is load more, 1105 is no more data and 1106 is error with
     * retry. Any other value leaves the footer views as they were.
     */
    public int footerState = 1103;

    //设置配置的数据
    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * addData
     */
    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> datas) {
        // Null or empty pages are ignored, so they cause no full refresh.
        if (datas != null && datas.size() != 0) {
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }


    /**
     * 清空
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reserves one extra slot for the footer, so an empty list still reports 1 item. For
        // example, 10 cards give 11 positions, with the footer at position 10.
        return dataList.size() + 1;//最后一个+footer
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (type 3); every earlier position is a card (type
        // 1).
        if (position < getItemCount() - 1) {
            // 普通条目
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.item_pai_friend_recommend, parent, false);
                return new GoddessViewHolder(view);
            }
            case 3: {
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footerView);
            }
        }
        // getItemViewType only produces 1 or 3, so this branch is reached only for any other view
        // type.
        LogUtils.e(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoddessViewHolder) {
            final GoddessViewHolder goddessViewHolder = (GoddessViewHolder) holder;
            // Card positions map one to one onto dataList because the footer sits after all of
            // them.
            final PaiFriendRecommendEntity.PaiFriendRecommendData data = dataList.get(position);
            // The "" prefix makes the argument a string even when the avatar is null.
            ImageLoader.instance.display(goddessViewHolder.avatarImage, "" + data.getAvatar(), ImageOptions.instance.builder().placeholder(R.color.color_f2f2f2).error(R.mipmap.icon_pai_friend_failure).build());
            if (data.getHave_audio() == 1) {
                goddessViewHolder.voiceImage.setVisibility(View.VISIBLE);
            } else {
                goddessViewHolder.voiceImage.setVisibility(View.GONE);
            }
            // The age check below sets lineView in both of its branches, so the age decides the
            // separator's final visibility.
            if (TextUtils.isEmpty(data.getHeight())) {
                goddessViewHolder.lineView.setVisibility(View.INVISIBLE);
            } else {
                goddessViewHolder.lineView.setVisibility(View.VISIBLE);
            }
            if (data.getAvatar_type() == 2) {
                goddessViewHolder.playImage.setVisibility(View.VISIBLE);
            } else {
                goddessViewHolder.playImage.setVisibility(View.GONE);
            }
            goddessViewHolder.nameText.setText(data.getUser_name());
            goddessViewHolder.locationText.setText(data.getDistance());
            // A zero age hides both the age text and the separator.
            if ("0\u5c81".equals(data.getAge())) {
                goddessViewHolder.ageText.setVisibility(View.GONE);
                goddessViewHolder.lineView.setVisibility(View.GONE);
            } else {
                goddessViewHolder.ageText.setVisibility(View.VISIBLE);
                goddessViewHolder.lineView.setVisibility(View.VISIBLE);
                goddessViewHolder.ageText.setText(data.getAge());
            }
            goddessViewHolder.heightText.setText(data.getHeight());
            goddessViewHolder.likeNumText.setText(data.getLike_times_total());
            // Listeners are set again on every bind, so a recycled holder always acts on the data
            // at its current position.
            goddessViewHolder.hiImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the card's user id equals the signed-in user's id, a toast is shown and
                    // nothing is sent.
                    if (LoginManager.getInstance().getUserId() == data.getUser_id()) {
                        Toast.makeText(context, "\u4e0d\u80fd\u5411\u81ea\u5df1\u6253\u62db\u547c\u54e6", Toast.LENGTH_SHORT).show();
                    } else {
                        // The Handler receives what 0, the target user id in arg1 and the whole
                        // record in obj.
                        Message message = new Message();
                        message.arg1 = data.getUser_id();
                        message.what = 0;
                        message.obj = data;
                        handler.sendMessage(message);
                    }
                }
            });
            goddessViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failure to start the profile screen is caught and only printed, so the tap
                    // does not crash the list.
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(data.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }
    }

    public final void updateFooter(RecyclerView.ViewHolder holder) {
        // Callers must pass the footer holder; any other holder type fails this cast.
        final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 1103://正在加载
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1104://加载更多
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1105: //没有更多数据
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 1106:// 加载异常
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // Retry only posts 1103 to the Handler. The footer stays in the error state until
                // setFooterState is called.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        // Behaves exactly like clear.
        clear();
    }

    /**
     * These fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks up its views once at creation, so each bind only sets values. rootView is the whole
     * item and receives the open-profile tap.
     */
    public class GoddessViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public ImageView hiImage;
        public ImageView voiceImage;
        public TextView rankText;
        public TextView likeNumText;
        public TextView nameText;
        public TextView locationText;
        public TextView ageText;
        public TextView heightText;
        public View lineView;
        public View rootView;
        public ImageView playImage;

        public GoddessViewHolder(View view) {
            super(view);
            rootView = view;
            avatarImage = (ImageView) view.findViewById(R.id.iv_image);
            hiImage = (ImageView) view.findViewById(R.id.smv_hi);
            voiceImage = (ImageView) view.findViewById(R.id.iv_voice);
            rankText = (TextView) view.findViewById(R.id.tv_rank);
            likeNumText = (TextView) view.findViewById(R.id.tv_pai_like_num);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            locationText = (TextView) view.findViewById(R.id.tv_location);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);
            lineView = view.findViewById(R.id.line);
            playImage = (ImageView) view.findViewById(R.id.imv_play);
        }
    }

    /**
     * 设置Footview的状态
     *
     * @param footerStatus
     */
    public void setFooterState(int footerStatus) {
        // Only the footer position is redrawn. For example, with 10 cards, position 10 is rebound
        // and updateFooter applies the new state.
        this.footerState = footerStatus;
        notifyItemChanged(getItemCount() - 1);
    }
}
