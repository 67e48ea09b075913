/*
 * Vertical list of four cover styles numbered 0 to 3 (无图, 单图, 三图 and 视频 modes). The current style
 * is checked, and rows not enabled by the attachment list are dimmed and ignore taps. dealWithData
 * builds the four rows, creating the adapter on its first call and swapping in new data on later
 * calls. Tapping an enabled row moves the check there and reports its style number to the listener
 * from the latest call.
 */
package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.entity.CoverStyleEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {
    private BaseQuickAdapter chooseStyleAdapter;

    public Context mContext;
    private RecyclerView recycleview_choose_style;
    private ChooseStyleListener listener;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        View view = inflate(context, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = view.findViewById(R.id.recycleview_choose_style);

    }

    /**
     * list must be non-null; a style outside 0 to 3 leaves every row unchecked.
     */
    public void dealWithData(List<CommonAttachEntity> list, int style, ChooseStyleListener listener) {
        this.listener = listener;
        CoverStyleEntity style0 = new CoverStyleEntity();//无图模式
        style0.name = "无图模式";
        style0.isEnable = true;
        style0.style = 0;
        style0.isSelect = false;
        CoverStyleEntity style1 = new CoverStyleEntity();//单图模式
        style1.style = 1;
        style1.name = "单图模式";
        style1.isSelect = false;
        CoverStyleEntity style2 = new CoverStyleEntity();//三图模式
        style2.style = 2;
        style2.name = "三图模式";
        style2.isSelect = false;
        CoverStyleEntity style3 = new CoverStyleEntity();//视频模式
        style3.style = 3;
        style3.name = "视频模式";
        style3.isSelect = false;

        if (style == 0) {
            style0.isSelect = true;
        }
        if (1 == style) {
            style1.isSelect = true;
        }
        if (2 == style) {
            style2.isSelect = true;
        }
        if (3 == style) {
            style3.isSelect = true;
        }
        // Style 0 is always enabled, style 1 with at least one attachment, style 2 with three or
        // more, and style 3 when any attachment has type 2. For example, two attachments with no
        // type 2 enable styles 0 and 1 and leave 2 and 3 at their default.
        style0.isEnable = true;
        if (list.size() > 0) {
            style1.isEnable = true;
        }
        if (list.size() >= 3) {
            style2.isEnable = true;
        }
        for (CommonAttachEntity entity : list) {
            if (entity.getType() == 2) {
                style3.isEnable = true;
            }
        }

        List<CoverStyleEntity> styleList = new ArrayList<>();
        styleList.add(style0);
        styleList.add(style1);
        styleList.add(style2);
        styleList.add(style3);

        // The layout manager, adapter and click handling are set up only once. The click handler
        // therefore reads the listener field rather than a captured argument, so later calls still
        // report to their own listener.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(linearLayoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, styleList) {

                @Override
                public void convert(@NonNull final BaseView helper, final CoverStyleEntity item) {
                    // Hides the divider under the last row.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);
                    TextView textView = (TextView) helper.getView(R.id.iv_name);
                    if (item.isEnable) {
                        textView.setAlpha(1f);
                    } else {
                        // Rows that are not enabled are drawn at half opacity.
                        textView.setAlpha(0.5f);
                    }

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on a row that is not enabled changes no check and calls no
                            // listener.
                            if (!item.isEnable) {
                                return;
                            }
                            // Clears every row and then checks this one, so exactly one row is
                            // checked after a tap; notifyDataSetChanged redraws all four.
                            for (CoverStyleEntity entity : mData) {
                                entity.isSelect = false;
                            }
                            item.isSelect = true;
                            notifyDataSetChanged();
                            if (ChooseCoverStyleRecycleView.this.listener != null) {
                                ChooseCoverStyleRecycleView.this.listener.getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };

            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            chooseStyleAdapter.setNewData(styleList);
        }


    }

    public interface ChooseStyleListener {
        void getChooseStyle(int style);
    }
}
