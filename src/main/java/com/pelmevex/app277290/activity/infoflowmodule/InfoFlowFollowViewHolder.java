/*
 * Binds one followed user's post into three text views and wires its taps to the given listener:
 * the name reports the user id, the row reports the post id, and the like label toggles through
 * the adapter. A null entry blanks all three texts and wires nothing.
 */
package com.pelmevex.app277290.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;

import delegate.ModuleDelegateAdapter;
import follow.FollowItemHelper;

/** The row of a followed user's post: author, text, and a like toggle with its count. */
public class InfoFlowFollowViewHolder extends RecyclerView.ViewHolder {

    private final TextView name;
    private final TextView title;
    private final TextView like;

    public InfoFlowFollowViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_follow_name);
        title = itemView.findViewById(R.id.tv_follow_title);
        like = itemView.findViewById(R.id.tv_follow_like);
    }

    public void bind(Context context, InfoFollowEntity data, FragmentManager fragmentManager, InfoFlowFollowAdapter adapter,
                     ModuleDelegateAdapter delegateAdapter, RecyclerView.RecycledViewPool pool,
                     FollowItemHelper.OnItemActionListener listener) {
        // Blanking the texts keeps a recycled row from showing the previous post.
        if (data == null) {
            name.setText("");
            title.setText("");
            like.setText("");
            return;
        }
        name.setText(data.getUser_name());
        title.setText(data.getTitle());
        showLike(context, data);
        name.setOnClickListener(v -> listener.onUserClick(data.getUser_id()));
        itemView.setOnClickListener(v -> listener.onItemClick(data.getId()));
        like.setOnClickListener(v -> {
            // The new state is the opposite of is_like, so 1 becomes 0 and any other value becomes
            // 1; the label is then redrawn from data, so it shows whatever data holds after
            // updateLike.
            adapter.updateLike(data.getIs_like() == 1 ? 0 : 1);
            showLike(context, data);
        });
    }

    private void showLike(Context context, InfoFollowEntity data) {
        // A null like count shows as "0"; the count fills the format argument of either the liked
        // or the like string.
        String count = data.getLike_num() == null ? "0" : data.getLike_num();
        like.setText(context.getString(data.getIs_like() == 1 ? R.string.home_follow_liked : R.string.home_follow_like, count));
    }
}
