package com.pelmevex.app277290.fragment.chat;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app277290.R;

/**
 * Sends a red packet split into a number of shares to a group, post or pai (the
 * "red_packet_entity" argument): the person form with a count of shares.
 */
public class sendGroupRedPacketFragment extends sendPersonRedPacketFragment {

    public EditText numEdit;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_send_group_red_packet;
    }

    @Override
    public void init() {
        super.init();
        numEdit = rootView.findViewById(R.id.et_num);
    }

    @Override
    public int shares() {
        try {
            return Integer.parseInt(numEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
