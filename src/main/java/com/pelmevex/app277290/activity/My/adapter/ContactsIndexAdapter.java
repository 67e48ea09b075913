/*
 * Lays out a flat row list for a ListView with three view types, and answers the SectionIndexer
 * queries from that same list. Adapter position 0 is always the search bar, so every lookup into
 * rows subtracts one. addContacts appends server groups and refreshes the list. The section
 * methods walk rows on every call and count letter rows, so sections follow whatever has been
 * appended, including a repeated letter if the same group arrives twice.
 */
package com.pelmevex.app277290.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.entity.chat.AllContactsEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.my.SelectContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact list: a search row first, then per letter a letter row followed by that letter's
 * contacts (rows of getContactsList: letter rows have isLetter and the letter, contact rows an
 * empty letter and the contact). The letters are the fast-scroll index.
 */
public class ContactsIndexAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Receives the contact behind the tapped row.
     */
    public interface OnContactClickListener {
        void onContactClick(ContactsDetailEntity contactsDetailEntity);
    }

    /**
     * Called when the search bar row is tapped.
     */
    public interface OnSearchStartListener {
        void onSearchStart();
    }

    /**
     * View type ids must lie within 0 to getViewTypeCount() - 1, which is why they are 0, 1 and 2.
     */
    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_LETTER = 1;
    private static final int TYPE_CONTACT = 2;

    private final Context context;
    private final List<AllContactsEntity> rows = new ArrayList<>();
    private OnContactClickListener contactClickListener;
    private OnSearchStartListener searchStartListener;

    public ContactsIndexAdapter(Context context) {
        this.context = context;
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        contactClickListener = listener;
    }

    public void setOnSearchClickListener(OnSearchStartListener listener) {
        searchStartListener = listener;
    }

    /**
     * Returns the adapter's own list; changes made through it appear only after
     * notifyDataSetChanged.
     */
    public List<AllContactsEntity> getContactsList() {
        return rows;
    }

    /** Appends the groups the server sent, a letter row before each group's contacts. */
    public void addContacts(List<SelectContactsEntity.ContactsEntity> groups) {
        // Neither groups nor any group's list may be null; both are iterated directly.
        for (SelectContactsEntity.ContactsEntity group : groups) {
            AllContactsEntity letter = new AllContactsEntity();
            letter.setLetter(group.getLetter());
            letter.setIsLetter(true);
            rows.add(letter);
            for (ContactsDetailEntity contact : group.getList()) {
                AllContactsEntity row = new AllContactsEntity();
                row.setContactsDetailEntity(contact);
                rows.add(row);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more than rows to make room for the search bar; with no rows the count is still 1.
        return rows.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the search bar and has no data item, so it returns null.
        return position == 0 ? null : rows.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_SEARCH;
        return rows.get(position - 1).isLetter() ? TYPE_LETTER : TYPE_CONTACT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (type == TYPE_SEARCH) {
            // A recycled convertView only ever comes with the same view type, so it already has
            // this layout.
            View v = convertView != null ? convertView : inflater.inflate(R.layout.item_contacts_search_bar, parent, false);
            // Set on every bind, replacing any listener the recycled view had before.
            v.setOnClickListener(x -> {
                if (searchStartListener != null) searchStartListener.onSearchStart();
            });
            return v;
        }
        AllContactsEntity row = rows.get(position - 1);
        if (type == TYPE_LETTER) {
            View v = convertView != null ? convertView : inflater.inflate(R.layout.item_contacts_letter, parent, false);
            ((TextView) v.findViewById(R.id.tv_letter)).setText(row.getLetter());
            return v;
        }
        View v = convertView != null ? convertView : inflater.inflate(R.layout.item_contacts_search, parent, false);
        ((TextView) v.findViewById(R.id.tv_name)).setText(row.getContactsDetailEntity().getNickname());
        // Rebound on each getView, so a recycled row reports the contact it now shows, not the one
        // it showed last.
        v.setOnClickListener(x -> {
            if (contactClickListener != null) contactClickListener.onContactClick(row.getContactsDetailEntity());
        });
        return v;
    }

    @Override
    public Object[] getSections() {
        // Sections follow the order of the letter rows, e.g. rows [A, a1, a2, B, b1] give sections
        // [A, B].
        List<String> letters = new ArrayList<>();
        for (AllContactsEntity row : rows) {
            if (row.isLetter()) letters.add(row.getLetter());
        }
        return letters.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Counts letter rows until it reaches the wanted one; row index i is adapter position i +
        // 1. For [A, a1, B, b1], section 1 is B at i 2, so it returns 3. An index past the last
        // section returns 0, the search bar.
        int seen = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isLetter() && ++seen == sectionIndex) return i + 1;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Counts letter rows among row indices 0 to position - 1, which includes the row shown at
        // that position. For [A, a1, B, b1], position 4 (b1) finds A and B and returns 1, and
        // position 2 (a1) returns 0. Position 0 scans nothing and gets 0 through the max.
        int section = -1;
        for (int i = 0; i < Math.min(position, rows.size()); i++) {
            if (rows.get(i).isLetter()) section++;
        }
        return Math.max(0, section);
    }
}
