/*
 * TextView that counts from a start number to an end number with BigDecimal interpolation,
 * optionally wrapped in a prefix and postfix. setNumberString stores both strings, and isNumeric
 * classifies them and sets integerMode. If they pass, animateNumber drives a ValueAnimator whose
 * frames go through formatDecimal and buildSpannable. Strings that do not pass are shown as plain
 * text. Prefix, postfix, duration and animEnabled should be set before setNumberString, because
 * that call renders immediately.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import ran2.yqkluf6.gdcrxbxnxampuh.R;

/**
 * 数字动画的textview
 *
 */

@SuppressLint("AppCompatCustomView")
public class QfqNumberAnimTextView extends TextView {
    /**
     * Read with getInt from attributes and applied as dip sizes in AbsoluteSizeSpan; they default
     * to 0 when the attribute is absent.
     */
    public int animTextSize;
    public int animTextColor;
    public int normalTextSize;

    /**
     * Kept so onDetachedFromWindow can cancel it; each animateNumber call replaces it.
     */
    public ValueAnimator animator;
    //开始数字
    public String startNumber = "0";
    //结束数字
    public String endNumber;
    //动画时间
    public long duration = 2000;
    //是否是整数模式
    public boolean integerMode;

    public String prefix = "";
    public String postfix = "";
    //是否启用动画
    public boolean animEnabled = true;


    public QfqNumberAnimTextView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public QfqNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public QfqNumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null)
            animator.cancel();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnableAnim(boolean enabled) {
        this.animEnabled = enabled;
    }

    /**
     * 设置结束数字，从0开始
     */
    public void setNumberString(String endNumber) {
        // For example, "12.5" animates 0 → 12.5, because isNumeric accepts "0" paired with a
        // decimal end value.
        setNumberString("0", endNumber);
    }

    /**
     * 后辍
     */
    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    /**
     * 前缀
     */
    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    public final void animateNumber() {
        if (!animEnabled) {
            // With animation off, the formatted end value is shown once without colour or size
            // spans.
            setText(prefix + formatDecimal(new BigDecimal(endNumber)) + postfix);
            return;
        }

        // Both strings must parse as BigDecimal, or the constructor throws NumberFormatException;
        // setNumberString calls this only after isNumeric accepts them.
        animator = ValueAnimator.ofObject(new BigDecimalEvaluator(),
                new BigDecimal(startNumber), new BigDecimal(endNumber));

        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal number = (BigDecimal) animation.getAnimatedValue();
                setText(buildSpannable(formatDecimal(number)));
            }
        });


        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The last text is endNumber exactly as given, not formatted, so "12345" ends as
                // "12345" after frames like "12,344".
                setText(buildSpannable(endNumber));
            }
        });
        animator.start();
    }


    /**
     * 格式化
     *
     */
    public final String formatDecimal(BigDecimal decimal) {
        StringBuilder pattern = new StringBuilder();

        // Integers get grouping only; decimals get a fixed fraction width, so the digit count does
        // not jitter between frames.
        if (integerMode) {
            pattern.append("#,###");
        } else {
            String[] split1 = startNumber.split("\\.");
            String[] split2 = endNumber.split("\\.");
            // The end string wins ties. With start "0" and end "3.14", split2 is longer, giving
            // two fraction digits, pattern "#,##0.00", and 1234.5 shown as "1,234.50".
            String[] split = (split1.length > split2.length) ? split1 : split2;

            int length = split.length > 1 ? split[1].length() : 0;

            pattern.append("#,##0");
            if (length > 0) {
                pattern.append(".");
                for (int i = 0; i < length; i++) {
                    pattern.append("0");
                }
            }
        }

        DecimalFormat formatter = new DecimalFormat(pattern.toString());
        return formatter.format(decimal);
    }

    public final SpannableString buildSpannable(String content) {
        // For example, prefix "$", content "1,234" and postfix " pts" give contentEnd 6 and
        // lastIndex 10.
        int lastIndex = (prefix + content + postfix).length();
        SpannableString spannableString = new SpannableString(prefix + content + postfix);

        ForegroundColorSpan foregroundColorSpan_1 = new ForegroundColorSpan(animTextColor);
        AbsoluteSizeSpan sizeSpan_2 = new AbsoluteSizeSpan(animTextSize, true);
        AbsoluteSizeSpan sizeSpan_3 = new AbsoluteSizeSpan(normalTextSize, true);
        // The colour covers the whole string, including prefix and postfix.
        spannableString.setSpan(foregroundColorSpan_1, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Prefix and content use animTextSize; the postfix uses normalTextSize.
        int contentEnd = prefix.length() + content.length();
        spannableString.setSpan(sizeSpan_2, 0, contentEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan_3, contentEnd, lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public final void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as in the one-argument constructor, every value falls back to 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.animtext);
        animTextColor = array.getColor(R.styleable.animtext_animTextColor, 0);
        animTextSize = array.getInt(R.styleable.animtext_animTextSize, 0);
        normalTextSize = array.getInt(R.styleable.animtext_normalTextSize, 0);
        array.recycle();
    }


    /**
     * 判断是否为数字
     */
    public final boolean isNumeric(String startNumber, String endNumber) {

        // Plain integers such as "5" and "-20" select integerMode and always animate.
        if (endNumber.matches("-?\\d+") && startNumber.matches("-?\\d+")) {
            integerMode = true;
            return true;
        } else {
            integerMode = false;
        }

        // The decimal pattern needs a leading 1–9 before the dot, or "0." with a nonzero fraction
        // digit. So "3." passes, while "0.0" and "07.5" fail. A start of "1" with an end of "2.5"
        // also fails, because mixed pairs pass only when the start is exactly "0".
        if ("0".equals(startNumber) && endNumber.matches("-?[1-9]\\d*\\.\\d*|-?0\\.\\d*[1-9]\\d*")) {
            //判断endNumber是否为浮点数
            return true;
        } else if (endNumber.matches("-?[1-9]\\d*\\.\\d*|-?0\\.\\d*[1-9]\\d*") && startNumber.matches("-?[1-9]\\d*\\.\\d*|-?0\\.\\d*[1-9]\\d*")) {
            //判断endNumber和startNumber是否为浮点数
            return true;
        }

        return false;
    }
    /**
     * 设置显示的数字
     *
     */
    public void setNumberString(String startNumber, String endNumber) {
        this.startNumber = startNumber;
        this.endNumber = endNumber;
        if (isNumeric(startNumber, endNumber)) {
            animateNumber();
        } else {
            // Anything rejected is shown as raw text, with no animation or spans.
            setText(prefix + endNumber + postfix);
        }
    }
    public static class BigDecimalEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal startBigDecimal = (BigDecimal) startValue;
            BigDecimal endBigDecimal = (BigDecimal) endValue;
            BigDecimal result = endBigDecimal.subtract(startBigDecimal);
            // Linear interpolation: start + (end − start) × fraction, so 0 → 100 at fraction 0.5
            // gives 50. new BigDecimal(float) keeps the float's full binary expansion, and
            // formatDecimal rounds that away.
            return result.multiply(new BigDecimal(fraction)).add(startBigDecimal);
        }
    }
}
