/*
 * Feeds a RecyclerView with dating profile cards followed by a single footer row at the last
 * position. setData replaces the cards and addData appends them, converting each module feed item
 * into a DatingHomeHeaderEntity. The footer's look comes from footerState, and setFooterState
 * refreshes it through a payload so that only the footer views change. Tapping a card opens the
 * profile screen. Tapping the greeting icon requires login, copies the card's profile into the
 * clicked* fields and calls sendHi. Under a GridLayoutManager the footer spans the whole row.
 */
package com.pelmevex.app277290.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.DatingHomeActivity;
import com.pelmevex.app277290.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app277290.entity.pai.PaiHiEntity;
import com.pelmevex.app277290.util.DatingHiUtil;
import com.pelmevex.app277290.util.RouteUtil;
import com.pelmevex.app277290.wedgit.dialog.DatingHiDialog;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import account.LoginManager;
import image.ImageLoader;
import image.ImageOptions;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    public static final int ITEM_TYPE = 1;
    public static final int FOOTER_TYPE = 2;

    /**
     * Starts at 1107, which hides every footer view until setFooterState supplies another state.
     */
    public int footerState = 1107;
    /**
     * Card i sits at adapter position i, and position dataList.size() is the footer. The list is
     * public, so edits made to it directly are not announced to the RecyclerView.
     */
    public List<DatingHomeHeaderEntity> dataList = new ArrayList<>();
    public Context context;
    public JiaoyouLoadMoreListener loadMoreListener;
    /**
     * These hold the profile of the last card whose greeting icon was tapped. The click handler
     * writes them just before sendHi copies them.
     */
    public String clickedAvatar;
    public String clickedUsername;
    public boolean clickedVip;

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the converted entries and announces only the new range. For example, with 10 cards
     * and a feed of 5, the list grows to 15 and the range starts at 10 with a count of 5. The
     * footer moves from 10 to 15 without being rebound. An empty feed announces a range of 0.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        List<ModuleItemEntity> feed = data.getFeed();
        for (ModuleItemEntity item : feed) {
            DatingHomeHeaderEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            dataList.add(entity);
        }
        notifyItemRangeInserted(dataList.size() - feed.size(), feed.size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer slot, so a null or empty list still yields one row, the footer
        // alone.
        return dataList != null ? (dataList.size() + 1) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position is a card.
        if (position == getItemCount() - 1) {
            return FOOTER_TYPE;
        } else {
            return ITEM_TYPE;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The footer takes all columns and each card takes one. With a span count of 2, cards
            // fill two per row and the footer spans the full width. This replaces any span lookup
            // already set on the manager.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isFooter = FOOTER_TYPE == getItemViewType(position);
                    return isFooter ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setLoadMoreListener(JiaoyouLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Clears and refills the list, then fully refreshes, because the new count may be smaller than
     * the old one.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        dataList.clear();
        List<ModuleItemEntity> feed = data.getFeed();
        for (ModuleItemEntity item : feed) {
            DatingHomeHeaderEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingHomeHeaderEntity.class);
            dataList.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * FOOTER_TYPE is passed as a payload so that the three-argument onBindViewHolder updates only
     * the footer views instead of running a full bind.
     */
    public void setFooterState(int foorterState) {
        this.footerState = foorterState;
        notifyItemChanged(getItemCount() - 1, FOOTER_TYPE);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise the first payload is cast to int, so
        // a payload that is not an Integer throws ClassCastException. A payload other than
        // FOOTER_TYPE changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (int) payloads.get(0);
            if (type == FOOTER_TYPE) {
                if (holder instanceof JiaoyouFooterHolder) {
                    JiaoyouFooterHolder jiaoyouFooterHolder = (JiaoyouFooterHolder) holder;
                    jiaoyouFooterHolder.updateState(footerState);
                    // The retry listener is set both here and in the full bind, so retry works
                    // whichever bind path ran last. It returns early when ClickUtils.isFastClick()
                    // reports true.
                    jiaoyouFooterHolder.retryText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtils.isFastClick()) {
                                return;
                            }
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends a greeting to userId. The dialog appears only when the callback's Integer is 0 and the
     * response has data; with 0 and no data, the response text is toasted. Any other code shows
     * nothing. The clicked* fields are captured when sendHi is called, so tapping a second card
     * before the callback runs does not change what the dialog shows.
     */
    public final void sendHi(final int userId) {
        final String avatar = clickedAvatar;
        final String username = clickedUsername;
        final boolean vip = clickedVip;
        DatingHiUtil.INSTANCE.sayHi(userId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> baseEntity, Integer integer) {
                // Unboxing the Integer throws NullPointerException if the callback passes null.
                // The callback only returns null, which the Function2 signature allows for Unit.
                if (integer == 0) {
                    if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                        DatingHiDialog datingHiDialog = new DatingHiDialog(context, "TopJiaoYouFragment");
                        datingHiDialog.show(userId, baseEntity.getData(), avatar, username, vip);
                    } else {
                        Toast.makeText(context, baseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // Full bind. Every visibility is set in both branches of each check below, because holders
        // are reused and would otherwise keep a previous card's icons.
        if (getItemViewType(position) == ITEM_TYPE) {
            JiaoyouItemHolder jiaoyouItemHolder = (JiaoyouItemHolder) holder;
            // The item is captured by the click listeners. Because the listeners are set again on
            // every bind, a recycled holder acts on the card it currently shows.
            final DatingHomeHeaderEntity item = dataList.get(position);
            // Rounds the corners by 8 and uses the same drawable as both placeholder and error
            // image.
            ImageLoader.INSTANCE.loadImage(jiaoyouItemHolder.avatar,
                    item.getAvatar(),
                    ImageOptions.roundCorner(8)
                            .placeholder(R.drawable.bg_corner_8_dddddd)
                            .error(R.drawable.bg_corner_8_dddddd)
                            .centerCrop().build()
            );
            jiaoyouItemHolder.nameText.setText(item.getUsername());
            // Builds "age·height·job" from whichever parts are non-empty, e.g. "25", "170cm",
            // "teacher" gives "25·170cm·teacher". All three getters must return non-null, since
            // new StringBuilder(null) and isEmpty() on null both throw. The separator before job
            // depends on whether age or height was added.
            StringBuilder builder = new StringBuilder(item.getAge());
            boolean hasAge = !item.getAge().isEmpty();
            boolean hasHeight = false;
            if (!item.getHeight().isEmpty()) {
                if (hasAge) {
                    builder.append("·");
                }
                builder.append(item.getHeight());
                hasHeight = true;
            }
            // With age "" and height "", job "teacher" gives just "teacher" with no leading
            // separator. With age "25" and an empty height, it gives "25·teacher".
            if (!item.getJob().isEmpty()) {
                if (hasAge || hasHeight) {
                    builder.append("·");
                }
                builder.append(item.getJob());
            }
            jiaoyouItemHolder.infoText.setText(builder);
            // VIP takes priority over hot_tag. A VIP card shows payVipIcon with the member image
            // and also shows vipIcon. Otherwise hot_tag 1 or 2 picks one of two images for
            // payVipIcon, any other value hides it, and vipIcon is hidden.
            if (item.is_vip() == 1) {
                jiaoyouItemHolder.payVipIcon.setVisibility(View.VISIBLE);
                jiaoyouItemHolder.payVipIcon.setImageResource(R.mipmap.ic_pay_memb);
                jiaoyouItemHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                if (item.getHot_tag() == 1) {
                    jiaoyouItemHolder.payVipIcon.setVisibility(View.VISIBLE);
                    jiaoyouItemHolder.payVipIcon.setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    jiaoyouItemHolder.payVipIcon.setVisibility(View.VISIBLE);
                    jiaoyouItemHolder.payVipIcon.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    jiaoyouItemHolder.payVipIcon.setVisibility(View.GONE);
                }
                jiaoyouItemHolder.vipIcon.setVisibility(View.GONE);
            }
            // lineLayout is shown only when is_online() equals exactly 1.
            if (item.is_online() == 1) {
                jiaoyouItemHolder.lineLayout.setVisibility(View.VISIBLE);
            } else {
                jiaoyouItemHolder.lineLayout.setVisibility(View.GONE);
            }
            jiaoyouItemHolder.hiIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // A user who is not logged in is routed to login, and no greeting is sent.
                    if (!LoginManager.getInstance().isLogin()) {
                        RouteUtil.toLogin();
                    } else {
                        // user_id must parse as an int; a non-numeric value throws
                        // NumberFormatException here. The clicked profile is stored on the adapter
                        // for sendHi to read.
                        int userId = Integer.valueOf(item.getUser_id());
                        clickedAvatar = item.getAvatar();
                        clickedUsername = item.getUsername();
                        clickedVip = item.is_vip() == 1;
                        sendHi(userId);
                    }
                }
            });
            jiaoyouItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // The user id is passed as a String extra under "user_id", built by
                    // concatenating with "".
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", item.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == FOOTER_TYPE) {
            // The footer bind reads the shared footerState field, so every footer bind shows the
            // latest state set through setFooterState.
            JiaoyouFooterHolder footerHolder = (JiaoyouFooterHolder) holder;
            footerHolder.updateState(footerState);
            footerHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than ITEM_TYPE gets a footer holder.
        if (viewType == ITEM_TYPE) {
            return new JiaoyouItemHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        } else {
            return new JiaoyouFooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    /**
     * Holds one card's views, looked up once in the constructor so that each bind only sets their
     * contents.
     */
    public class JiaoyouItemHolder extends BaseView {

        public ImageView avatar;
        public ImageView payVipIcon;
        public LinearLayout lineLayout;
        public ImageView hiIcon;
        public TextView nameText;
        public ImageView vipIcon;
        public TextView infoText;

        public JiaoyouItemHolder(View itemView) {
            super(itemView);
            this.avatar = getView(R.id.iv_item_jiaoyou);
            this.payVipIcon = getView(R.id.iv_payvip_item_jiaoyou);
            this.lineLayout = getView(R.id.ll_line_item_jiaoyou);
            this.hiIcon = getView(R.id.iv_hi_item_jiaoyou);
            this.nameText = getView(R.id.tv_name_item_jiaoyou);
            this.vipIcon = getView(R.id.iv_vip_item_jiaoyou);
            this.infoText = getView(R.id.tv_info_item_jiaoyou);
        }

    }

    /**
     * Inflated from item_footer. updateState toggles four of its five views.
     */
    public class JiaoyouFooterHolder extends BaseView {
        public TextView noMoreText;
        public TextView retryText;
        public LinearLayout footerLayout;
        public ProgressBar loadingBar;
        public TextView loadMoreText;

        public JiaoyouFooterHolder(View itemView) {
            super(itemView);
            this.noMoreText = getView(R.id.tv_footer_nomore);
            this.retryText = getView(R.id.tv_footer_again);
            this.loadingBar = getView(R.id.pro_footer);
            this.footerLayout = getView(R.id.ll_footer);
            this.loadMoreText = getView(R.id.tv_footer_loadmore);
        }

        // 1103 loading, 1104 load more, 1105 no more, 1106 retry, 1107 all hidden
        public void updateState(int footerStatus) {
            // Each listed state shows at most one view and hides the rest. A value that is not
            // listed leaves every visibility as it was.
            switch (footerStatus) {
                case 1107:
                    loadingBar.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1103:
                    loadingBar.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1105:
                    loadingBar.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    retryText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106:
                    loadingBar.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    retryText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104:
                    loadingBar.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        }
    }

    /**
     * Called only from the retry tap. The adapter does not change footerState itself, so the
     * caller has to call setFooterState to show loading or the result.
     */
    public interface JiaoyouLoadMoreListener {
        void onLoadMore();
    }
}
