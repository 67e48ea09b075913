package com.pelmevex.app277290.fragment;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
}
