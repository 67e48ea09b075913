// Stand-in for the CSJ (Pangle) cloud content SDK's pages: a page that shows what it was asked to show.
package video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The SDK's content page: here, the words naming the content asked for. */
public class ContentFragment extends Fragment {

    public static ContentFragment of(String what) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("what", what);
        fragment.setArguments(args);
        return fragment;
    }

    public String getWhat() {
        return getArguments() == null ? "" : getArguments().getString("what");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(getWhat());
        return text;
    }
}
