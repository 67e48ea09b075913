/*
 * Shows at most one item, the header, built from the JSON data of the first top module; with no
 * head item the count is 0 and nothing is bound. setData parses that module into head and takes
 * the follow state and remark from the response. The setters and updateItem patch single values,
 * then rebind. At bind time the host page, when the context is a PersonHomeActivity, decides what
 * the follow and chat buttons do; the buttons are hidden on one's own page and when there is no
 * such page. The shown name and avatar prefer values given through setUsername and setAvatar over
 * head's own.
 */
package com.pelmevex.app277290.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The header of a user's home page: the head item (avatar, name, remark, fans and follows, sign and
 * the follow/chat button) from the page's first top module. The follow button shows the page's follow
 * state and hands its taps to the page: follow when not followed, the unfollow popup when followed.
 */
public class UserHeaderDelegateAdapter extends RecyclerView.Adapter<UserHeaderDelegateAdapter.HeadViewHolder> {
    private final Context context;
    /**
     * Holds only this adapter, added in the constructor, for callers that take a list of adapters.
     */
    private final List<RecyclerView.Adapter> adapters = new ArrayList<>();
    private PersonHeadItemEntity head;
    private String remarkName;
    private String username;
    /**
     * -1 until setData or refreshFollowState sets it; it decides the button text only when the
     * context is not a PersonHomeActivity.
     */
    private int followState = -1;
    private String avatar;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager,
                                     ScrollableLayout scrollableLayout) {
        this.context = context;
        adapters.add(this);
    }

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        this(context, pool, layoutManager, null);
    }

    public List<RecyclerView.Adapter> getAdapters() {
        return adapters;
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        // Cleared first, so a response without a usable first top module empties the header
        // instead of keeping the old one.
        head = null;
        if (data != null && data.getTop() != null && !data.getTop().isEmpty()) {
            ModuleItemEntity item = data.getTop().get(0);
            // Only a JSONObject payload is parsed; it is serialized and parsed again to get a
            // typed PersonHeadItemEntity.
            if (item.getData() instanceof JSONObject) {
                head = JSON.parseObject(((JSONObject) item.getData()).toJSONString(), PersonHeadItemEntity.class);
            }
        }
        // Follow state and remark change only when a user came back; otherwise the earlier values
        // remain.
        if (head != null && head.getUser() != null) {
            followState = head.getUser().getIs_followed();
            if (data.getExt() != null) {
                remarkName = data.getExt().getRemark_name();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Identical to setData.
     */
    public void updateHeaderData(CompanyActivityEntity.DataEntity data) {
        setData(data);
    }

    public PersonHeadItemEntity getHead() {
        return head;
    }

    public void refreshFollowState(int isFollow) {
        // Also written into head's user, so getHead reports the same follow state the header
        // shows.
        followState = isFollow;
        if (head != null && head.getUser() != null) head.getUser().setIs_followed(isFollow);
        notifyDataSetChanged();
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        notifyDataSetChanged();
    }

    public void setUsername(String username) {
        this.username = username;
        if (head != null && head.getUser() != null) head.getUser().setUsername(username);
        notifyDataSetChanged();
    }

    /** One header value changed: "fans", "follows", "username" or "sign". */
    public void updateItem(String key, String value) {
        // With no head nothing is stored, so values that arrive before setData are lost.
        if (head == null) return;
        switch (key) {
            case "fans": head.setFans(value); break;
            case "follows": head.setFollows(value); break;
            // username goes through setUsername, which also sets the override field and rebinds on
            // its own, hence return instead of break.
            case "username": setUsername(value); return;
            case "sign": if (head.getUser() != null) head.getUser().setSign(value); break;
            // An unknown key changes nothing and skips the rebind.
            default: return;
        }
        notifyDataSetChanged();
    }

    public void refreshHeader() {
        notifyDataSetChanged();
    }

    /** The avatar to show in place of the head item's own (as a page that knows it better passes). */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshBackground() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 or 1; onBindViewHolder therefore runs only when head is set, which is why it
        // reads head without a check.
        return head == null ? 0 : 1;
    }

    @NonNull
    @Override
    public HeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_home_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeadViewHolder holder, int position) {
        PersonHeadItemEntity.UserBean user = head.getUser();
        // The name from setUsername wins, then the user's own name; with no user the name is
        // empty.
        String name = username != null ? username : user == null ? "" : user.getUsername();
        holder.name.setText(name);
        // The remark shows with its prefix only when non-empty; otherwise it is hidden.
        holder.remark.setText(remarkName == null || remarkName.isEmpty() ? "" : "备注：" + remarkName);
        holder.remark.setVisibility(remarkName == null || remarkName.isEmpty() ? View.GONE : View.VISIBLE);
        holder.fans.setText("粉丝 " + (head.getFans() == null ? "0" : head.getFans()));
        holder.follows.setText("关注 " + (head.getFollows() == null ? "0" : head.getFollows()));
        holder.sign.setText(user == null || user.getSign() == null ? "" : user.getSign());
        // The avatar from setAvatar wins even when the user has one; with neither, nothing is
        // loaded.
        if (avatar != null) {
            ImageLoader.INSTANCE.loadImage(holder.avatar, avatar);
        } else if (user != null) {
            ImageLoader.INSTANCE.loadImage(holder.avatar, user.getAvatar());
        }
        // The buttons act only when the context is the page itself; any other context leaves page
        // null.
        final PersonHomeActivity page = context instanceof PersonHomeActivity ? (PersonHomeActivity) context : null;
        // The page counts as one's own when myUid equals userId; with no page it also counts as
        // own, so both buttons hide.
        boolean mine = page == null || page.myUid == page.userId;
        holder.follow.setVisibility(mine ? View.GONE : View.VISIBLE);
        // Whenever a page exists, the text follows the page's isFollow rather than followState;
        // e.g. isFollow 1 shows the followed text.
        holder.follow.setText((page != null ? page.isFollow : followState) == 1 ? "已关注" : "关注");
        holder.follow.setOnClickListener(v -> {
            if (page == null) return;
            // isFollow is read at click time, not bind time: 1 opens the unfollow popup under the
            // button, and any other value asks the page to follow.
            if (page.isFollow == 1) {
                page.unfollowPopup.showAsDropDown(v);
            } else {
                page.handleFollowClick();
            }
        });
        holder.chat.setVisibility(mine ? View.GONE : View.VISIBLE);
        holder.chat.setOnClickListener(v -> {
            if (page != null) page.openChat();
        });
    }

    /**
     * Looks up the views once per holder, from the ids in the item_person_home_head layout.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView remark;
        final TextView fans;
        final TextView follows;
        final TextView sign;
        final Button follow;
        final Button chat;

        HeadViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head_avatar);
            name = itemView.findViewById(R.id.tv_head_name);
            remark = itemView.findViewById(R.id.tv_head_remark);
            fans = itemView.findViewById(R.id.tv_head_fans);
            follows = itemView.findViewById(R.id.tv_head_follows);
            sign = itemView.findViewById(R.id.tv_head_sign);
            follow = itemView.findViewById(R.id.btn_head_follow);
            chat = itemView.findViewById(R.id.btn_head_chat);
        }
    }
}
