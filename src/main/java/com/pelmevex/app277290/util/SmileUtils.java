/*
 * Wraps chat text in a spannable builder. The four-argument form marks every match of the platform
 * WEB_URL pattern as a colored span that fires an ACTION_VIEW intent when tapped.
 */
package com.pelmevex.app277290.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/** Chat text as shown: the emoji names ([微笑] ...) stay as typed; web links become taps that open through JumpUtils' caller. */
public final class SmileUtils {

    private SmileUtils() {
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        // Null becomes an empty builder, so the matcher below never sees null.
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    /** As above, with web links drawn in linkColor and opened with a tap on the text view. */
    public static SpannableStringBuilder getSmiledText(final Context context, CharSequence text, TextView textView, int linkColor) {
        SpannableStringBuilder span = getSmiledText(context, text);
        Matcher m = Patterns.WEB_URL.matcher(span);
        // The color resource is resolved once, outside the loop, and shared by every span.
        final int color = ContextCompat.getColor(context, linkColor);
        boolean any = false;
        while (m.find()) {
            final String url = m.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    widget.getContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(url.startsWith("http") ? url : "http://" + url)));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    // With the underline off, links stand apart from the text only by color.
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            any = true;
        }
        // The movement method is set only when a link was found, since ClickableSpan taps are not
        // delivered without it.
        if (any && textView != null) textView.setMovementMethod(LinkMovementMethod.getInstance());
        return span;
    }
}
