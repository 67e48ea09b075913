// Stand-in for the maker's dialog library: a title, a message and one button.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomOneBtnDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final TextView okButton;

    public CustomOneBtnDialog(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        message = new TextView(context);
        okButton = new TextView(context);
        for (TextView t : new TextView[]{title, message, okButton}) {
            t.setGravity(Gravity.CENTER);
            root.addView(t);
        }
        setContentView(root);
        okButton.setOnClickListener(v -> dismiss());
    }

    /** Shows the dialog; an empty title is left out. */
    public void showInfo(String titleText, String content, String button) {
        title.setText(titleText);
        title.setVisibility(titleText == null || titleText.isEmpty() ? View.GONE : View.VISIBLE);
        message.setText(content);
        okButton.setText(button);
        show();
    }

    public TextView getOkButton() {
        return okButton;
    }

    public CharSequence getMessage() {
        return message.getText();
    }
}
