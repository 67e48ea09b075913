/*
 * Binds each found contact's nickname into a row, and forwards a tap on the row to the listener
 * set with setOnContactClickListener; with no listener set, a tap does nothing.
 */
package com.pelmevex.app277290.activity.My.adapter;

import androidx.annotation.NonNull;

import com.pelmevex.app277290.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

/** Contacts found by a search, one row each; a tap picks the contact. */
public class ContactsSearchAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseView> {

    public interface OnSearchContactClickListener {
        void onContactClick(ContactsDetailEntity contactsDetailEntity);
    }

    private OnSearchContactClickListener listener;

    public ContactsSearchAdapter() {
        // Starts with no data; the row layout is the same one ContactsIndexAdapter uses for
        // contact rows.
        super(R.layout.item_contacts_search, null);
    }

    public void setOnContactClickListener(OnSearchContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseView helper, ContactsDetailEntity item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // Set on each bind, so a recycled row reports the item it currently shows.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onContactClick(item);
        });
    }
}
