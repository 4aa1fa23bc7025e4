package app.guard;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Sets a text whose highlighted part has its own colour and size (in dp); the rest keeps the
 * TextView's own style.
 */
public class SpannableTextUtil {

    /**
     * Shows lead followed by coloured, e.g. "状态: " and "正常".
     */
    public static void setLeadingColoredText(TextView textView, String lead, String colored, String color, int size) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (lead != null) {
            builder.append(lead);
        }
        appendStyled(builder, colored, color, size);
        textView.setText(builder);
    }

    /**
     * Shows prefix, the value and suffix, e.g. "当前 " 120 " 斤"; only the value is styled.
     */
    public static void applySpannedText(TextView textView, String prefix, String suffix, int value, String color, int size) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        appendStyled(builder, String.valueOf(value), color, size);
        if (suffix != null) {
            builder.append(suffix);
        }
        textView.setText(builder);
    }

    private static void appendStyled(SpannableStringBuilder builder, String text, String color, int size) {
        if (text == null || text.isEmpty()) {
            return;
        }
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        // An unparseable colour leaves the text in the view's own colour.
        try {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ignored) {
        }
        if (size > 0) {
            builder.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
