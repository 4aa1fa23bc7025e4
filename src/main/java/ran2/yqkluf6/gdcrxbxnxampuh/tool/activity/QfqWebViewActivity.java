/*
 * Shows a web page in a full-screen WebView whose toolbar, status bar and buttons are set from a
 * JSON page config. The config and start URL come from the launch intent or the saved state.
 * onCreate runs setup in a fixed order: parse the config, choose a layout, bind views and WebView
 * clients, apply the config, register local broadcast receivers and CallbackManager callbacks,
 * then load the URL. Page scripts talk back through two bridge objects and through callbacks that
 * run JavaScript in the page. finishAction, guarded by a flag, tears down listeners once, and
 * onDestroy releases the WebView and receivers.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.web.sdk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqVideoDialog1Activity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.dialog.QfqVideoDialog2Activity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqPageConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqWebViewConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialog2Model;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialogModel;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqRunningInfo;
import app.web.sdk.tool.receive.callback.CallbackReceive;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.QfqBaseWebView;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.QfqNetErrorView;

import media.anim.drawable.StringUtils;

import ad.source.loader.CallbackManager;
import ad.source.loader.MainThreadScheduler;
import sdk.web.core.common.helper.RewardVideoHelper;
import web.bridge.WebViewBridgeCallback;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.JsonUtils;
import app.webpage.config.WebPageConfig;
import ad.video.cache.UsageAccessHelper;
import ad.video.cache.ToastUtils;
import ad.video.cache.RewardVideoAd;
import sdk.web.core.common.activity.ActivityBridge;
import sdk.web.core.common.bridge.JsBridge;
import sdk.web.core.common.bridge.NativeAdLoader;
import app.actions.AdDispatcher;
import app.adsdk.AdManager;

/**
 * Acts as the host for both bridge interfaces, so the bridge objects and helpers reach the page,
 * the activity and video-ad results through the callbacks declared below.
 */
public class QfqWebViewActivity extends QfqBaseActivity implements WebViewBridgeCallback, ActivityBridge {

    private Context context;
    private QfqBaseWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout toolbarRl;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleTv;
    private ImageView refreshIv;
    private ImageView loadingIv;
    /**
     * Schedules delayed work: hiding the loading spinner and showing a video ad some seconds after
     * a pull-video dialog opens.
     */
    private MainThreadScheduler handler;
    private StringUtils animationDrawable;
    /**
     * Bridge object exposed to page scripts as "QFQ"; pullVideoWithDialog also uses it to show the
     * video ad.
     */
    private NativeAdLoader coEvent;
    /**
     * Bridge object exposed to page scripts as "QFQ2019"; it is also handed to CallbackReceive, so
     * broadcast results and page calls share one bridge.
     */
    private JsBridge event;
    /**
     * Start URL of the page. It is also the site that QfqExtWebActivity.openOtherSite compares
     * links against, and the source of the md5 name under which this page's callbacks are
     * registered.
     */
    private String fromUrl;
    /**
     * Last Referer header seen on an intercepted request; in-site navigations send it again as a
     * "referer" header.
     */
    private String mReffer;

    /**
     * Current page config. It comes from the launch extras or saved state, and
     * updatePageState(String) replaces it when the page sends new JSON; onSaveInstanceState writes
     * it back as JSON.
     */
    private QfqPageConfig model;
    /**
     * Kept so that returning with request code 17 can run the same running-app check again.
     */
    private QfqRunningInfo runningInfo;

    /**
     * md5 of fromUrl, used as the CallbackManager key; it stays null when fromUrl was empty at
     * registration.
     */
    private String mNotificationName;

    /**
     * Set by the first onQfqReady call; until then onResume does not call the page's onShow().
     */
    private boolean pageReady = false;

    // 接收广告下载广播
    private CallbackReceive.DownloadReceiver downloadReceiver;
    // 接收微信分享结果广播
    private CallbackReceive.WxShareResultReceiver wxShareResultReceiver;
    // 接收壁纸打开成功广播
    private CallbackReceive.WallpaperReceiver wallpaperReceiver;

    /**
     * Launches this activity for a URL with fixed defaults: portrait, back button shown, close and
     * refresh hidden, toolbar status 1, red status bar. A blank title becomes "".
     */
    public static void startActivity(Activity activity, QfqWebViewConfig config) {
        Intent intent = new Intent();
        QfqWebViewConfig.Builder builder = new QfqWebViewConfig.Builder();
        builder.title(JsonUtils.isBlank(config.getTitle()) ? "" : config.getTitle())
                .url(config.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor("#ee4235");
        QfqWebViewConfig built = builder.build();
        // initModel reads this key as QfqPageConfig JSON, not as a Parcelable.
        WebPageConfig pageConfig = new WebPageConfig();
        pageConfig.title = built.getTitle();
        pageConfig.isPenetrable = false;
        pageConfig.hasRefresh = built.isHasRefresh();
        pageConfig.hasBack = built.isHasBack();
        pageConfig.hasClose = built.isHasClose();
        pageConfig.hasPullToRefresh = false;
        pageConfig.statusbarColor = built.getStatusBarColor();
        intent.putExtra("ext_webView_pageconfig", pageConfig.toString());

        // The URL goes in a separate extra, because initModel reads fromUrl on its own and
        // onCreate finishes at once if it is empty.
        intent.putExtra("ext_webView_from_url", config.getUrl());
        intent.setClass(activity, QfqWebViewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        event = new JsBridge(this);
        coEvent = new NativeAdLoader(this);
        handler = new MainThreadScheduler();

        // Must run first: it fills model and fromUrl, and every later step reads them.
        initModel(savedInstanceState);

        // With no URL there is nothing to show, so the activity closes before any layout, receiver
        // or listener is set up, and onDestroy has nothing to unregister.
        if (DeviceInfoUtil.isEmpty(fromUrl)) {
            finish();
            return;
        }

        initEnterAnim();
        // The layout depends on whether model has a toolbar section, so this must follow initModel
        // and precede initLayout's view lookups.
        initContentView();
        initLayout();

        // Runs after initLayout, because applying the config needs the toolbar, title and button
        // views to exist.
        updatePageState(model);

        // On recreation from saved state, a null second token from AdManager closes the activity.
        if (savedInstanceState != null) {
            if (AdManager.getInstance().getToken2() == null) {
                finish();
            }
        }


        // Needs webView and event to exist, because CallbackReceive is built around them.
        initReceiver();

        registerMessageListener();

        // Loads last, after the clients and JS interfaces are installed, so the first page load
        // already sees them.
        loadUrl();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as Gson JSON under the same key initModel reads, so a recreated activity restores
        // the same page config and URL.
        if (model != null) {
            outState.putString("ext_webView_pageconfig", new Gson().toJson(model));
        }
        outState.putString("ext_webView_from_url", fromUrl);
    }

    /*
    检查广告对应的APP是否正在运行
     */
    public void checkIsAppRunning(QfqRunningInfo model) {
        runningInfo = model;
        // UsageAccessHelper does the check; storing the model first lets onActivityResult repeat
        // it for request code 17.
        UsageAccessHelper.checkIsAppRunning(model, this);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void callbackAction(String callback, int reward) {
        // Builds a call to the named page function with the reward as a string, e.g. callback
        // "onReward" and reward 5 give javascript:onReward('5').
        final String js = "javascript:" + callback + "('" + reward + "')";
        // Posted to the UI thread because this bridge callback may arrive on another thread, and
        // WebView calls must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(js);
            }
        });
    }

    @Override
    public void rewardVideoCloseCallback() {
        RewardVideoHelper.notifyRewardVideoClose(webView);
    }

    public void initJsEvent() {
        // Both bridges are registered before the first loadUrl, since initLayout calls this before
        // onCreate loads the page.
        webView.addJavascriptInterface(coEvent, "QFQ");
        webView.addJavascriptInterface(event, "QFQ2019");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 图片选择
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Neither chooser callback is pending, so there is nobody to answer and the result is
            // dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // A cancelled pick or a missing intent yields null, which tells the single-Uri
            // callback that no file was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The multi-Uri callback takes priority; each callback is answered once and then
            // cleared, so the next chooser request starts clean.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            // 返回后重新校验APP是否正在运行
            checkIsAppRunning(runningInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the system goes through finishAction, so listeners are removed before the
        // activity closes.
        finishAction();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a page with button info in its config gets custom back-key handling; otherwise the
        // default key handling applies.
        if (model != null && model.getButtonInfo() != null) {
            // The key checks the page's intercept flag before WebView history, while the toolbar
            // back button checks history first. With intercept on, the key always goes to the
            // page's onBack().
            if (keyCode == KeyEvent.KEYCODE_BACK && model.getButtonInfo().isHasInterceptBackBtn()) {
                // 自定义处理物理按钮
                webView.loadUrl("javascript:onBack()");
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回webView的上一页面
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finishAction();
                initExitAnim();

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before being stopped and destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            // JavaScript is turned off before the history and views are cleared, so page scripts
            // cannot run during teardown.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            webView.destroy();
        }

        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }

        if (wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareResultReceiver);
        }

        if (wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wallpaperReceiver);
        }

        // Callbacks are removed here only if finishAction has not already done it, so
        // removeListener runs at most once per finish path.
        if (!hasFinished) {
            removeListener();
        }

        super.onDestroy();
    }

    // 是否已执行过退出清理
    private boolean hasFinished = false;

    private void finishAction() {
        // Only the first call disables JavaScript and removes the callbacks; finish() still runs
        // on every call.
        if (!hasFinished) {
            hasFinished = true;
            webView.getSettings().setJavaScriptEnabled(false);
            // 用于清除注册的观察者
            removeListener();
        }
        finish();
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no page config the toolbar back button does nothing. With button info,
                // history goes back first; on the first page it either hands control to the page's
                // onBack() or closes the activity.
                if (model != null) {
                    if (model.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            // goBack()表示返回WebView的上一页面
                            webView.goBack();
                        } else {
                            if (model.getButtonInfo().isHasInterceptBackBtn()) {
                                webView.loadUrl("javascript:onBack()");
                            } else {
                                finishAction();
                                initExitAnim();
                            }
                        }
                    } else {
                        // Without button info there is no intercept option: go back in history,
                        // else close with the exit animation.
                        if (webView.canGoBack()) {
                            // goBack()表示返回WebView的上一页面
                            webView.goBack();
                        } else {
                            finishAction();
                            initExitAnim();
                        }
                    }
                }
            }
        };
    }

    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
                initExitAnim();
            }
        };
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon spins once while the page reloads.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(animation);
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reloads the page after a network error; onPageStarted then hides the error view
                // again.
                webView.reload();
            }
        };
    }

    private void initEnterAnim() {
        // 跳转页面 右进
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    private void initContentView() {
        // A config with a toolbar section uses the second layout; a missing model or toolbar uses
        // the first.
        if (model != null && model.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2);
        } else {
            setContentView(R.layout.qfq_activity_broswer);
        }
    }

    private void initLayout() {
        toolbarRl = (RelativeLayout) findViewById(R.id.toolbar_rl);
        webView = (QfqBaseWebView) findViewById(R.id.tbsWebview);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts off; updatePageState turns it on only when the config asks for
        // it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

        backIv = (ImageView) findViewById(R.id.back_iv);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        refreshIv = (ImageView) findViewById(R.id.refresh_iv);
        loadingIv = (ImageView) findViewById(R.id.loadingIv);
        // The error view belongs to the WebView, so showError and the reload button act on this
        // same view.
        webView.errorView = (QfqNetErrorView) findViewById(R.id.netErrorView);

        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());

        webView.errorView.reloadButton.setOnClickListener(netErrorReloadAction());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends both the loading animation and a pull-to-refresh gesture when a page
                // finishes loading.
                setLoadingDisplay(View.GONE);

                swipeRefreshLayout.setRefreshing(false);

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setLoadingDisplay(View.VISIBLE);

                // Each new load hides any earlier error view, so a reload that works clears the
                // error screen.
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only main-frame failures show the error view; a failed image or script inside
                // the page does not.
                if (request.isForMainFrame()) {
                    webView.showError(context, error.getErrorCode(), request.getUrl().toString());
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load instead of going ahead.
                handler.cancel();
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // 截取http 请求，通过获取header 信息获取 Referer
                String url = request.getUrl().toString();
                // Called for every resource request, so mReffer ends up holding the Referer of the
                // most recent request that had one.
                Map<String, String> headers = request.getRequestHeaders();
                if (headers.containsKey("Referer")) {
                    mReffer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            /**
             * 本站http(s)链接在当前WebView中加载，其他站点交给不带JS桥的外部网页打开，其他scheme交给系统打开
             **/
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // "https" URLs also start with "http", so this branch takes every web link and the
                // else branch takes all other schemes.
                if (url.startsWith("http") || url.startsWith("https")) {
                    // Links that openOtherSite claims, judged against fromUrl, open in the
                    // external web page and stay out of this WebView.
                    if (QfqExtWebActivity.openOtherSite(QfqWebViewActivity.this, fromUrl, url)) {
                        return true;
                    }
                    // In-site links are loaded by hand so that the saved Referer can be attached;
                    // otherwise the headers map is sent empty.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    // 带上Referer
                    if (!TextUtils.isEmpty(mReffer)) {
                        extraHeaders.put("referer", mReffer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                } else {
                    // Other schemes go to an app that can view them; if none resolves, a toast
                    // appears and nothing opens.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));

                    if (intent.resolveActivity(getPackageManager()) == null) {
                        ToastUtils.showToast(QfqWebViewActivity.this, "应用未安装");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                }

                // Always true, so the WebView never follows a link by itself; each case above has
                // already handled the URL.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // The older error callback has no main-frame check, so any error it reports shows
                // the error view.
                webView.showError(context, errorCode, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            /**
             * 回调的上传文件任务
             */
            @Override
            public boolean onShowFileChooser(WebView mWebView,
                                             android.webkit.ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers it. Returning true tells the
                // WebView that the chooser is handled here.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                // These overloads store a single-Uri callback, which onActivityResult answers with
                // one Uri or null.
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            /**
             * 不处理 capture
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });

        initJsEvent();
    }

    // 图片选择
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private ValueCallback<Uri> uploadMessage; // 图片上传
    private ValueCallback<Uri[]> uploadMessageAboveL; // 5.0以上图片上传

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Also called with stale results, so it returns unless the chooser request is still
        // pending.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    // A multi-select result gives one Uri per clip item, e.g. two picked files
                    // give an array of length 2.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When the intent also has a data string, the single parsed Uri replaces any
                // clip-item array built above.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }

            }
        }
        // A cancel or an empty result sends null, which lets the page's file input reset.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private void openImageChooserActivity() {
        // Asks for any openable content of any type, shown in a system chooser; the result comes
        // back under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    private void initModel(@Nullable Bundle savedInstanceState) {
        String modelJson = "";
        // Saved state wins over the intent, so a recreated activity keeps the config the page last
        // pushed, not the one it started with.
        if (savedInstanceState != null) {
            modelJson = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            modelJson = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }

        // An empty config leaves model null, which selects the first layout and skips
        // updatePageState.
        if (!DeviceInfoUtil.isEmpty(modelJson)) {
            model = new Gson().fromJson(modelJson, QfqPageConfig.class);
        }
    }

    private void initReceiver() {
        // All three receivers share one CallbackReceive bound to this WebView and bridge; each
        // listens for one local action, and onDestroy unregisters them.
        CallbackReceive receive = new CallbackReceive(webView, event);

        downloadReceiver = receive.new DownloadReceiver();
        IntentFilter lFilter = new IntentFilter();
        lFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, lFilter);

        wxShareResultReceiver = receive.new WxShareResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, filter);

        wallpaperReceiver = receive.new WallpaperReceiver();
        IntentFilter wallpaperIntentFilter = new IntentFilter();
        wallpaperIntentFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, wallpaperIntentFilter);
    }

    private void loadUrl() {
        // Loads the start URL with no extra headers; the Referer is only attached on later in-site
        // navigations.
        webView.loadUrl(fromUrl);
    }

    /**
     * 显示加载
     */
    private void setLoadingDisplay(int visibility) {
        try {
            // The visibility set here is read back to decide between starting and stopping the
            // animation.
            loadingIv.setVisibility(visibility);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                // The loading drawable is created once and reused across page loads.
                if (animationDrawable == null) {
                    animationDrawable = new StringUtils(getResources(), R.drawable.qfq_loading);
                }

                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();

                // 五秒后隐藏加载
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The hide goes through runOnUiThread because view changes must happen on
                        // the UI thread. Each VISIBLE call posts its own hide 5000 ms (1000 * 5)
                        // later, even if the page finishes sooner.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }
                }, 1000 * 5);
            } else {
                // Hiding stops the animation; any exception in this method is caught and printed.
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerMessageListener() {
        // Callbacks are registered only for a non-empty URL, so pages are told apart by the md5 of
        // their start URL.
        if (!DeviceInfoUtil.isEmpty(fromUrl)) {
            // 注册通知监听
            mNotificationName = RewardVideoAd.md5(fromUrl);
            CallbackManager.getInstance().addCallback(mNotificationName, new CallbackManager.Callback() {
                @Override
                public void onResult(String result) {
                    // Passes a dialog button result to the page as QFQ.onDialogButtonClick(result,
                    // fromUrl).
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('"+result+"','"+fromUrl+"')");
                }
            });
            // A second callback under a prefixed key tells the page, through
            // QFQ2019.onQFQInBackground(), that a background event for this URL occurred.
            CallbackManager.getInstance().addCallback("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new CallbackManager.Callback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    private void removeListener() {
        // Runs whether or not a name was registered; the name only appears as a suffix of the key.
        CallbackManager.getInstance().updateDelayed("notification_popwindow_finish" + mNotificationName, null);

        // Removes both callbacks registered under this page's name; a page that never registered
        // has nothing to remove.
        if (mNotificationName != null && !DeviceInfoUtil.isEmpty(fromUrl)) {
            CallbackManager.getInstance().removeCallback(mNotificationName);
            CallbackManager.getInstance().removeCallback("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    @Override
    public void updatePageState(String json) {
        // An empty JSON string keeps the current config unchanged.
        if (DeviceInfoUtil.isEmpty(json)) {
            return;
        }
        // The field is replaced on the calling thread, then the UI thread applies it, because view
        // changes must run there.
        model = new Gson().fromJson(json, QfqPageConfig.class);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePageState(model);
            }
        });
    }

    public void updatePageState(QfqPageConfig model) {

        // A null config leaves the views as the layout defined them.
        if (model == null) {
            return;
        }

        try {

            // With a toolbar, a missing toolbar colour falls back to the SDK background colour,
            // and the status bar uses a fixed default colour.
            if (model.getToolbar() != null) {
                if (DeviceInfoUtil.isEmpty(model.getToolbar().getToolbarBgColor())) {
                    toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    toolbarRl.setBackgroundColor(Color.parseColor(model.getToolbar().getToolbarBgColor()));
                }
                if (!DeviceInfoUtil.isEmpty(model.getToolbar().getTitle())) {
                    titleTv.setText(model.getToolbar().getTitle());
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setVisibility(View.GONE);
                }

                // 状态栏颜色跟随工具栏，未指定时使用默认色
                if (DeviceInfoUtil.isEmpty(model.getToolbar().getToolbarBgColor())) {
                    DeviceInfoUtil.setStatusBarStyle(this, false, "#ee4235", false);
                } else {
                    DeviceInfoUtil.setStatusBarStyle(this, false, model.getToolbar().getToolbarBgColor(), false);
                }


                if (model.getButtonInfo() != null) {
                    // In the toolbar layout, hidden buttons become INVISIBLE so the remaining
                    // views keep their positions.
                    if (model.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.INVISIBLE);
                    }

                    if (model.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.INVISIBLE);
                    }

                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.INVISIBLE);
                    }

                    // The toolbar layout always keeps pull-to-refresh off, even when the config
                    // asks for it.
                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {
                // 状态栏  透传-字体黑色/白色  非透传-指定颜色
                if (model.getStatusbar() != null) {
                    // A penetrable status bar draws the page behind it, with dark or light text
                    // from the config, so the toolbar is pushed down by the notch height or,
                    // without a notch, the status bar height.
                    if (model.getStatusbar().isPenetrable()) {
                        DeviceInfoUtil.setStatusBarStyle(this, true, null, model.getStatusbar().isDark());

                        // This cast requires the toolbar's parent in the layout to be a
                        // FrameLayout.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        layoutParams.topMargin = AdDispatcher.hasNotch(this) ? AdDispatcher.getNotchHeight(this) : AdDispatcher.getStatusBarHeight(this);
                        toolbarRl.setLayoutParams(layoutParams);
                    } else {
                        // A non-penetrable bar takes the config's colour when one is given and
                        // puts the toolbar back at the top.
                        if (!DeviceInfoUtil.isEmpty(model.getStatusbar().getStatusbarColor())) {
                            DeviceInfoUtil.setStatusBarStyle(this, false, model.getStatusbar().getStatusbarColor(), false);
                        }

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        layoutParams.topMargin = 0;
                        toolbarRl.setLayoutParams(layoutParams);
                    }
                }

                if (model.getButtonInfo() != null) {
                    // Without a toolbar section, hidden buttons become GONE and release their
                    // space.
                    if (model.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.GONE);
                    }

                    if (model.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.GONE);
                    }

                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout != null) {
                        // When pull-to-refresh is on, a pull asks the page to refresh itself
                        // through QFQ.pullToRefreshWeb() instead of reloading the WebView;
                        // onPageFinished clears the spinner.
                        if (model.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoAdClose(String rewordParam) {
        // Passes the close result of a video ad to the page through RewardVideoHelper.
        RewardVideoHelper.notifyVideoAdClose(webView, rewordParam);
    }

    @Override
    public void onVideoAdError() {
        RewardVideoHelper.notifyVideoAdError(webView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();

            // onShow() runs on every resume once the page has reported ready; before that,
            // onQfqReady makes the first call.
            if (pageReady) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    @Override
    public void pullVideoWithDialog(int type, String model) {
        // Type 1 and type 2 differ only in the model class and the dialog activity launched; other
        // types and invalid JSON are ignored without notice.
        if (type == 1) {
            if (!DeviceInfoUtil.isEmpty(model)) {
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    final QfqPullVideoDialogModel dialogModel = new QfqPullVideoDialogModel();
                    dialogModel.jsonToObject(jsonObject);

                    // model was already checked above, so this always passes once the JSON has
                    // parsed.
                    if (!DeviceInfoUtil.isEmpty(model)) {
                        // 展示拉视频效果
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", dialogModel);
                        intent.setClass(this, QfqVideoDialog1Activity.class);
                        startActivity(intent);
                    }

                    // The ad appears adConfig.time seconds after the dialog opens, e.g. time 3
                    // gives a 3000 ms delay.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                        }
                    }, dialogModel.adConfig.time * 1000);

                } catch (Exception e) {

                }
            }
        } else if (type == 2) {
            if (!DeviceInfoUtil.isEmpty(model)) {
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    final QfqPullVideoDialog2Model dialog2Model = new QfqPullVideoDialog2Model();
                    dialog2Model.jsonToObject(jsonObject);

                    if (!DeviceInfoUtil.isEmpty(model)) {
                        // 展示拉视频效果
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", dialog2Model);
                        intent.setClass(this, QfqVideoDialog2Activity.class);
                        startActivity(intent);
                    }

                    // Same delayed ad as type 1, read from the second dialog model's ad config.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(dialog2Model.adConfig.adType, dialog2Model.adConfig.adCode, null);

                        }
                    }, dialog2Model.adConfig.time * 1000);

                } catch (Exception ignore) {

                }
            }
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public Fragment getCurrentFragment() {
        // This host is an activity, not a fragment, so the bridge gets null here.
        return null;
    }

    @Override
    public void onQfqReady() {
        // Only the first ready signal counts: it sets pageReady and calls onShow() once, and later
        // signals are ignored.
        if (!pageReady) {
            pageReady = true;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }
}
