/*
 * Lets the user pick one visibility type from a list and reports it to the screen that opened this
 * one. navToActivity puts the listener in a static field and passes the current type as an extra.
 * init restores that type as the selection, loads the rows from the shared publish config and
 * binds them to an inline adapter whose taps move the selection. onViewClicked on the Complete id
 * takes the listener out of the static field, closes the screen and reports the selected type; the
 * finish id only closes it.
 */
package com.pelmevex.app277290.newforum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Who may see the post: the visibilities the board's config offers (all four when it names
 * none). Complete hands the chosen type back; finish (the back button) leaves it unchanged.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {

    public interface OnGetShowRange {
        void getShowRange(String show_range);
    }

    /**
     * Static, so one listener is shared by every instance; each navToActivity call replaces it and
     * Complete clears it.
     */
    private static OnGetShowRange callback;

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled once in init; the adapter reads rows from it by position.
     */
    private final List<ShowRangeBean> ranges = new ArrayList<>();
    /**
     * Type string of the selected row; a row shows its check mark only when its type equals this.
     */
    private String chosen = "0";

    public static void navToActivity(Activity activity, String showRange, OnGetShowRange onGetShowRange) {
        callback = onGetShowRange;
        Intent intent = new Intent(activity, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", showRange);
        activity.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before binding, since ButterKnife looks up the annotated views in
        // it.
        setContentView(R.layout.activity_choose_watch_limits);
        ButterKnife.bind(this);
        // A missing extra falls back to "0"; a value that matches no row's type leaves every row
        // unchecked until a tap.
        chosen = getIntent().getStringExtra("show_range") == null ? "0" : getIntent().getStringExtra("show_range");
        // The shared manager's config may be null or list no types; rangesOf then supplies the
        // four fallback rows.
        ranges.addAll(rangesOf(ForumPublishDataManager.getInstance().publishInitConfig));
        tvTitle.setText("谁可以看");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_limit, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ShowRangeBean range = ranges.get(position);
                TextView name = holder.itemView.findViewById(R.id.tv_name);
                // A non-empty need_cash is appended as a price, e.g. name "A" with need_cash "5"
                // shows "A (5元)".
                name.setText(range.name + (range.need_cash == null || range.need_cash.isEmpty() ? "" : " (" + range.need_cash + "元)"));
                // type must be non-null, since equals is called on it.
                holder.itemView.findViewById(R.id.iv_select).setVisibility(range.type.equals(chosen) ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    chosen = range.type;
                    // Rebinding every row moves the check mark, so only rows of the tapped type
                    // show as selected.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return ranges.size();
            }
        });
    }

    /** The board's visibilities, or the four standard ones when its config names none. */
    public static List<ShowRangeBean> rangesOf(PublishInitConfig config) {
        if (config != null && config.show_range != null && !config.show_range.isEmpty()) {
            // A copy, so the activity's list is not the config's own list.
            return new ArrayList<>(config.show_range);
        }
        List<ShowRangeBean> out = new ArrayList<>();
        // Types "0" to "3"; "0" is also the selection used when no type was passed in.
        String[][] all = {{"0", "所有人可见"}, {"1", "仅好友可见"}, {"2", "仅自己可见"}, {"3", "匿名发布"}};
        for (String[] r : all) {
            ShowRangeBean b = new ShowRangeBean();
            b.type = r[0];
            b.name = r[1];
            out.add(b);
        }
        return out;
    }

    /**
     * The selection so far; each tap changes it, and it is reported only on Complete.
     */
    public String getChosen() {
        return chosen;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // The listener is taken and the static field cleared before finishing, so a
                // repeated tap finds null and only finishes.
                OnGetShowRange cb = callback;
                callback = null;
                finish();
                // Called after finish(), with the selection at that moment.
                if (cb != null) cb.getShowRange(chosen);
                break;
            case R.id.tv_finish:
                // Closes without calling the listener.
                finish();
                break;
            default:
                break;
        }
    }
}
