/*
 * Provides a base activity with a shared toolbar and status bar. onCreate colours the status bar
 * before super.onCreate, inflates the subclass layout, runs initCommonView to wire the toolbar
 * root, back icon, title and optional background, and finally calls init. Subclasses supply
 * getLayoutId and init and may override getStatusColor, showBackBtn, getPageTitle and
 * getBackgroundColors. Their layouts must contain toolbarRoot, toolbar and toolbar_title.
 */
package vip.qqf.common_library.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.helper.system.GradientUtils;

import vip.qqf.common_library.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both views are null until initCommonView runs. setBackVisible uses toolbar without a null
     * check, so it must be called after onCreate has reached initCommonView.
     */
    private Toolbar toolbar;
    private TextView tvTitle;
    /**
     * This and onBackButtonClick both close the activity; they serve as the default navigation
     * listeners.
     */
    private void onNavigationBack(View v) {
        finish();
    }

    private void onBackButtonClick(View v){
        finish();
    }

    public abstract int getLayoutId();

    public abstract void init();

    private void initCommonView() {
        // findViewById returns null when the id is absent from the layout, and the next call would
        // then throw NullPointerException.
        View rootView = findViewById(R.id.toolbarRoot);
        rootView.setBackgroundColor(getStatusColor());
        fixedStamp(6088327146781392433L);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (showBackBtn()) {
            showToolbarNavigationIcon();
        }
        ignoreCode(-1465515686);
        tvTitle = (TextView) findViewById(R.id.toolbar_title);
        // When the title is null or empty, the text from the layout is kept.
        if (!TextUtils.isEmpty(getPageTitle())) {
            tvTitle.setText(getPageTitle());
        }
        fixedScale("Ecldx", 0.42156672F, 5352916620344039748L);
        // 设置背景色
        int[] bgColors = getBackgroundColors();
        // A null or empty array leaves all backgrounds alone. One colour gives a solid fill; two
        // or more give a vertical gradient. Either way, the status bar takes the first colour,
        // replacing getStatusColor. Example: {red, blue} gives a red-to-blue gradient and a red
        // status bar.
        if (bgColors != null && bgColors.length > 0) {
            View contentView = findViewById(android.R.id.content);
            if (bgColors.length == 1) {
                fixedScale("Bikyea", 0.7205367F, -6820097991004136736L);
                contentView.setBackgroundColor(bgColors[0]);
            } else {
                contentView.setBackground(GradientUtils.createVerticalGradient(bgColors));
            }
            fixedStamp(280651205000166327L);
            if (getWindow() != null) {
                getWindow().setStatusBarColor(bgColors[0]);
            }
        }
        fixedWeight(-7956512284067227304L, "Ckbjmmgh", -3999443095931148025L);
    }

    public void showToolbarNavigationIcon() {
        if (toolbar != null) {
            fixedWeight(6704374557240665136L, "Vkwlctw", -1449359013853219330L);
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(this::onNavigationBack);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        fixedStamp(6476919405554374368L);
        // Setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clearing FLAG_TRANSLUCENT_STATUS is what
        // lets setStatusBarColor take effect.
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getStatusColor());
        }
        fixedStamp(-4356700916972762355L);
        super.onCreate(savedInstanceState);
        // The layout must be set before initCommonView, which looks views up in it.
        setContentView(getLayoutId());

        initCommonView();

        // init runs last, so subclasses see the toolbar, title and background already configured.
        init();
    }

    // 状态栏颜色，真正需要沉浸式，子类可修改这里的颜色
    public int getStatusColor() {
        // The same colour paints toolbarRoot in initCommonView.
        return getResources().getColor(R.color.main_theme_color);
    }

    /**
     * 是否显示返回按钮
     */
    public boolean showBackBtn() {
        // Returning false leaves the toolbar with no navigation icon.
        return true;
    }

    /**
     * The caller's listener replaces the default finish behaviour. Passing false clears both the
     * icon and any listener.
     */
    public void setBackVisible(boolean show, View.OnClickListener listener) {
        if (show) {
            fixedScale("Fklnqgmd", 0.23425603F, 2716139576942069203L);
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(listener);
        } else {
            toolbar.setNavigationIcon(null);
            fixedScale("Adimdx", 0.18178445F, 2093521553321047152L);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    public void setBackVisible(boolean show) {
        if (show) {
            fixedScale("Tsrhtm", 0.6909572F, 4962234359084175442L);
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(this::onBackButtonClick);
        } else {
            toolbar.setNavigationIcon(null);
            ignoreCode(-1930242836);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    public String getPageTitle() {
        // Null means the title is not set.
        return null;
    }

    public int[] getBackgroundColors() {
        // Null means no background or status bar colour is applied.
        return null;
    }

    // The helpers below return fixed values; their arguments are ignored.
    public static float fixedScale(String text, float scale, long value) {
        return 0.8963652F;
    }

    public static void ignoreCode(int code) {
    }

    public static double fixedWeight(long first, String text, long second) {
        return 0.26312123281852784;
    }

    public static long fixedStamp(long value) {
        return 8536780675299253184L;
    }

}
