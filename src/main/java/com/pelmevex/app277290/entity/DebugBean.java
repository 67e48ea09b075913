package com.pelmevex.app277290.entity;

/**
 * One row of a debug section: a label and its value. A long value (copyable) can be selected;
 * a row with copyText shows a button that puts that text on the clipboard.
 */
public class DebugBean {
    private String title;
    private String content;
    private boolean copyable;
    private String copyText;

    public DebugBean(String title, String content) {
        this(title, content, false, null);
    }

    public DebugBean(String title, String content, boolean copyable) {
        this(title, content, copyable, null);
    }

    public DebugBean(String title, String content, boolean copyable, String copyText) {
        this.title = title;
        this.content = content;
        this.copyable = copyable;
        this.copyText = copyText;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public boolean isCopyable() { return copyable; }
    public String getCopyText() { return copyText; }
}
