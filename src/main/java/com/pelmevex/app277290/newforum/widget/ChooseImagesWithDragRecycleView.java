/*
 * Four-column grid of the attachments of a ForumItemEntity, whose items can be dragged to reorder
 * them through an ItemTouchHelper tied to the adapter. dealWithData builds the adapter, the
 * spacing decoration and the drag helper on its first call. Later calls only refresh the adapter
 * data, and every call then scrolls toward the last item.
 */
package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.adapter.AddImageAdapter;
import com.pelmevex.app277290.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app277290.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {

    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }
    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = inflate(context, R.layout.layout_choose_drag_image, this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    /**
     * space is used only on the first call, because the decoration is added once; later values are
     * ignored.
     */
    public void dealWithData(ForumItemEntity call, int space) {
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(mContext, call.attaches, call);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            //添加分割线
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, space
            ));
            recyclerView.setLayoutManager(gridLayoutManager);
            // The touch callback wraps the same adapter the grid shows, so drag moves act on that
            // adapter.
            ChooseImageTouchCallback touchCallback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);

            recyclerView.setAdapter(addDragImageAdapter);
        }else{
            addDragImageAdapter.updateData(call.attaches);
        }
        //定位到最后
        if(addDragImageAdapter.getItemCount() -1 > 0){
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() -1);
        }
    }
}
