// Stand-in for the maker's base library: string checks.
package com.qianfanyun.base.util;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for "" and for text made of ASCII digits only. */
    public static boolean isNumeric(String s) {
        return s == null || s.matches("[0-9]*");
    }

    public static boolean isAllDigits(String s) {
        return isNumeric(s);
    }

    /**
     * Makes the first occurrence of name inside span a link in the given colour that opens url;
     * the text view starts handling link taps.
     */
    public static void setLinkSpan(final android.content.Context context, android.widget.TextView textView,
                                   android.text.SpannableStringBuilder span, String name, final String url, int colorRes) {
        if (name == null || name.isEmpty() || span == null) return;
        int start = span.toString().indexOf(name);
        if (start < 0) return;
        final int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
        span.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(android.view.View widget) {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
                if (!(widget.getContext() instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    widget.getContext().startActivity(intent);
                } catch (RuntimeException ignored) {
                    // nothing handles the link
                }
            }

            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /** The same as setLinkSpan, under the name other callers use. */
    public static void addClickableLink(android.content.Context context, android.widget.TextView textView,
                                        android.text.SpannableStringBuilder span, String name, String url, int colorRes) {
        setLinkSpan(context, textView, span, name, url, colorRes);
    }

    /**
     * A post's text as shown in a list: with linkTopics each topic's "#name#" in it becomes a link to
     * the topic (in colorRes); the rest keeps the view's colour.
     */
    public static CharSequence buildContent(android.content.Context context, android.widget.TextView textView, String content,
                                            boolean linkTopics, java.util.List<com.qianfanyun.base.entity.pai.TopicEntity.DataEntity> topics,
                                            int from, int maxLines, int authorUid, boolean withEmoji, int colorRes, boolean bold) {
        android.text.SpannableStringBuilder span = new android.text.SpannableStringBuilder(content == null ? "" : content);
        if (linkTopics && topics != null) {
            for (com.qianfanyun.base.entity.pai.TopicEntity.DataEntity topic : topics) {
                if (topic == null || topic.getName() == null) continue;
                setLinkSpan(context, textView, span, "#" + topic.getName() + "#", topic.getDirect(), colorRes);
            }
        }
        return span;
    }
}
