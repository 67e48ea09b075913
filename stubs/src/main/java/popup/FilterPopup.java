// Stand-in for the app's filter popup: a drop-down list of filters; picking one reports its text and id.
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FilterPopup extends PopupWindow {
    /** Mode 3: the like-time filters, ids 0 any time, 1 today, 2 this week, 3 this month. */
    static final String[] LIKE_TIME = {"全部时间", "今天", "本周", "本月"};

    private final Context context;
    private final Function2<String, Integer, Unit> onPick;
    private final LinearLayout root;
    private final List<TextView> items = new ArrayList<>();
    private int mode;
    private int selectedType;

    public FilterPopup(Context context, Function2<String, Integer, Unit> onPick) {
        super(context);
        this.context = context;
        this.onPick = onPick;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Which filters the list offers (3: like time); rebuilds the items. */
    public void setMode(int mode) {
        if (this.mode == mode && !items.isEmpty()) return;
        this.mode = mode;
        root.removeAllViews();
        items.clear();
        String[] texts = mode == 3 ? LIKE_TIME : new String[0];
        int pad = Math.round(context.getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < texts.length; i++) {
            final int id = i;
            final TextView item = new TextView(context);
            item.setText(texts[i]);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                setSelectedType(id);
                onPick.invoke(item.getText().toString(), id);
            });
            items.add(item);
            root.addView(item);
        }
        setSelectedType(selectedType);
    }

    /** Marks the filter with this id as the current one. */
    public void setSelectedType(int type) {
        selectedType = type;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setTextColor(i == type ? Color.parseColor("#FF6596") : Color.parseColor("#333333"));
        }
    }

    public List<TextView> getItems() {
        return items;
    }
}
