// Stand-in for the maker's dialog library: a title, a text and one button.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OneButtonDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final Button okButton;

    public OneButtonDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        okButton = new Button(context);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(okButton);
        setContentView(root);
    }

    /** Fills and shows the dialog. */
    public void showInfo(String title, String content, String button) {
        titleView.setText(title);
        contentView.setText(content);
        okButton.setText(button);
        show();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }
}
