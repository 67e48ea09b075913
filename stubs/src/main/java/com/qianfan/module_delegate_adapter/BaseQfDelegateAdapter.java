// Stand-in for the maker's info-flow module library: the adapter that shows a feed as a run of modules.
package com.qianfan.module_delegate_adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each feed item becomes module adapters: the common one for its type (when
 * {@link #needCommonAdapter()}), then whatever {@link #addExtraSingleData} adds. The rows of all
 * modules follow one another, and a footer row shows the load state (1103 loading, 1104 more to
 * load, 1105 no more, 1106 failed: a tap retries).
 */
public abstract class BaseQfDelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;
    /** Nothing in the list yet (a tap asks for the first entry, e.g. a first comment). */
    public static final int FOOTER_EMPTY = 1108;
    /** The whole list failed: a tap reloads it. */
    public static final int FOOTER_RELOAD = 1109;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    protected Context mContext;
    private final List<QfModuleAdapter> adapters = new ArrayList<>();
    private final SparseArray<QfModuleAdapter> typeOwners = new SparseArray<>();
    private int footerState = FOOTER_MORE;
    private boolean showFooter = true;
    private View.OnClickListener onFooterRetryListener;
    private OnFooterClickListener onFooterClickListener;
    private int footerBackground;

    /** Told of each tap on the footer, with the state it showed. */
    public interface OnFooterClickListener {
        default void onFooterClick(int state) {
            onClick(state);
        }

        /** The same tap, under the name some screens override. */
        default void onClick(int state) {
        }
    }

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        this.mContext = context;
    }

    /** Adds the screen's own modules for one feed item (after the common one). */
    public abstract void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item);

    /** Whether feed items get the library's common module for their type. */
    public boolean needCommonAdapter() {
        return true;
    }

    /** The module JSON of an item as the given entity class; null when there is none. */
    public static <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        if (data == null) return null;
        if (clazz.isInstance(data)) return clazz.cast(data);
        return JSON.parseObject(data instanceof String ? (String) data : JSON.toJSONString(data), clazz);
    }

    /** Shows these feed items in place of what was shown. */
    public void setData(List<ModuleItemEntity> feed) {
        adapters.clear();
        addData(feed);
    }

    /** Shows these feed items after what is shown. */
    public void addData(List<ModuleItemEntity> feed) {
        if (feed != null) {
            for (ModuleItemEntity item : feed) {
                List<QfModuleAdapter> made = new ArrayList<>();
                if (needCommonAdapter()) {
                    QfModuleAdapter common = createCommonAdapter(item);
                    if (common != null) made.add(common);
                }
                addExtraSingleData(made, item);
                for (QfModuleAdapter a : made) a.attach(this);
                adapters.addAll(made);
            }
        }
        notifyDataSetChanged();
    }

    private QfModuleAdapter createCommonAdapter(ModuleItemEntity item) {
        if (item.getType() == InfoFlowUserAdapter.TYPE) {
            InfoFlowUserEntity user = getInfoFlowEntity(item.getData(), InfoFlowUserEntity.class);
            return user == null ? null : new InfoFlowUserAdapter(mContext, user);
        }
        if (InfoFlowRowAdapter.shows(item.getType())) {
            JSONObject row = getInfoFlowEntity(item.getData(), JSONObject.class);
            return row == null ? null : new InfoFlowRowAdapter(mContext, item.getType(), row);
        }
        return null;
    }

    /** Takes away the module adapter at this index of {@link #getAdapters()}. */
    public void removeQfAdapter(int position) {
        if (position >= 0 && position < adapters.size()) {
            adapters.remove(position);
            notifyDataSetChanged();
        }
    }

    /** Shows nothing (the footer goes too). */
    public void cleanDataWithNotify() {
        adapters.clear();
        notifyDataSetChanged();
    }

    /**
     * The module adapters shown that are of the given class, in list order; the list is typed as
     * the caller takes it (as that class or as one of its supertypes, such as QfModuleAdapter).
     */
    public <R, T extends R> List<R> findAdaptersByType(Class<T> type) {
        List<R> out = new ArrayList<>();
        for (QfModuleAdapter a : adapters) {
            if (type.isInstance(a)) out.add(type.cast(a));
        }
        return out;
    }

    /** Stops showing the module adapter (nothing happens when it is not shown). */
    public void removeQfAdapter(QfModuleAdapter adapter) {
        if (adapters.remove(adapter)) notifyDataSetChanged();
    }

    /** The list position of the first row of the module adapter, or -1 when it is not shown. */
    public int getAdapterStart(QfModuleAdapter adapter) {
        int offset = 0;
        for (QfModuleAdapter a : adapters) {
            if (a == adapter) return offset;
            offset += a.getItemCount();
        }
        return -1;
    }

    /** Shows these module adapters in place of what was shown (the same list may be passed). */
    public void setQfAdapters(List<QfModuleAdapter> list) {
        for (QfModuleAdapter a : list) a.attach(this);
        if (list != adapters) {
            adapters.clear();
            adapters.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The footer row's background colour resource. */
    public void setFootViewBackGround(int colorRes) {
        footerBackground = colorRes;
        if (!adapters.isEmpty()) notifyItemChanged(getItemCount() - 1);
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        onFooterClickListener = listener;
    }

    public List<QfModuleAdapter> getAdapters() {
        return adapters;
    }

    /** The number of data rows (the footer not counted). */
    public int getDataItemCount() {
        int n = 0;
        for (QfModuleAdapter a : adapters) n += a.getItemCount();
        return n;
    }

    public void setFooterState(int state) {
        footerState = state;
        if (!adapters.isEmpty()) notifyItemChanged(getItemCount() - 1);
    }

    public int getFooterState() {
        return footerState;
    }

    /** Runs on a tap on the footer while it shows a failed load. */
    public void setOnFooterRetryListener(View.OnClickListener listener) {
        onFooterRetryListener = listener;
    }

    /** Whether a footer row follows the modules (a list that never loads more shows none). */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int n = getDataItemCount();
        return n == 0 || !showFooter ? n : n + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (QfModuleAdapter a : adapters) {
            int count = a.getItemCount();
            if (position < offset + count) {
                int type = a.getItemViewType(position - offset);
                if (typeOwners.get(type) == null) typeOwners.put(type, a);
                return type;
            }
            offset += count;
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView text = new TextView(mContext);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }
        return typeOwners.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int offset = 0;
        for (QfModuleAdapter a : adapters) {
            int count = a.getItemCount();
            if (position < offset + count) {
                a.onBindModuleViewHolder(holder, position - offset, offset);
                return;
            }
            offset += count;
        }
        TextView text = (TextView) holder.itemView;
        text.setText(footerText(footerState));
        if (footerBackground != 0) text.setBackgroundResource(footerBackground);
        if (onFooterClickListener != null) {
            final int state = footerState;
            text.setOnClickListener(v -> onFooterClickListener.onFooterClick(state));
        } else {
            text.setOnClickListener(footerState == FOOTER_FAILED && onFooterRetryListener != null ? onFooterRetryListener : null);
        }
    }

    /** What the footer says in this state; a screen's adapter may word its own states. */
    protected String footerText(int state) {
        switch (state) {
            case FOOTER_LOADING:
                return "正在加载…";
            case FOOTER_NO_MORE:
                return "没有更多了";
            case FOOTER_FAILED:
                return "加载失败，点击重试";
            case FOOTER_EMPTY:
                return "还没有评论，快来抢沙发吧";
            case FOOTER_RELOAD:
                return "加载失败，点击刷新";
            default:
                return "上拉加载更多";
        }
    }
}
