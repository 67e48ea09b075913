/*
 * Shows a tab's title, centred, as the whole page.
 */
package com.pelmevex.app277290.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The page of a home tab whose own page is not in the build yet: the tab's title. */
public class TabPlaceholderFragment extends Fragment {

    public static TabPlaceholderFragment newInstance(String title) {
        TabPlaceholderFragment fragment = new TabPlaceholderFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is a bare TextView built in code with no layout, at 20 sp.
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        // With no arguments the text is empty. With arguments but no "title", getString gives
        // null, which a TextView shows as empty too.
        title.setText(getArguments() == null ? "" : getArguments().getString("title"));
        return title;
    }
}
