/*
 * Hosts a web page in an X5 WebView inside a fragment and connects it to the native side: toolbar
 * buttons, pull-to-refresh, a loading spinner, the network error view, the image file chooser, two
 * JS bridge objects, local broadcast receivers and named callbacks. onAttach keeps the Activity,
 * onCreate restores the page config and start URL, and onCreateView builds the bridges and
 * scheduler, wires the layout, registers receivers and callbacks, then loads the page once user
 * info has been fetched. The page calls back through the WebViewBridgeCallback methods, and the
 * fragment answers it with javascript: URLs. pageReady and onShowCount control when onShow is
 * delivered, and hasLoadPage stops a second load.
 */
package ran7.pl4.rmqjfhjifqk.tool.inner.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.web.sdk.R;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.dialog.QfqVideoDialog1Activity;
import ran7.pl4.rmqjfhjifqk.tool.activity.QfqExtWebActivity;
import ran7.pl4.rmqjfhjifqk.tool.activity.dialog.QfqVideoDialog2Activity;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqPageConfig;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqUserInfo;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialog2Model;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqPullVideoDialogModel;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.deliver.QfqRunningInfo;
import app.web.sdk.tool.receive.callback.CallbackReceive;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.view.QfqBaseX5WebView;

import media.anim.drawable.StringUtils;

import app.AdBase;
import sdk.web.core.common.bridge.JsBridge;
import web.bridge.WebViewBridgeCallback;
import ad.source.loader.CallbackManager;
import ad.source.loader.MainThreadScheduler;
import sdk.web.core.common.helper.RewardVideoHelper;
import sdk.web.core.common.bridge.NativeAdLoader;
import app.adsdk.AdManager;
import sdk.web.core.common.activity.ActivityBridge;
import app.actions.AdDispatcher;
import app.user.ApiUrls;
import ad.video.cache.DeviceInfoUtil;
import ad.video.cache.RewardVideoAd;
import ad.video.cache.ToastUtils;
import ad.video.cache.UsageAccessHelper;

@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class QfqWebViewFragment extends Fragment implements WebViewBridgeCallback, ActivityBridge {


    /**
     * MMKV key for the last non-empty start URL. initModel and reloadPage write it, and
     * getDefaultUrl reads it back when no page config is present.
     */
    private static final String FROM_URL = "FROM_URL";
    private RelativeLayout toolbarRl;
    private ImageView backIv;
    private ImageView closeIv;
    private TextView titleTv;
    private ImageView refreshIv;
    private QfqBaseX5WebView webView;
    private CallbackReceive.DownloadReceiver downloadReceiver;

    private String fromUrl;

    private JsBridge event;
    private CallbackReceive.WxShareResultReceiver wxShareResultReceiver;
    private CallbackReceive.WallpaperReceiver wallpaperReceiver;
    /**
     * MD5 of fromUrl, set in registerMessageListener. It is the CallbackManager key for dialog
     * results and the suffix of the background-notification key, so removeListener can remove
     * both.
     */
    private String mNotificationName;
    /**
     * Host Activity kept from onAttach. It is used for finishing, intents, toasts and
     * runOnUiThread calls.
     */
    private Activity context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView loadingIv;
    private StringUtils animationDrawable;
    private QfqPageConfig model;
    private QfqRunningInfo runningInfo;
    private NativeAdLoader coEvent;
    /**
     * Becomes true on the page's first onQfqReady call. Until then the WebView is not paused or
     * resumed with the fragment, and onShow is only counted.
     */
    private boolean pageReady = false;
    /**
     * Counts webOnShow calls so that an onShow arriving before the page is ready is sent once when
     * it becomes ready. reloadPage resets it to zero.
     */
    private int onShowCount = 0;
    /**
     * Last Referer header seen by shouldInterceptRequest. It is sent as the referer header when a
     * link is loaded inside this WebView.
     */
    private String mReffer;
    private MainThreadScheduler handler;
    /**
     * Makes loadPage run once. Both user-info callbacks lead to loadPage, and only reloadPage
     * clears this flag.
     */
    private boolean hasLoadPage;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment. Input
     * arrives through the arguments bundle keys that initModel reads.
     */
    public QfqWebViewFragment() {

    }


    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host Activity, not just this fragment.
                context.finish();
            }
        };
    }

    /**
     * Called only when no page config was parsed. It returns the persisted URL if one was stored,
     * for example by an earlier initModel, and otherwise the reload page.
     */
    private String getDefaultUrl() {
        String spUrl = MMKV.defaultMMKV().decodeString(FROM_URL);
        if (!DeviceInfoUtil.isEmpty(spUrl)) {
            return spUrl;
        } else {
            // The reload page of the web root; ApiUrls picks the test or production root.
            String url = ApiUrls.getWeb3Url() + "reload";
            return url;
        }
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved here. The result
     * becomes the fragment's view.
     */
    private View initContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.qfq_fragment_broswer, null);
    }

    private void initLayout(View contentView) {
        toolbarRl = contentView.findViewById(R.id.toolbar_rl);
        webView = contentView.findViewById(R.id.tbsWebview);
        backIv = contentView.findViewById(R.id.back_iv);
        closeIv = contentView.findViewById(R.id.close_iv);
        titleTv = contentView.findViewById(R.id.title_tv);
        refreshIv = contentView.findViewById(R.id.refresh_iv);
        loadingIv = contentView.findViewById(R.id.loadingIv);
        swipeRefreshLayout = contentView.findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled. updatePageState turns it on only when the config asks
        // for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        // The error view and its button are stored on the WebView so that showNetError can display
        // them.
        webView.netErrorView = contentView.findViewById(R.id.netErrorView);
        webView.netErrorView.reloadButton = contentView.findViewById(R.id.reloadPageBtn);
        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());
        webView.netErrorView.reloadButton.setOnClickListener(netErrorReloadAction());

        // This path is taken only on API 25 or lower when the device check passes. It handles only
        // page finish and URL overriding. Every other device gets the X5 client below, which also
        // shows the spinner on page start, shows errors and tracks the Referer.
        if (DeviceInfoUtil.getSdkVersion() <= 25 && DeviceInfoUtil.isVivoDevice()) {
            // On these devices the client is set on the wrapped system WebView via reflection
            try {
                // getDeclaredField searches only the runtime class itself, not its superclasses. A
                // missing field or a failed cast therefore throws into the catch below.
                Field field = webView.getClass().getDeclaredField("g");
                field.setAccessible(true);
                WebView webView1 = (WebView) field.get(webView);
                webView1.setWebViewClient(new android.webkit.WebViewClient() {
                    @Override
                    public void onPageFinished(android.webkit.WebView webView, String s) {
                        setLoadingDisplay(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        super.onPageFinished(webView, s);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                        // Any URL not starting with http is treated as an app link and handed to
                        // the system. If no activity resolves it, a toast is shown instead.
                        // Returning true stops the WebView from trying to load it.
                        if (!s.startsWith("http") && !s.startsWith("https")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                            if (intent.resolveActivity(context.getPackageManager()) == null) {
                                ToastUtils.showToast(context, "应用未安装");
                            } else {
                                // A new task is required because the target belongs to another
                                // app. startActivity goes through this fragment.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                startActivity(intent);
                            }
                            return true;
                        } else if (QfqExtWebActivity.openOtherSite(context, webView.getUrl(), s)) {
                            return true;
                        } else {
                            // Remaining http(s) links load in this same view with the stored
                            // referer when one exists. Returning true after loading by hand keeps
                            // control of the headers.
                            HashMap<String, String> extraHeaders = new HashMap<>();
                            if (!TextUtils.isEmpty(mReffer)) {
                                extraHeaders.put("referer", mReffer);
                                QfqWebViewFragment.this.webView.loadUrl(s, extraHeaders);
                            } else {
                                QfqWebViewFragment.this.webView.loadUrl(s, extraHeaders);
                            }
                            return true;
                        }
                    }
                });
            } catch (Exception e) {
                // Reflection failed; the default client stays in place
            }
        } else {
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onReceivedHttpError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }


                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                    // Each page start shows the spinner and hides the error view, so a retry after
                    // an error clears the old error screen.
                    setLoadingDisplay(View.VISIBLE);
                    QfqWebViewFragment.this.webView.netErrorView.setVisibility(View.GONE);
                    super.onPageStarted(webView, s, bitmap);
                }

                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                    // Hides the spinner and ends any pull-to-refresh indicator, whether the page
                    // was loaded by a link, a reload or a pull.
                    setLoadingDisplay(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    super.onPageFinished(webView, s);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int type, String description, String failingUrl) {
                    super.onReceivedError(webView, type, description, failingUrl);
                    // Legacy error callback. It passes the error type and failing URL to the
                    // WebView's own error display.
                    QfqWebViewFragment.this.webView.showNetError(context, type, failingUrl);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Request-based error callback. It maps the error code and request URL to the
                    // same showNetError call.
                    QfqWebViewFragment.this.webView.showNetError(context, error.getErrorCode(), request.getUrl().toString());
                }


                @Override
                public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                    if (!s.startsWith("http") && !s.startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        if (intent.resolveActivity(context.getPackageManager()) == null) {
                            ToastUtils.showToast(context, "应用未安装");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        }
                        return true;
                    } else if (QfqExtWebActivity.openOtherSite(context, webView.getUrl(), s)) {
                        return true;
                    } else {
                        HashMap<String, String> extraHeaders = new HashMap<>();
                        if (!TextUtils.isEmpty(mReffer)) {
                            extraHeaders.put("referer", mReffer);
                            webView.loadUrl(s, extraHeaders);
                        } else {
                            webView.loadUrl(s, extraHeaders);
                        }
                        return true;
                    }
                }

                @Nullable
                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                    webResourceRequest.getUrl().toString();
                    // The key lookup is exact-case, so only a header named "Referer" is captured.
                    // mReffer keeps the last value seen across every intercepted request.
                    Map<String, String> stringStringMap = webResourceRequest.getRequestHeaders();
                    if (stringStringMap.containsKey("Referer")) {
                        mReffer = stringStringMap.get("Referer");
                    }
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
            });
        }

        // The file chooser requests from both API styles lead to openImageChooserActivity. The
        // callback is kept in the matching field until onActivityResult answers it.
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the request is being handled. The page waits
                // until onActivityResultAboveL passes a value to this callback.
                uploadMessageAboveL = uploadMsg;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });

        // Bridges are registered here, so event and coEvent must already exist. onCreateView
        // creates them before calling initLayout.
        initJsEvent();
    }


    public com.tencent.smtt.sdk.WebView getWebView() {
        return webView;
    }

    public void initJsEvent() {
        // Exposes the two bridge objects to page scripts under the names QFQ and QFQ2019. The
        // fragment in turn calls page functions on these names through javascript: URLs.
        webView.addJavascriptInterface(coEvent, "QFQ");
        webView.addJavascriptInterface(event, "QFQ2019");
    }

    /**
     * Saved state takes priority over arguments. Without saved state, an arguments bundle must be
     * present because its getString is called directly.
     */
    private void initModel(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String modelJson;
        if (savedInstanceState != null) {
            modelJson = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            modelJson = bundle.getString("ext_webView_pageconfig");
            fromUrl = bundle.getString("ext_webView_from_url");
        }
        // Persisting fromUrl lets getDefaultUrl return it later.
        if (!DeviceInfoUtil.isEmpty(fromUrl)) {
            MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
        }
        // model stays null when no config JSON is present. loadPage then loads getDefaultUrl
        // instead of fromUrl.
        if (!DeviceInfoUtil.isEmpty(modelJson)) {
            Gson gson = new Gson();
            model = gson.fromJson(modelJson, QfqPageConfig.class);
        }
    }

    private void initReceiver() {
        // One CallbackReceive shares the WebView and the JS bridge across three inner receivers.
        // They are registered with LocalBroadcastManager, so only in-process broadcasts with these
        // actions reach them. onDestroyView unregisters all three.
        CallbackReceive callbackReceive = new CallbackReceive(webView, event);
        downloadReceiver = callbackReceive.new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, filter);
        wxShareResultReceiver = callbackReceive.new WxShareResultReceiver();
        IntentFilter wxShareResultFilter = new IntentFilter();
        wxShareResultFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(context).registerReceiver(wxShareResultReceiver, wxShareResultFilter);
        wallpaperReceiver = callbackReceive.new WallpaperReceiver();
        IntentFilter wallpaperFilter = new IntentFilter();
        wallpaperFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(context).registerReceiver(wallpaperReceiver, wallpaperFilter);
    }

    private void registerMessageListener() {
        if (!DeviceInfoUtil.isEmpty(fromUrl)) {
            // Both callback keys come from the MD5 of fromUrl. Any component that posts to
            // CallbackManager under the same key reaches this page.
            mNotificationName = RewardVideoAd.md5(fromUrl);
            CallbackManager.getInstance().addCallback(mNotificationName, new CallbackManager.Callback() {
                @Override
                public void onResult(String json) {
                    // Passes the result JSON and fromUrl to the page's QFQ.onDialogButtonClick as
                    // two string arguments.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + json + "','"
                            + fromUrl + "')");
                }
            });
            // Second channel, keyed by the fixed prefix plus the same hash, that tells the page
            // through QFQ2019.onQFQInBackground.
            CallbackManager.getInstance().addCallback("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new CallbackManager.Callback() {
                @Override
                public void onResult(String json) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    private void removeListener() {
        // Uses the same condition as registration, so nothing is removed when nothing was added.
        if (mNotificationName != null && !DeviceInfoUtil.isEmpty(fromUrl)) {
            CallbackManager.getInstance().removeCallback(mNotificationName);
            CallbackManager.getInstance().removeCallback("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    /**
     * If user info is missing it is requested first. Both success and error go on to loadPage, so
     * a failed request only delays the load.
     */
    private void loadUrl() {
        if (AdBase.getInstance().getUserInfo() == null) {
            AdBase.getInstance().requestUserInfo(new AdBase.UserCallback() {
                @Override
                public void onUserInfo(QfqUserInfo userInfo, String token2) {
                    loadPage();
                }

                @Override
                public void onUserError(String e) {
                    loadPage();
                }
            });
        } else {
            loadPage();
        }
    }

    private void loadPage() {
        if (hasLoadPage) {
            return;
        }
        // With no page config, the default URL loads even when fromUrl is set.
        if (model == null) {
            webView.loadUrl(getDefaultUrl());
        } else {
            webView.loadUrl(fromUrl);
        }
        hasLoadPage = true;
    }

    /**
     * Applies the config: status bar style, toolbar offset below the notch or status bar, refresh
     * icon visibility and pull-to-refresh. A null model leaves the layout defaults. Any exception
     * is printed, and the remaining steps are skipped.
     */
    public void updatePageState(QfqPageConfig model) {
        try {
            if (model != null) {
                setCusStatusBar();
                // The cast requires the toolbar's parent to be a FrameLayout. Otherwise it throws
                // into the catch.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                int windowAd = 0;
                if (AdDispatcher.hasNotch(context)) {
                    windowAd = AdDispatcher.getNotchHeight(context);
                } else {
                    windowAd = AdDispatcher.getStatusBarHeight(context);
                }
                // Example: with no notch and a status bar height of 72 px, the toolbar's top
                // margin becomes 72 px.
                layoutParams.topMargin = windowAd;
                toolbarRl.setLayoutParams(layoutParams);

                if (model.getButtonInfo() != null) {
                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }
                    // This return skips only the pull-to-refresh setup, because the refresh icon
                    // was already set.
                    if (swipeRefreshLayout == null) {
                        return;
                    }
                    if (model.getButtonInfo().hasPullToRefresh()) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // The pull gesture is passed to the page as QFQ.pullToRefreshWeb.
                                // onPageFinished ends the indicator.
                                webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                            }
                        });
                    } else {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCusStatusBar() {
        if (model != null && model.getStatusbar() != null) {
            // Uses getActivity rather than the stored context. It is skipped when the config has
            // no status bar section.
            DeviceInfoUtil.setStatusBarStyle(getActivity(), true, null, model.getStatusbar().isDark());
        }
    }


    /**
     * Type 1 and type 2 choose the dialog model and its activity; any other type is ignored. After
     * opening the dialog, the video ad from adConfig is scheduled after adConfig.time seconds. Any
     * parse or launch exception returns before the ad is scheduled.
     */
    @Override
    public void pullVideoWithDialog(int type, String dialogJson) {
        if (type == 1)
        {
            if (!DeviceInfoUtil.isEmpty(dialogJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(dialogJson);
                    final QfqPullVideoDialogModel dialogModel = new QfqPullVideoDialogModel();
                    dialogModel.jsonToObject(jsonObject);
                    if (!DeviceInfoUtil.isEmpty(dialogJson)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", dialogModel);
                        intent.setClass(getActivity(), QfqVideoDialog1Activity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                        }
                    }, dialogModel.adConfig.time * 1000);
                } catch (Exception e) {
                    return;
                }
            }
        } else if (type == 2) {
            if (!DeviceInfoUtil.isEmpty(dialogJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(dialogJson);
                    final QfqPullVideoDialog2Model dialog2Model = new QfqPullVideoDialog2Model();
                    dialog2Model.jsonToObject(jsonObject);
                    if (!DeviceInfoUtil.isEmpty(dialogJson)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", dialog2Model);
                        intent.setClass(getActivity(), QfqVideoDialog2Activity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coEvent.showVideoAdWithType(dialog2Model.adConfig.adType, dialog2Model.adConfig.adCode, null);
                        }
                    }, dialog2Model.adConfig.time * 1000);
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    private void updatePageToolbarState() {
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Plays a rotation on the tapped icon as feedback, then reloads the current page.
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate));
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    /**
     * Builds the Uri array for the newer chooser callback. If both clip data and a data string are
     * present, the single data string replaces the clip list. Example: a picker that returns three
     * items only as clip data gives three URIs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (uploadMessageAboveL == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // The callback is answered even on cancel, with null. It is then cleared so that the
            // next chooser request starts fresh.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }

    /**
     * The same request code is used to launch the chooser and to match its result in
     * onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadMessage;

    /**
     * Asks for openable images through ACTION_GET_CONTENT wrapped in a system chooser. The result
     * returns to this fragment's onActivityResult.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    /**
     * Each show starts the animated drawable and schedules a hide after 5000 ms, so the spinner
     * lasts at most five seconds even if the page never finishes. onPageFinished can hide it
     * sooner. Any exception here is printed and ignored.
     */
    private void setLoadingDisplay(int visible) {
        try {
            loadingIv.setVisibility(visible);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (animationDrawable == null) {
                    animationDrawable = new StringUtils(getResources(), R.drawable.qfq_loading);
                }
                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }
                }, 5000);
            } else {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be an Activity, or onAttach throws ClassCastException.
        this.context = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config and URL must be restored here, because onCreateView reads model and fromUrl.
        initModel(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (model != null) {
            // Saves the model and URL under the same keys initModel reads, so a re-created
            // fragment restores them.
            outState.putString("ext_webView_pageconfig", new Gson().toJson(model));
        }
        outState.putString("ext_webView_from_url", fromUrl);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters. The bridges and scheduler come first because initLayout registers the
        // bridges and the spinner uses the scheduler. Views exist before updatePageState,
        // receivers need the bridge, and loading happens last.
        event = new JsBridge(this);
        coEvent = new NativeAdLoader(this);
        coEvent.attach(this);
        handler = new MainThreadScheduler();
        View contentView = initContentView(inflater);
        initLayout(contentView);
        updatePageState(model);
        // A restore with no token2 finishes the Activity, but the rest of this method still runs.
        if (savedInstanceState != null && AdManager.getInstance().getToken2() == null) {
            context.finish();
        }
        initReceiver();
        registerMessageListener();
        loadUrl();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // The receivers were registered in onCreateView, so they are unregistered with the view
        // rather than in onDestroy.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wxShareResultReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(wallpaperReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Callbacks live for the whole fragment, so they are removed only here.
        removeListener();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused only after the page reported ready. The same rule applies in
        // onResume.
        if (pageReady && webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageReady && webView != null) {
            webView.onResume();
        }
    }

    /**
     * Only the first ready call counts. If webOnShow came earlier, one onShow is sent on the UI
     * thread. Example: two early webOnShow calls leave onShowCount at 2, yet still only one onShow
     * is sent.
     */
    @Override
    public void onQfqReady() {
        if (!pageReady) {
            pageReady = true;
            if (onShowCount > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:onShow()");
                    }
                });
            }
        }
    }

    public void webOnShow() {
        // The count grows on every call, so the onShowCount > 0 check below always passes once the
        // page is ready.
        onShowCount++;
        if (webView != null && pageReady && onShowCount > 0) {
            webView.loadUrl("javascript:onShow()");
        }
    }

    public void webOnHide() {
        if (webView != null) {
            // Unlike onShow, hide is sent whether or not the page has reported ready.
            webView.loadUrl("javascript:QFQ.onHide()");
        }
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return context;
    }

    @Override
    public void updatePageState(String statusColor) {

    }

    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    @Override
    public void callbackAction(String callback, int code) {
        // The code is quoted as a string. Example: callback cb and code 0 give javascript:cb('0').
        // The script runs on the UI thread through the host Activity.
        final String script = "javascript:" + callback + "('" + code + "')";
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void rewardVideoCloseCallback() {
        RewardVideoHelper.notifyRewardVideoClose(webView);
    }

    @Override
    public void onVideoAdClose(String adCode) {
        RewardVideoHelper.notifyVideoAdClose(webView, adCode);
    }

    @Override
    public void onVideoAdError() {
        RewardVideoHelper.notifyVideoAdError(webView);
    }

    /**
     * Both arguments must be non-empty and the JSON must parse to a config, or a toast is shown
     * and nothing changes. On success the show count and load guard are reset, the URL is
     * persisted and fromUrl is loaded.
     */
    public void reloadPage(String fromUrl, String jsonConfig) {
        if (TextUtils.isEmpty(fromUrl) || TextUtils.isEmpty(jsonConfig)) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        model = gson.fromJson(jsonConfig, QfqPageConfig.class);
        if (model == null) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        onShowCount = 0;
        this.fromUrl = fromUrl;
        MMKV.defaultMMKV().encode(FROM_URL, this.fromUrl);
        hasLoadPage = false;
        loadPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    public void checkIsAppRunning(QfqRunningInfo runningInfo) {
        // runningInfo is kept so that onActivityResult can run the check again when request 17
        // returns.
        this.runningInfo = runningInfo;
        UsageAccessHelper.checkIsAppRunning(runningInfo, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Value for the legacy callback: null when there is no data or the result is not
            // RESULT_OK.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // When both callbacks are set, the array callback takes priority.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            // Returning from the usage access settings screen
            checkIsAppRunning(runningInfo);
        }
    }

}
