/*
 * Edits the caller's attach list in place: additions, deletions and moves all write into that
 * list. Positions below attaches.size() are image cells. One more position is the add cell while
 * there are fewer than MAX images. The add cell opens ImagePickFragment, whose result goes to
 * addImages. The drag callback calls onMove and onSwiped, which keep the list and the RecyclerView
 * notifications in step.
 */
package com.pelmevex.app277290.newforum.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app277290.newforum.widget.ImagePickFragment;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * A section's images, reorderable by drag, each with a delete button; while there are fewer than
 * MAX images the last cell adds more from the system picker. The list is the section's own
 * attaches, so changes are the section's.
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {

    /**
     * MAX caps both the images addImages takes and whether the add cell is shown; with 9 images
     * there are 9 cells and no add cell.
     */
    public static final int MAX = 9;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final ForumItemEntity item;
    /**
     * updateData can swap in another list, after which every edit goes to that list.
     */
    private List<CommonAttachEntity> attaches;

    public AddImageAdapter(Context context, List<CommonAttachEntity> attaches, ForumItemEntity item) {
        this.context = context;
        this.attaches = attaches;
        this.item = item;
    }

    public void updateData(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        notifyDataSetChanged();
    }

    public List<CommonAttachEntity> getData() {
        return attaches;
    }

    /** Adds picked images, as many as MAX leaves room for; returns how many. */
    public int addImages(List<Uri> uris) {
        int added = 0;
        for (Uri uri : uris) {
            // The check runs before each add. With 7 images and 4 picked, 2 are added, 2 is
            // returned and the rest are dropped without notice.
            if (attaches.size() >= MAX) break;
            CommonAttachEntity a = new CommonAttachEntity();
            a.setType(0);
            a.setUrl(uri.toString());
            attaches.add(a);
            added++;
        }
        notifyDataSetChanged();
        return added;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to attaches.size() is the add cell.
        return position < attaches.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_IMAGE ? R.layout.item_add_image : R.layout.item_add_image_button;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The context must be a FragmentActivity for this cast to succeed; the picked uris
            // come back through addImages.
            holder.itemView.setOnClickListener(v -> ImagePickFragment.pick((FragmentActivity) context, this::addImages));
            return;
        }
        CommonAttachEntity attach = attaches.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_image);
        Glide.with(image).load(attach.getUrl()).into(image);
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            // The holder's current position is read when the click happens, because a move shifts
            // cells without binding them again; a detached holder gives -1, which fails the check.
            int at = holder.getAdapterPosition();
            if (at >= 0 && at < attaches.size()) {
                attaches.remove(at);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 3 images give 4 cells, and 9 images give 9.
        return attaches.size() + (attaches.size() < MAX ? 1 : 0);
    }

    @Override
    public void onSwiped(int position) {
        if (position >= 0 && position < attaches.size()) {
            attaches.remove(position);
            notifyItemRemoved(position);
            // Below MAX the add cell shows again at the end.
            if (attaches.size() == MAX - 1) notifyItemInserted(attaches.size());
        }
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder source) {
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder source) {
    }

    /** Moves the image at fromPosition to toPosition, shifting those between. */
    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source) {
        // A position at or past attaches.size() is the add cell, which can neither move nor be a
        // drop target.
        if (fromPosition >= attaches.size() || toPosition >= attaches.size()) return;
        if (fromPosition < toPosition) {
            // Adjacent swaps shift the items in between, so moving 0 to 2 turns [A,B,C] into
            // [B,C,A].
            for (int i = fromPosition; i < toPosition; i++) Collections.swap(attaches, i, i + 1);
        } else {
            for (int i = fromPosition; i > toPosition; i--) Collections.swap(attaches, i, i - 1);
        }
        notifyItemMoved(fromPosition, toPosition);
    }
}
