// Stand-in for the maker's base-library dialog fragment: inflates getLayoutId(), binds ButterKnife views, runs the set-up hooks and styles the window.
package com.qianfanyun.base.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreateView inflates {@link #getLayoutId()}, binds the subclass's views, then calls
 * {@link #createProgressDialog()}, {@link #init()}, {@link #initData()}, {@link #setListener()} and
 * {@link #initListeners()} in that order. onStart, when the dialog's window exists, calls
 * {@link #setWindowStyle(Dialog)} and {@link #configureWindow(Dialog)}. Every hook but the layout
 * is optional.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void createProgressDialog() {
    }

    public void init() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    public void initListeners() {
    }

    public void setWindowStyle(Dialog dialog) {
    }

    public void configureWindow(Dialog dialog) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        createProgressDialog();
        init();
        initData();
        setListener();
        initListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            setWindowStyle(dialog);
            configureWindow(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
