// Stand-in for the maker's base library: long-press text selection on a TextView with a custom menu.
package com.qianfanyun.base.wedgit.freecopy;

import android.view.View;
import android.widget.TextView;

/**
 * A long press selects the whole text (reported through onLongClick, then onShowCustomPop, where the
 * caller opens its menu); a tap reports onClick.
 */
public class SelectableTextHelper implements FreeCopyItem {

    public interface SelectListener {
        void onShowCustomPop();

        void onDismissCustomPop();

        void onDismiss();

        void onClickUrl(String url);

        void onLinkAction(String text);

        void onSelectAllShowCustomPop();

        void onLongClick(View view, SelectableTextHelper helper);

        void onScrolling();

        void onReset();

        void onClick(View view, String text);
    }

    private final TextView textView;
    private final Builder options;
    private SelectListener listener;
    private boolean selected;

    private SelectableTextHelper(Builder builder) {
        this.textView = builder.textView;
        this.options = builder;
        textView.setOnLongClickListener(v -> {
            selected = true;
            if (listener != null) {
                listener.onLongClick(v, this);
                if (options.popupEnabled) listener.onShowCustomPop();
            }
            return true;
        });
        textView.setOnClickListener(v -> {
            if (selected) {
                reset();
            } else if (listener != null) {
                listener.onClick(v, textView.getText().toString());
            }
        });
    }

    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSelectedText() {
        return selected ? textView.getText().toString() : "";
    }

    public void reset() {
        selected = false;
        if (listener != null) listener.onReset();
    }

    @Override
    public void dismiss() {
        if (selected) {
            selected = false;
            if (listener != null) {
                listener.onDismissCustomPop();
                listener.onDismiss();
            }
        }
    }

    public static class Builder {
        final TextView textView;
        int cursorColor;
        float cursorSize;
        int selectedColor;
        boolean popupEnabled = true;
        boolean copyEnabled = true;
        boolean scrollEnabled = true;
        boolean clickEnabled = true;
        int popupStyle;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorColor(int color) { this.cursorColor = color; return this; }
        public Builder setCursorSize(float size) { this.cursorSize = size; return this; }
        public Builder setSelectedColor(int color) { this.selectedColor = color; return this; }
        public Builder setPopupEnabled(boolean enabled) { this.popupEnabled = enabled; return this; }
        public Builder setCopyEnabled(boolean enabled) { this.copyEnabled = enabled; return this; }
        public Builder setScrollEnabled(boolean enabled) { this.scrollEnabled = enabled; return this; }
        public Builder setClickEnabled(boolean enabled) { this.clickEnabled = enabled; return this; }
        public Builder setPopupStyle(int style) { this.popupStyle = style; return this; }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
