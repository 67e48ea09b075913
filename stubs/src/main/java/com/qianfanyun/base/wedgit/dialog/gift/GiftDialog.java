// Stand-in for the maker's base library gift dialog.
package com.qianfanyun.base.wedgit.dialog.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/** The gift picker for a receiver; the gift shop itself is not in this build. */
public class GiftDialog extends DialogFragment {

    public void show(FragmentManager manager, GiftSourceEntity source) {
        Bundle args = new Bundle();
        args.putSerializable("source", source);
        setArguments(args);
        show(manager, "gift");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        GiftSourceEntity source = (GiftSourceEntity) requireArguments().getSerializable("source");
        text.setText("送礼物给用户 " + source.getToUid());
        return text;
    }

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }
}
