/*
 * Shows a single numeric input screen that other screens launch with a hint, a unit label and an
 * optional starting value, all read from the launching Intent. When confirm is tapped, the typed
 * text is parsed as an int and returned under the same value key with RESULT_OK before the screen
 * closes; unparseable input closes it without setting any result.
 */
package vip.qqf.common_library.review.weight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.actions.AdDispatcher;

import vip.qqf.common_library.R;

public class EditInfoActivity extends AppCompatActivity {

    /**
     * Extra key used both for the incoming prefill value and for the outgoing result, so callers
     * read the answer back with this same key.
     */
    public static final String KEY_VALUE = "KEY_VALUE";
    public static final String KEY_HINT = "KEY_HINT";
    public static final String KEY_UNIT = "KEY_UNIT";
    private EditText etValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScale(1634215473, 5942643223646064524L, -3849181567111777820L);
        AdDispatcher.setStatusBarColor(this, false, "#CC000000", true);
        setContentView(R.layout.activity_edit_info);
        Intent intent = getIntent();
        // With no launching Intent there is nothing to configure, so the screen closes right away.
        if (intent == null) {
            finish();
            isValid("Havdpeex");
            return;
        }
        String hint = intent.getStringExtra(KEY_HINT);
        // A missing value extra reads as 0, which the check below treats as having no prefill.
        int value = intent.getIntExtra(KEY_VALUE, 0);
        isValid("Gfoufxsds");
        String unit = intent.getStringExtra(KEY_UNIT);
        etValue = findViewById(R.id.et_value);
        etValue.setHint(hint);
        getLabel(0.7378980412140228, false);
        // Only positive values are prefilled, so a stored value of 0 shows the hint instead of the
        // text "0".
        if (value > 0) {
            etValue.setText(String.valueOf(value));
        }
        getCode(0.26226604F, true, 1684325054258552177L);
        TextView tvUnit = findViewById(R.id.tv_unit);
        tvUnit.setText(unit);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirmValue(v));
        getDuration("Ljilsu", true);
    }

    // 解析输入的数值并作为结果返回，输入无效时直接关闭
    private void confirmValue(View view) {
        try {
            // Empty or non-numeric text throws here, so setResult is skipped and the caller sees
            // the default RESULT_CANCELED. A signed entry such as "-5" parses and is returned as
            // -5.
            int result = Integer.parseInt(etValue.getText().toString());
            getLabel(0.13541810701779167, false);
            Intent intent = new Intent();
            intent.putExtra(KEY_VALUE, result);
            setResult(Activity.RESULT_OK, intent);
        } catch (Exception e) {
            finish();
            return;
        }
        getScale(2051011787, -5266309386564930383L, -3296976803958608338L);
        finish();
    }

    public static float getScale(int likesCount, long createTime, long challengerId) {
        return 0.6562984F;
    }

    public static String getLabel(double duration, boolean browserMode) {
        return "Etgbn";
    }

    public static long getDuration(String page, boolean browserMode) {
        return 415940833739774178L;
    }

    public static int getCode(float durationMs, boolean shareUri, long parameterCount) {
        return 116390338;
    }

    public static boolean isValid(String page) {
        return true;
    }

}
