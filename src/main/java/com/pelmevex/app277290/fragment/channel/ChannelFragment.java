package com.pelmevex.app277290.fragment.channel;

import androidx.fragment.app.Fragment;

public class ChannelFragment extends Fragment {
}
