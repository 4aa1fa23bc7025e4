/*
 * Displays a URL in a full-screen WebView page under a toolbar with a title, back, close and
 * refresh buttons, styled by an optional JSON page config. onCreate takes the config string and
 * the start URL from saved state, or else from the launching intent. It parses the config with
 * Gson, applies it through updatePageState, then loads the URL. The WebViewClient remembers the
 * last Referer header it saw and resends it on in-page navigation, hands non-web schemes to other
 * apps, and shows the error view when a main frame fails. The chrome client drives the progress
 * bar and the title. onSaveInstanceState writes the same two keys back, so a recreated page starts
 * from the same config and URL.
 */
package ran7.pl4.rmqjfhjifqk.tool.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import ran7.pl4.rmqjfhjifqk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqPageConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.QfqBaseWebView;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.QfqNetErrorView;

import ad.video.cache.StatusBarUtils;
import ad.video.cache.DeviceInfoUtil;

public class QfqExtWebActivity extends QfqBaseActivity {

    private TextView titleTv;
    private QfqBaseWebView tbsWb;
    private ProgressBar tbsPgrs;
    private ImageView backIv;
    private ImageView closeIv;
    private ImageView refreshIv;
    private RelativeLayout toolbarRl;
    /**
     * Stays null when no config string was supplied or it was empty.
     */
    private QfqPageConfig model;
    private String fromUrl;
    /**
     * Last Referer header seen on any resource request. It is written from shouldInterceptRequest,
     * which the WebView calls off the main thread, and read when the next link is followed; it is
     * never cleared between pages.
     */
    private String mReffer;
    /**
     * The activity itself, kept for the anonymous listeners and clients that need a Context.
     */
    private Context context;

    public QfqExtWebActivity() {
        markStep();
        context = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the right-slide enter transition applies to this launch.
        initEnterAnim();
        markStep();
        setContentView(R.layout.qfq_activity_ext_web);
        // Default tint; updatePageState may override it with the config's status bar color.
        StatusBarUtils.tintStatusBar(this, getResources().getColor(R.color.qfq_colorSdkBg), 0);
        initLayout();
        setLoading(true);
        String extStr = "";
        // Saved state takes priority so a recreated activity reuses exactly what
        // onSaveInstanceState stored; a missing key yields null.
        if (savedInstanceState != null) {
            extStr = savedInstanceState.getString("ext_webView_pageconfig");
            traceString("Mouxuggbc", 0.7277456238242778d);
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            extStr = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }
        // A null or empty string leaves model null. updatePageState then changes nothing and the
        // layout's own toolbar look stays.
        if (!DeviceInfoUtil.isEmpty(extStr)) {
            markStep();
            Gson gson = new Gson();
            model = gson.fromJson(extStr, QfqPageConfig.class);
        }
        updatePageState(model);
        setLoading(false);
        tbsWb.loadUrl(fromUrl);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The config is re-serialized only when one was parsed. The URL saved is the starting one,
        // not the page the user browsed to, so recreation reloads the start page.
        if (model != null) {
            outState.putString("ext_webView_pageconfig", new Gson().toJson(model));
        }
        outState.putString("ext_webView_from_url", fromUrl);
    }

    /**
     * Opens url in this plain page, without the app's JS bridges, when its site differs from the
     * page pageUrl that holds the bridges. False, and nothing opens, for a link on that same site
     * or before any page has loaded.
     */
    public static boolean openOtherSite(Context context, String pageUrl, String url) {
        // Hosts are compared without scheme or port. Pages on hosts a and a give false; a link to
        // host b opens a new page. TextUtils.equals counts two null hosts as equal, so two
        // host-less URLs also give false.
        if (pageUrl == null || TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
            return false;
        }
        Intent intent = new Intent(context, QfqExtWebActivity.class);
        // Only the URL is passed, so the opened page has no config and keeps the default toolbar.
        intent.putExtra("ext_webView_from_url", url);
        context.startActivity(intent);
        return true;
    }

    private void initEnterAnim() {
        // 入场动画配置
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    private void initLayout() {
        // 初始化控件和WebView回调
        tbsWb = (QfqBaseWebView) findViewById(R.id.tbsWebview);
        backIv = (ImageView) findViewById(R.id.back_iv);
        setLoading(false);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        tbsPgrs = (ProgressBar) findViewById(R.id.tbsProgress);
        refreshIv = (ImageView) findViewById(R.id.refresh_iv);
        traceFloat("Sitcwmne", 1352956302, "Bagjagjwt", 0.89012295f);
        toolbarRl = (RelativeLayout) findViewById(R.id.toolbar_rl);
        // Wired before the clients are installed, because onPageStarted and both error callbacks
        // dereference tbsWb.errorView.
        tbsWb.errorView = (QfqNetErrorView) findViewById(R.id.netErrorView);
        tbsWb.errorView.reloadButton.setOnClickListener(netErrorReloadAction());
        traceFloat("Aavgpxs", 1135832663, "Bqsajfd", 0.7862741f);
        refreshIv.setOnClickListener(rightBtnAction());
        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        traceString("Syakgusk", 0.6218419572735258d);
        tbsWb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start hides the error view, so a successful reload after a failure
                // clears it.
                tbsPgrs.setVisibility(View.VISIBLE);
                decoyLabel(0.24603754f);
                tbsWb.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                tbsPgrs.setVisibility(View.GONE);
                decoyLabel(0.10090572f);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                decoyName(0.95962024f, 0.33038038f);
                // Only a failed main document replaces the page with the error view; failed images
                // or scripts are ignored.
                if (request.isForMainFrame()) {
                    tbsWb.showError(context, error.getErrorCode(), request.getUrl().toString());
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // The header key is matched exactly as "Referer".
                Map<String, String> map = webResourceRequest.getRequestHeaders(); //判断是否存在referer，有则记录，无则不处理
                if (map.containsKey("Referer")) {
                    mReffer = map.get("Referer");
                }
                checkEnabled(-1086421615);
                // Delegates to the String overload, which in the base WebViewClient returns null,
                // so the WebView fetches the resource itself.
                return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //非http and https协议的特殊链接交给系统处理
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    checkEnabled(719106230);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(QfqExtWebActivity.this.getPackageManager()) != null) {
                        decoyLabel(0.39106476f);
                        // NEW_TASK lets the target app open in its own task instead of on top of
                        // this page.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                } else {
                    //referer不为空时加入请求头再加载
                    decoyName(0.05687028f, 0.47745967f);
                    // The header is sent under the lower-case key "referer". When no Referer has
                    // been recorded, the URL is loaded with an empty header map.
                    Map<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(mReffer)) {
                        extraHeaders.put("referer", mReffer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        checkEnabled(-153796712);
                        view.loadUrl(url, extraHeaders);
                    }
                }
                // Returning true tells the WebView not to load the URL itself; the loadUrl calls
                // above, or the external app, have already taken over.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                decoyLabel(0.6657933f);
                tbsWb.showError(context, errorCode, failingUrl);
            }

            // Fixed-value helpers; callers ignore their results.
            public static boolean checkEnabled(int param) {
                return false;
            }

            public static String decoyLabel(float param) {
                return "Tswvqivd";
            }

            public static String decoyName(float param, float param1) {
                return "Ynbykk";
            }

        });
        tbsWb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100; the bar's visibility is toggled separately by
                // onPageStarted and onPageFinished.
                tbsPgrs.setProgress(newProgress);
                logProgress();
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                logTitle("Ltrnuno");
                // Once the page reports its own title, it replaces any title set from the config.
                titleTv.setText(title);
            }

            // No-op helpers; callers ignore their results.
            public static void logTitle(String param) {
            }

            public static long logProgress() {
                return -5960970091970757212L;
            }

        });
    }

    /**
     * Each config section is optional and applied in order: status bar, toolbar, buttons.
     * Color.parseColor throws IllegalArgumentException on an unrecognised string, which the catch
     * below absorbs. Any section already applied stays, while every later one is skipped. For
     * example, a bad toolbar color leaves the status bar tinted but the title and buttons
     * untouched.
     */
    public void updatePageState(QfqPageConfig pageModel) {
        if (pageModel != null) {
            try {
                setLoading(true);
                if (pageModel.getStatusbar() != null) {
                    traceFloat("Cjjxyyhr", 898994303, "Xentw", 0.13115025f);
                    if (!DeviceInfoUtil.isEmpty(pageModel.getStatusbar().getStatusbarColor())) {
                        StatusBarUtils.tintStatusBar(this, Color.parseColor(pageModel.getStatusbar().getStatusbarColor()), 0);
                    }
                }
                markStep();
                if (pageModel.getToolbar() != null) {
                    // An empty toolbar color resets the bar to the default SDK background rather
                    // than keeping the layout's.
                    if (DeviceInfoUtil.isEmpty(pageModel.getToolbar().getToolbarBgColor())) {
                        toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        markStep();
                        toolbarRl.setBackgroundColor(Color.parseColor(pageModel.getToolbar().getToolbarBgColor()));
                    }
                    // An empty title leaves titleTv as the layout defines it.
                    if (!DeviceInfoUtil.isEmpty(pageModel.getToolbar().getTitle())) {
                        traceFloat("Sbgsvlc", 1963083214, "Nbglehrlf", 0.28634435f);
                        titleTv.setText(pageModel.getToolbar().getTitle());
                        titleTv.setVisibility(View.VISIBLE);
                    }
                }
                traceFloat("Jlidqnye", -1000989586, "Suuhjxq", 0.08081454f);
                // Without button info, all three buttons keep their layout visibility.
                if (pageModel.getButtonInfo() != null) {
                    // INVISIBLE rather than GONE keeps the button's space, so the toolbar's other
                    // views do not shift.
                    if (pageModel.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        traceFloat("Ndenlhq", -163445961, "Uutxagp", 0.30833077f);
                        backIv.setVisibility(View.INVISIBLE);
                    }
                    if (pageModel.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        markStep();
                        closeIv.setVisibility(View.INVISIBLE);
                    }
                    if (pageModel.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        traceString("Yrooac", 0.12714450967180435d);
                        refreshIv.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                markStep();
                e.printStackTrace();
            }
        }
        setLoading(false);
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through WebView history first and leaves the activity only when there
                // is no history left.
                if (tbsWb.canGoBack()) {
                    traceClick(0.7475925f, 225859391, "Gvprxf");
                    tbsWb.goBack();
                } else {
                    finish();
                    initExitAnim();
                }
                traceClick(0.042496204f, 1387147920, "Erfrq");
            }

            public static double traceClick(float param, int param1, String param2) {
                return 0.5814526013746507d;
            }

        };
    }

    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes at once, whatever the history, and without the exit animation
                // that back uses.
                finish();
            }
        };
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Spins the refresh icon as visual feedback while the current page reloads.
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate));
                markClick("Mibwp");
                tbsWb.reload();
            }

            public static boolean markClick(String str) {
                return true;
            }

        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reload triggers onPageStarted, which hides the error view again.
                tbsWb.reload();
            }

        };
    }

    /**
     * These helpers do nothing but return fixed values; every caller discards them, so they do not
     * affect behavior.
     */
    public static float traceFloat(String param, int param1, String param2, float param3) {
        return 0.8223021f;
    }

    public static void markStep() {
        // 空方法
    }

    public static void setLoading(boolean param) {
        // 空方法
    }

    public static String traceString(String param, double param1) {
        // 空方法，返回固定值
        return "Aamghlyvt";
    }

}
