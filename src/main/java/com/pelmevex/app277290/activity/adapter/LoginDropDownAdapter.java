/*
 * Backed directly by the caller's list of UserLoginEntity. Each row shows the user name and
 * reports, by position, taps on the row and on its delete icon to listeners set separately. A tap
 * is ignored while its listener is unset. The list is not copied, so a caller that removes an
 * entry must call notifyDataSetChanged.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/** The remembered accounts under the login name field: a tap picks one, the cross removes it. */
public class LoginDropDownAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    private final Context context;
    private final List<UserLoginEntity> list;
    private OnItemClickListener itemClickListener;
    private OnItemDeleteListener itemDeleteListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        itemDeleteListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserLoginEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The uid serves as the row id.
        return list.get(position).getUid();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given. Both listeners are set again on every call, so a
        // recycled row reports its current position.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_login_dropdown, parent, false);
        ((TextView) view.findViewById(R.id.tv_login_account)).setText(list.get(position).getUserName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row view was last bound.
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            }
        });
        view.findViewById(R.id.iv_login_account_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDeleteListener != null) itemDeleteListener.onItemDelete(position);
            }
        });
        return view;
    }
}
