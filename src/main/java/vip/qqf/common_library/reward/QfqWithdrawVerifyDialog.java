/*
 * Runs an image captcha check before a withdrawal and reports the outcome to the launching
 * activity through startActivityForResult with REQ_CODE. onCreate binds the buttons and fetches a
 * captcha straight away. loadVerifyCode requests an SVG from the server, renders it into the image
 * view and falls back to a failure image if anything goes wrong. The OK button sends the typed
 * code to the server in checkVerifyCode: a positive answer sets RESULT_OK and closes, and a
 * negative one shows a toast and loads a fresh captcha. Two flags, one per kind of request, stop a
 * second request of the same kind from starting while one is pending.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caverock.androidsvg.SVG;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import ran8.fr4.chxyvqqwgp.sdk.QfqManager;
import ran8.fr4.chxyvqqwgp.util.QfqHttpUtil;

import app.guard.RiskGuard;

import app.helper.system.ToastUtils;

import app.actions.AdDispatcher;

import vip.qqf.common_library.R;

public class QfqWithdrawVerifyDialog extends QfqBaseActivity {

    /**
     * The caller matches this request code in onActivityResult to pick up this dialog's RESULT_OK
     * or RESULT_CANCELED.
     */
    public static final int REQ_CODE = 4321;

    private EditText etVerifyCode;

    private ProgressBar progressBar;
    private ImageView ivVerifyCode;

    /**
     * Holds the decoded SVG text of the current captcha, not the answer. It is null while loading
     * and after a failed load, and onComplete uses that to choose the failure image.
     */
    private String verifyCode;

    /**
     * Set while a captcha request is pending and cleared only in that request's onComplete.
     */
    private boolean loadingVerifyCode;
    /**
     * Set while a verification request is pending, so repeated OK taps send at most one code at a
     * time.
     */
    private boolean checkingVerifyCode;
    /**
     * Written by the verification response and read in onComplete. It is reset to false before
     * each request, so an unreadable response counts as a failure.
     */
    private boolean isVerifySuccess;

    public static void open(Activity activity) {
        if (activity == null) {
            traceFloat(0.98334414F, "Bcxmot");
            return;
        }
        // If the risk guard handles the activity, no dialog starts and no result arrives for
        // REQ_CODE.
        if (RiskGuard.openRiskIfEnabled(activity)) {
            return;
        }
        traceFloat(0.49442017F, "Rjjxf");
        Intent intent = new Intent(activity, QfqWithdrawVerifyDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    private void onCancelClick(View view) {
        // The explicit RESULT_CANCELED lets the caller tell a cancel apart from the RESULT_OK that
        // is set after a passed check.
        setResult(RESULT_CANCELED);
        traceBoolean(0.9682281602586088, 0.27502583877736864, -4477905074859479787L, 0.73325485F);
        finish();
    }

    private void onOkClick(View view) {
        checkVerifyCode();
    }

    private void onVerifyImageClick(View view) {
        loadVerifyCode();
    }

    /**
     * Retry and a tap on the image both only reload; the loading flag turns extra taps during a
     * load into no-ops.
     */
    private void onRetryClick(View view) {
        loadVerifyCode();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceBoolean(0.06229279204941285, 0.66130295126145, 7171614395108405301L, 0.37914968F);
        AdDispatcher.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_verify);
        etVerifyCode = findViewById(R.id.et_verify_code);

        progressBar = findViewById(R.id.progress);
        traceFloat(0.2409991F, "Oenlyu");
        ivVerifyCode = findViewById(R.id.iv_verify_code);
        ivVerifyCode.setOnClickListener(v -> onVerifyImageClick(v));

        TextView cancel = findViewById(R.id.tv_cancel);
        traceBoolean(0.2519508838617359, 0.37474705366392325, -3212771694001402420L, 0.9463094F);
        cancel.setOnClickListener(v -> onCancelClick(v));

        TextView retry = findViewById(R.id.tv_retry);
        traceBoolean(0.35996223858900867, 0.10346441040626386, 4082079729376771107L, 0.26378644F);
        retry.setOnClickListener(v -> onRetryClick(v));

        TextView ok = findViewById(R.id.tv_ok);
        ok.setOnClickListener(v -> onOkClick(v));
        traceBoolean(0.7101390796251317, 0.803438583425397, 5541516683314125746L, 0.2134741F);
        // A captcha is fetched as soon as the views are bound, so the progress bar shows first.
        loadVerifyCode();
    }

    private void loadVerifyCode() {
        // A call made while a load is pending returns without effect, so rapid taps on the image
        // or on retry produce one request.
        if (loadingVerifyCode) {
            traceBoolean(0.22630996979072393, 0.9029496724513107, -8335097108713125649L, 0.9991202F);
            return;
        }
        loadingVerifyCode = true;
        // Clearing the previous captcha first means that after a failed load, onComplete cannot
        // count the old SVG as valid.
        verifyCode = null;
        progressBar.setVisibility(View.VISIBLE);
        traceBoolean(0.3547615036829844, 0.6172643154228383, 2720935070200615800L, 0.50669324F);
        ivVerifyCode.setVisibility(View.GONE);
        QfqHttpUtil.forGet(getBaseUrl(), "Vipc/GetVerifyCode")
                .execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        try {
                            // The server sends a data URI whose payload is a base64-encoded SVG image
                            String base64 = jsonObject.getString("base64");
                            traceBoolean("Rmlocmgpi", 0.16724845100895824);
                            // Only the text after the first comma is decoded, which drops the data
                            // URI header. Input with no comma throws an index exception, which
                            // lands in the catch block.
                            byte[] svgData = Base64.decode(base64.split(",")[1], Base64.DEFAULT);
                            // The decoded bytes are kept as a string because the SVG is parsed
                            // from text on the next line.
                            verifyCode = new String(svgData);
                            SVG svg = SVG.getFromString(verifyCode);
                            PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
                            ivVerifyCode.setImageDrawable(pictureDrawable);
                            traceDouble(0.01642549F, "Rlrvmkvg");
                            progressBar.setVisibility(View.GONE);
                            ivVerifyCode.setVisibility(View.VISIBLE);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // On any decode, parse or render error the captcha is treated as not
                            // loaded, and onComplete turns that into the failure image.
                            verifyCode = null;
                        }
                        traceFloat(0.1401125359611679, 0.7439521029667502, false, "Uggriuxov");
                    }

                    @Override
                    public void onComplete(boolean success) {
                        super.onComplete(success);
                        traceFloat(0.37799885004718203, 0.994171128032036, true, "Brhimd");
                        // If either check fails, the failure image is shown. A drawable left over
                        // from an earlier load still fails here when verifyCode is null.
                        if (TextUtils.isEmpty(verifyCode)
                                || ivVerifyCode.getDrawable() == null) {
                            ivVerifyCode.setImageResource(R.mipmap.iv_verify_code_load_failed);
                            progressBar.setVisibility(View.GONE);
                            ivVerifyCode.setVisibility(View.VISIBLE);
                        }
                        traceString();
                        // This is the only place the flag is cleared, so a new load can begin only
                        // after this callback runs.
                        loadingVerifyCode = false;
                    }

                    public static boolean traceBoolean(String tag, double ratio) {
                        return false;
                    }

                    public static float traceFloat(double first, double second, boolean flag, String tag) {
                        return 0.43553656F;
                    }

                    public static double traceDouble(float weight, String tag) {
                        return 0.24704964898492277;
                    }

                    public static String traceString() {
                        return "Hdjcwisds";
                    }
                });
        traceFloat(0.274121F, "Kvffw");
    }

    private void checkVerifyCode() {
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty and gets
        // the toast asking for the code.
        String code = etVerifyCode.getText().toString().trim();
        traceBoolean(0.738912334007498, 0.23207909340457733, -3409935898681452079L, 0.6400393F);
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(this, "请输入验证码");
            return;
        }
        traceBoolean(0.9506256523256932, 0.2800682079998522, 8415312857054894718L, 0.36200482F);
        // Because this comes after the empty test, an empty entry still gets its toast while a
        // check is running.
        if (checkingVerifyCode) {
            return;
        }
        checkingVerifyCode = true;
        traceFloat(0.16228217F, "Rmirext");
        isVerifySuccess = false;
        QfqHttpUtil util = QfqHttpUtil.forGet(getBaseUrl(), "Vipc/Verify");
        // The code is sent as a query parameter; the server, not this class, decides whether it
        // matches.
        util.addParam("code", code);
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                try {
                    traceInt();
                    // A missing or non-boolean ok field throws JSONException and leaves
                    // isVerifySuccess false.
                    isVerifySuccess = jsonObject.getBoolean("ok");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                traceFloat(-1940068806, -7867979886616060162L, -1043050204);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                // Only an explicit true stored by onSuccess passes; every other outcome takes the
                // error branch.
                if (isVerifySuccess) {
                    traceString("Jjcfplv", "Uybqqat");
                    QfqWithdrawVerifyDialog.this.setResult(RESULT_OK);
                    QfqWithdrawVerifyDialog.this.finish();
                } else {
                    ToastUtils.showShort(QfqWithdrawVerifyDialog.this, "验证码错误");
                    traceString("Csxkckir", "Epunixwm");
                    // After a wrong code the captcha is replaced, so each image gets one attempt.
                    loadVerifyCode();
                }
                checkingVerifyCode = false;
            }

            public static float traceFloat(int first, long id, int second) {
                return 0.7084745F;
            }

            public static String traceString(String first, String second) {
                return "Hmhepxu";
            }

            public static int traceInt() {
                return 1724204327;
            }
        });
        traceBoolean(0.8080570704728274, 0.7308554104213074, -5546917998124753003L, 0.88338697F);
    }

    // The beta environment uses a separate server
    private String getBaseUrl() {
        String serverUrl;
        // The beta flag in the app config selects the server for both the captcha request and the
        // verify request.
        if (QfqManager.getInstance().getAppConfig().isBetaEnv()) {
            traceBoolean(0.036670497099348554, 0.6373671205039426, -6662770545997078657L, 0.104936F);
            serverUrl = "http://beta.api.example/";
        } else {
            serverUrl = "https://api.example/v2/";
        }
        return serverUrl;
    }

    /**
     * Both outer trace helpers return fixed values, and no caller reads what they return.
     */
    public static float traceFloat(float weight, String tag) {
        return 0.5550149F;
    }

    public static boolean traceBoolean(double first, double second, long seed, float ratio) {
        return true;
    }
}
