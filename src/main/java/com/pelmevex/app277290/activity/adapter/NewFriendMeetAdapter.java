/*
 * Keeps the stack of meet cards for a RecyclerView, with position 0 as the top card, and binds
 * each card's profile and four buttons. Like and skip remove the card at the holder's current
 * position through removeItem, and only then pass the removed card with its action to onAction.
 * Undo passes null and changes nothing itself; restoreItem is how a card goes back to position 0.
 * Say hi passes the card and leaves it where it is. getDataList hands out the adapter's own list,
 * so a caller sees every removal and insertion made here.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The meet cards, the top card first. Each card's buttons report to the screen: 0 like and 1 skip
 * (the card leaves the stack first), 2 undo, 3 say hi (the card stays).
 */
public class NewFriendMeetAdapter extends RecyclerView.Adapter<NewFriendMeetAdapter.CardHolder> {

    /**
     * Action codes passed as the first argument of onAction.
     */
    public static final int ACTION_LIKE = 0;
    public static final int ACTION_SKIP = 1;
    public static final int ACTION_UNDO = 2;
    public static final int ACTION_HI = 3;

    private final Context context;
    private final Function2<Integer, PaiFriendMeetList, Unit> onAction;
    private final List<PaiFriendMeetList> data = new ArrayList<>();

    public NewFriendMeetAdapter(Context context, Function2<Integer, PaiFriendMeetList, Unit> onAction) {
        this.context = context;
        this.onAction = onAction;
    }

    public List<PaiFriendMeetList> getDataList() {
        return data;
    }

    public void setNewData(List<PaiFriendMeetList> list) {
        data.clear();
        // A null list clears the stack.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<PaiFriendMeetList> list) {
        // A null or empty list does nothing, so no empty range is ever reported.
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Puts a card back on top of the stack. */
    public void restoreItem(PaiFriendMeetList item) {
        // Inserting at index 0 moves every other card down by one, e.g. a stack of 3 becomes 4
        // with the old top at position 1.
        data.add(0, item);
        notifyItemInserted(0);
    }

    /** Takes the card at position off the stack; null when there is none. */
    public PaiFriendMeetList removeItem(int position) {
        // An out-of-range position, including RecyclerView.NO_POSITION (-1) for a holder no longer
        // bound, gives null and leaves the list untouched.
        if (position < 0 || position >= data.size()) return null;
        PaiFriendMeetList item = data.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_meet_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        PaiFriendMeetList card = data.get(position);
        ImageLoader.loadImage(holder.avatar, card.getUser_avatar());
        holder.name.setText(card.getUser_name());
        // The VIP badge shows only for is_vip 1; gender 1 picks the boy icon, and any other value
        // picks the girl icon.
        holder.vip.setVisibility(card.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        holder.sex.setImageResource(card.getGender() == 1 ? R.mipmap.icon_boy : R.mipmap.icon_gril);
        holder.age.setText(card.getAge());
        // Joins height, education and distance with dots and skips blanks, e.g. "175", "" and
        // "3km" give "175 · 3km".
        holder.info.setText(join(card.getHeight(), card.getEducation(), card.getDistance()));
        // The position is read when the button is tapped, not at bind time, because cards above
        // may have been removed since.
        holder.like.setOnClickListener(v -> takeTop(holder, ACTION_LIKE));
        holder.skip.setOnClickListener(v -> takeTop(holder, ACTION_SKIP));
        holder.undo.setOnClickListener(v -> onAction.invoke(ACTION_UNDO, null));
        holder.hi.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            // The card stays in the stack, and a holder without a position is ignored.
            if (p != RecyclerView.NO_POSITION) onAction.invoke(ACTION_HI, data.get(p));
        });
    }

    private void takeTop(CardHolder holder, int action) {
        // The action is reported only when removal returned a card, so a stale holder triggers
        // nothing.
        PaiFriendMeetList item = removeItem(holder.getBindingAdapterPosition());
        if (item != null) onAction.invoke(action, item);
    }

    /**
     * Null or empty parts are skipped, and the separator goes only between two kept parts, so no
     * leading or trailing dot appears; if every part is empty the result is "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (TextUtils.isEmpty(p)) continue;
            if (sb.length() > 0) sb.append(" · ");
            sb.append(p);
        }
        return sb.toString();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final ImageView vip;
        public final ImageView sex;
        public final TextView age;
        public final TextView info;
        public final ImageView like;
        public final ImageView skip;
        public final ImageView undo;
        public final ImageView hi;

        public CardHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar_meet_card);
            name = itemView.findViewById(R.id.tv_name_meet_card);
            vip = itemView.findViewById(R.id.iv_vip_meet_card);
            sex = itemView.findViewById(R.id.iv_sex_meet_card);
            age = itemView.findViewById(R.id.tv_age_meet_card);
            info = itemView.findViewById(R.id.tv_info_meet_card);
            like = itemView.findViewById(R.id.iv_like_meet_card);
            skip = itemView.findViewById(R.id.iv_skip_meet_card);
            undo = itemView.findViewById(R.id.iv_undo_meet_card);
            hi = itemView.findViewById(R.id.iv_hi_meet_card);
        }
    }
}
