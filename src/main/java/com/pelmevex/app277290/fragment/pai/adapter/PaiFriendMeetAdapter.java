/*
 * Supplies card views for a list-style AdapterView, one card per meet entry. A holder kept in the
 * view's tag lets recycled views be reused. getView inflates the card layout only when no view is
 * passed in. It then fills avatar, distance, name, age, height, constellation and like count from
 * the entry at that index. A zero age or an empty height hides that field together with its
 * separator line.
 */
package com.pelmevex.app277290.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.pai.PaiFriendMeetEntity;

import java.util.List;

import util.UrlHelper;

import image.ImageLoader;
import image.ImageOptions;

public class PaiFriendMeetAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Used directly; getCount and getView read it on every call.
     */
    public List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items;

    public PaiFriendMeetAdapter(Context context, List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MeetCardViewHolder holder = null;
        // A null convertView means there is no view to recycle. The new holder is stored in the
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new MeetCardViewHolder();
            convertView = inflater.inflate(R.layout.item_pai_card, viewGroup, false);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.smv_image);
            holder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ageText = (TextView) convertView.findViewById(R.id.tv_age);
            holder.heightText = (TextView) convertView.findViewById(R.id.tv_height);
            holder.constellationText = (TextView) convertView.findViewById(R.id.tv_constellation);
            holder.heartNumText = (TextView) convertView.findViewById(R.id.tv_heart_num);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            holder.playImage = (ImageView) convertView.findViewById(R.id.imv_play);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so only the values below are rewritten.
            holder = (MeetCardViewHolder) convertView.getTag();
        }
        final PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = items.get(i);
        // The avatar path is expanded by UrlHelper.toFullUrl before loading, with the same icon
        // used while loading and on error.
        ImageLoader.instance.display(holder.avatarImage, "" + UrlHelper.toFullUrl(item.getUser_avatar()), ImageOptions.instance.loading(R.mipmap.icon_pai_friend_failure).error(R.mipmap.icon_pai_friend_failure).centerCrop().build());
        holder.distanceText.setText("" + item.getDistance());
        holder.nameText.setText("" + item.getUser_name());
        // When the age is not zero this text is set again below; when it is zero the text is
        // hidden.
        holder.ageText.setText("" + item.getAge());
        if ("0\u5c81".equals(item.getAge())) {
            holder.ageText.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        } else {
            holder.ageText.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.ageText.setText(item.getAge());
        }
        // Avatar type 2 shows a play badge over the image.
        if (item.getUser_avatar_type() == 2) {
            holder.playImage.setVisibility(View.VISIBLE);
        } else {
            holder.playImage.setVisibility(View.GONE);
        }
        // An empty or null height hides both the height and its line2 separator, so no stray
        // divider remains.
        if (!TextUtils.isEmpty(item.getHeight())) {
            holder.heightText.setText("" + item.getHeight());
            holder.heightText.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.heightText.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }
        holder.constellationText.setText("" + item.getConstellation());
        holder.heartNumText.setText(item.getLike_times_total());
        return convertView;
    }

    public class MeetCardViewHolder {
        public ImageView avatarImage;
        public TextView distanceText;
        public TextView nameText;
        public TextView ageText;
        public TextView heightText;
        public TextView constellationText;
        public TextView heartNumText;
        public View line1;
        public View line2;
        public ImageView playImage;
    }
}
