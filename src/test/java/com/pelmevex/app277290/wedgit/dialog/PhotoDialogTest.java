/*
 * Robolectric tests of PhotoDialog through showFileChooser, the call a WebChromeClient
 * file-chooser request leads to. Each test builds a fresh dialog and passes a callback that
 * records what it receives, plus FileChooserParams that carry only the accept types. It then
 * either reads the left label or clicks a view and counts the answers. The tests expect each
 * request to be answered exactly once, with null meaning nothing was chosen.
 */
package com.pelmevex.app277290.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.pelmevex.app277290.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chooser a post page's file input opens: its label follows what the input accepts; each request is answered once. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDialogTest {

    /**
     * Only getAcceptTypes carries test input. The mode is MODE_OPEN, capture is off, and title,
     * filename hint and intent are null, so these tests vary nothing but the accept types.
     */
    private static WebChromeClient.FileChooserParams accepting(final String... types) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return types; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    private PhotoDialog dialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied to the Activity before the PhotoDialog is constructed on it, so
        // the dialog is created under that theme.
        activity.setTheme(R.style.AppTheme);
        return new PhotoDialog(activity);
    }

    @Test
    public void label_photoForImagesOnly_otherwiseShoot() {
        PhotoDialog d = dialog();
        d.showFileChooser(v -> { }, accepting("image/*"));
        assertEquals("拍照", ((TextView) d.findViewById(R.id.tv_left)).getText().toString());
        PhotoDialog v = dialog();
        v.showFileChooser(x -> { }, accepting("video/*"));
        assertEquals("拍摄", ((TextView) v.findViewById(R.id.tv_left)).getText().toString());
    }

    @Test
    public void cancel_answersTheRequestWithNothingOnce() {
        PhotoDialog d = dialog();
        final List<Uri[]> answers = new ArrayList<>();
        d.showFileChooser(answers::add, accepting("image/*"));
        d.show();
        d.findViewById(R.id.linear_cancel).performClick();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        // Besides the single null answer, the dialog's pending callback field must be cleared
        // after cancel.
        assertTrue(d.fileCallback == null);
    }

    @Test
    public void camera_withoutACameraHere_answersNothing() {
        PhotoDialog d = dialog();
        final List<Uri[]> answers = new ArrayList<>();
        d.showFileChooser(answers::add, accepting("image/*"));
        d.show();
        // In this Robolectric environment, clicking the camera entry is expected to end the
        // request at once with one null answer rather than leave it pending.
        d.findViewById(R.id.relative_camera).performClick();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void aNewRequest_answersThePendingOneFirst() {
        PhotoDialog d = dialog();
        final List<Uri[]> first = new ArrayList<>();
        d.showFileChooser(first::add, accepting("image/*"));
        // A second request made while the first is unanswered must answer the first callback with
        // null, once. The second callback's answers are not checked.
        d.showFileChooser(x -> { }, accepting("image/*"));
        assertEquals(1, first.size());
        assertNull(first.get(0));
    }
}
