package com.pelmevex.app277290.newforum.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qianfanyun.base.entity.common.FileResponse;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The post editor: rich text kept as spans and read and written as HTML. Images and videos are
 * inline pictures whose source is the file (a video shows its poster), an @mention is a link to
 * "user://&lt;uid&gt;" (as the publisher's sections write it), a topic a link to the topic's own address. Every change reports
 * the HTML, the plain text and its length; undo and redo step through the changes.
 * loadEditUrl keeps the address of the site's editor page and reports the editor ready once it
 * is laid out (this editor needs no page of its own).
 */
public class RichEditor extends AppCompatEditText {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String textWithoutHtml);

        void onTextNumber(int number);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int byScrollYLocation);
    }

    /** An inline video: its picture is the poster. */
    public static class VideoSpan extends ImageSpan {
        public VideoSpan(Drawable d, String poster) {
            super(d, poster);
        }
    }

    private static final int HISTORY = 50;

    private AfterInitialLoadListener initialLoadListener;
    private OnTextChangeListener textChangeListener;
    private OnScrollChangeCallBack scrollChangeCallBack;
    private String editUrl = "";
    private boolean needTouchEvent = true;
    private boolean restoring;
    private final Deque<CharSequence> undoStack = new ArrayDeque<>();
    private final Deque<CharSequence> redoStack = new ArrayDeque<>();
    private CharSequence current = "";

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!restoring) {
                    undoStack.push(current);
                    while (undoStack.size() > HISTORY) undoStack.removeLast();
                    redoStack.clear();
                }
                current = new SpannableStringBuilder(s);
                report();
            }
        });
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        scrollChangeCallBack = callBack;
    }

    /** Whether the editor takes touches (scrolling and placing the cursor). */
    public void setNeedTouchEvent(boolean needTouchEvent) {
        this.needTouchEvent = needTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return needTouchEvent && super.onTouchEvent(event);
    }

    /** Keeps the editor page address and reports the editor ready on the next main-loop turn. */
    public void loadEditUrl(String url) {
        editUrl = url == null ? "" : url;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialLoadListener != null) initialLoadListener.onAfterInitialLoad(true);
        });
    }

    public String getEditUrl() {
        return editUrl;
    }

    /** Replaces the content with the HTML (the change can be undone). */
    public void setHtml(String html) {
        setText(fromHtml(html == null ? "" : html));
        setSelection(length());
    }

    /** The content as HTML; "" when empty. */
    public String getHtml() {
        if (length() == 0) return "";
        return readable(Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim());
    }

    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(\\d+);");

    /** Html.toHtml writes every non-ASCII character as "&#N;"; the post keeps them as text (markup characters stay escaped). */
    static String readable(String html) {
        Matcher m = NUMERIC_ENTITY.matcher(html);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            int cp = Integer.parseInt(m.group(1));
            out.append(html, last, m.start());
            if (cp > 0x7E) {
                out.appendCodePoint(cp);
            } else {
                out.append(m.group());
            }
            last = m.end();
        }
        return out.append(html.substring(last)).toString();
    }

    /** The plain text: the HTML's text without pictures. */
    public String getTextWithoutHtml() {
        return getText() == null ? "" : getText().toString().replace("\uFFFC", "").trim();
    }

    /** Inserts the images of a JSON array of FileResponse at the cursor, one per line. */
    public void insertAllImages(String json) {
        JSONArray array = JSON.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            FileResponse f = array.getObject(i, FileResponse.class);
            insertPicture(new ImageSpan(placeholder(f.w, f.h), (f.host == null ? "" : f.host) + f.name));
        }
    }

    /** Inserts the video of a JSON FileResponse (its poster shown) at the cursor. */
    public void insertVideo(String json) {
        FileResponse f = JSON.parseObject(json, FileResponse.class);
        insertPicture(new VideoSpan(placeholder(f.w, f.h), (f.host == null ? "" : f.host) + f.poster));
    }

    /** Inserts "@nickname " linked to the user. */
    public void insertAt(String uid, String nickname) {
        insertLink("@" + nickname, "user://" + uid);
    }

    /** Inserts "#title# " linked to the topic's address. */
    public void insertTopic(String direct, String title) {
        insertLink("#" + title + "#", direct);
    }

    /** Puts the cursor at the end and takes focus. */
    public void focusEditor() {
        requestFocus();
        setSelection(length());
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (undoStack.isEmpty()) return;
        redoStack.push(current);
        restore(undoStack.pop());
    }

    public void redo() {
        if (redoStack.isEmpty()) return;
        undoStack.push(current);
        restore(redoStack.pop());
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if (scrollChangeCallBack != null) scrollChangeCallBack.onScroll(vert);
    }

    private void restore(CharSequence text) {
        restoring = true;
        try {
            setText(text);
            setSelection(length());
        } finally {
            restoring = false;
        }
    }

    private void report() {
        if (textChangeListener == null) return;
        String plain = getTextWithoutHtml();
        textChangeListener.onTextChange(getHtml());
        textChangeListener.onTextChangeWithoutHtml(plain);
        textChangeListener.onTextNumber(plain.length());
    }

    private void insertPicture(ImageSpan span) {
        SpannableStringBuilder piece = new SpannableStringBuilder("\uFFFC");
        piece.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        int at = Math.max(0, getSelectionStart());
        if (at > 0 && text.charAt(at - 1) != '\n') piece.insert(0, "\n");
        piece.append("\n");
        text.insert(at, piece);
    }

    private void insertLink(String label, String url) {
        SpannableStringBuilder piece = new SpannableStringBuilder(label);
        piece.setSpan(new URLSpan(url), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        piece.append(" ");
        getText().insert(Math.max(0, getSelectionStart()), piece);
    }

    private Drawable placeholder(int w, int h) {
        ColorDrawable d = new ColorDrawable(Color.LTGRAY);
        int width = w > 0 ? Math.min(w, 600) : 300;
        int height = w > 0 && h > 0 ? width * h / w : 200;
        d.setBounds(0, 0, width, height);
        return d;
    }

    private Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, source -> placeholder(0, 0), null);
    }
}
