/*
 * Shows the clear icon as the end compound drawable only while the field holds text. A text
 * watcher toggles it after every edit, and the constructor hides it at first. A touch released
 * over the icon runs performClear, which calls the listener if set, else empties the field, which
 * hides the icon again.
 */
package com.pelmevex.app277290.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelmevex.app277290.R;

/** An edit text with a clear icon at its end while it holds text; tapping the icon runs the clear listener. */
public class ClearableEditText extends AppCompatEditText {

    public interface OnClearClickListener {
        void onClick();
    }

    private OnClearClickListener clearListener;
    private final Drawable clearIcon;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clearIcon = ContextCompat.getDrawable(context, R.mipmap.icon_edit_clear);
        // Drawables passed to setCompoundDrawables need bounds or they are not drawn; here the
        // bounds are the icon's own size.
        if (clearIcon != null) clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClearIcon(s.length() > 0);
            }
        });
        showClearIcon(false);
    }

    public void setOnClickClearListener(OnClearClickListener listener) {
        clearListener = listener;
    }

    private void showClearIcon(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and replaces only the end one.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    /** What a tap on the clear icon does: the listener's action, or emptying the field without one. */
    public void performClear() {
        if (clearListener != null) clearListener.onClick();
        else setText("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            performClear();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
