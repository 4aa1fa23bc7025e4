/*
 * Runs the privacy consent screen and records agreement as a stored boolean. hasShow(Activity)
 * checks that flag and, when it is unset, starts this activity for result under REQ_CODE. The
 * first panel summarises the policy with two tappable links. Agreeing stores the flag and returns
 * RESULT_OK. Disagreeing finishes as agreed unless the splash config demands consent, in which
 * case updateDialog swaps to a second panel that offers agreement or exit (RESULT_CANCELED).
 * showDisagreeDialog opens that second panel directly, and removePrivacyAgreement clears the flag
 * so the screen is shown again.
 */
package appshell.client.main.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import appshell.client.main.R;
import ran8.fr4.chxyvqqwgp.util.QfqActivityUtil;
import ran1.kd5.ggcwt.splash.QfqSplashConfig;
import ran1.kd5.ggcwt.splash.QfqSplashManager;

import core.base.common.helper.ActivityInitializer;
import app.helper.system.PageNavigator;

import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * ActivityInitializer.setupActivity runs before super.onCreate. Launching with SHOW_DISAGREE set to true skips the
 * policy summary and opens the refusal screen directly.
 */
public class QfqPrivacyActivity extends AppCompatActivity { private ImageView ivHeader; private TextView tvTitle, tvContent, tvPositive, tvNegative; @Override public void onCreate(@Nullable Bundle savedInstanceState) { ActivityInitializer.setupActivity(this, 0); super.onCreate(savedInstanceState); setContentView(R.layout.activity_qfq_privacy); ivHeader = findViewById(R.id.iv_header); ivHeader.setVisibility(View.GONE); tvTitle = findViewById(R.id.tv_title); tvTitle.setVisibility(View.GONE); tvContent = findViewById(R.id.tv_content); tvPositive = findViewById(R.id.tv_positive); tvNegative = findViewById(R.id.tv_negative); if(getIntent() != null && getIntent().getBooleanExtra(SHOW_DISAGREE, false)){ updateDialog(); return; } SpannableStringBuilder builder = new SpannableStringBuilder();
  // Offset 12 covers the ten-character heading, its colon and its newline. Both link ranges are
  // counted back from the end: the closing sentence after the second title is 23 characters, the
  // 8-character user agreement title sits at -31..-23 and the 6-character policy title at
  // -38..-32, so editing that tail means recounting them. This first link also turns the underline
  // off after the base styling.
  builder.append("本隐私政策将向您说明:\n"); appendEmptyLine(builder); builder.append("1、为了让您能够正常使用本APP相关功能，我们将向你申请以下权限：存储空间、电话权限和地理位置等权限,您有权拒绝或者撤回授权；\n"); appendEmptyLine(builder); builder.append("2、未经您同意，我们不会从第三方获取，共享或者对外提供您的信息；\n"); appendEmptyLine(builder); builder.append("3、我们会采取安全防护措施来保护您的隐私。\n"); appendEmptyLine(builder); builder.append("您可以查看完整的《隐私政策》和《用户服务协议》。如您同意，请点击下方按钮开始接受我们的服务。"); builder.setSpan(new AbsoluteSizeSpan(16, true), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); builder.setSpan(new LinkSpan() { @Override public void onClick(@NonNull View widget) { PageNavigator.openPrivacyPage(QfqPrivacyActivity.this); } @Override public void updateDrawState(@NonNull TextPaint ds) { super.updateDrawState(ds); ds.setUnderlineText(false); } }, builder.length() - 38, builder.length() - 32, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); builder.setSpan(new LinkSpan() { @Override public void onClick(@NonNull View widget) {


   // The user agreement link keeps LinkSpan's blue colour and no underline.
   PageNavigator.openUserProtocol(QfqPrivacyActivity.this); } }, builder.length() - 31, builder.length() - 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


  // A 15dp size is laid over the whole text after the heading spans. LinkMovementMethod is what
  // lets the ClickableSpans receive taps at all.
  builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); tvContent.setText(builder); tvContent.setMovementMethod(LinkMovementMethod.getInstance());

  // The button labels are spannables only so they can carry an absolute dp text size.
  SpannableStringBuilder positiveBuilder = new SpannableStringBuilder("同意并继续");

  // Agree and continue finishes with RESULT_OK, which also persists the consent flag.
  positiveBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, positiveBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); tvPositive.setText(positiveBuilder); SpannableStringBuilder negativeBuilder = new SpannableStringBuilder("不同意"); negativeBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, negativeBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); tvNegative.setText(negativeBuilder); tvPositive.setOnClickListener(this::onPositiveClicked);


  // Disagree does not exit here; disagreeProtocol decides between finishing and the second panel.
  tvNegative.setOnClickListener(this::onNegativeClicked); }


 /**
  * The back key is consumed, so this screen can only close through one of its buttons; every other
  * key goes to the default handling.
  */
 @Override public boolean onKeyDown(int keyCode, KeyEvent event) { if (keyCode == KeyEvent.KEYCODE_BACK) { return true; } return super.onKeyDown(keyCode, event); }


 /**
  * Hides the summary panel and shows the refusal panel in the same activity, so the result still
  * returns under the original request code.
  */
 private void updateDialog() { findViewById(R.id.ll_content_1).setVisibility(View.GONE); findViewById(R.id.ll_content_2).setVisibility(View.VISIBLE); SpannableStringBuilder builder = new SpannableStringBuilder();
  // These offsets count from the start: characters 3..7 are the policy title and 8..12 the terms
  // title, so changing the leading words shifts both links.
  builder.append("需同意隐私政策、服务条款才能继续享受我们的服务\n\n您的信任对我们非常重要！如您仍不同意本隐私政策与服务条例，很遗憾我们难以为您继续服务～"); builder.setSpan(new LinkSpan() { @Override public void onClick(@NonNull View widget) {


    // Opening the policy page leaves this panel in place for the user's choice.
    PageNavigator.openPrivacyPage(QfqPrivacyActivity.this); } }, 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); builder.setSpan(new LinkSpan() { @Override public void onClick(@NonNull View widget) {


    // Both links in this panel use LinkSpan's default look.
    PageNavigator.openUserProtocol(QfqPrivacyActivity.this); } }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


  // As in the first panel, the movement method is needed for the two links to react.
  builder.setSpan(new AbsoluteSizeSpan(15, true), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); TextView content2 = findViewById(R.id.tv_content_2); content2.setText(builder); content2.setMovementMethod(LinkMovementMethod.getInstance());


  // The panel title gets the same 16dp bold dark styling as the first panel's heading.
  SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("隐私政策及权限说明");


  // Both buttons in this panel use 18dp labels.
  spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C0C0C")), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); TextView title = findViewById(R.id.tv_title); title.setText(spannableStringBuilder); TextView exitTv = findViewById(R.id.tv_exit_app); TextView okTv = findViewById(R.id.tv_ok); SpannableStringBuilder exitBuilder = new SpannableStringBuilder("不同意，退出APP");

  // Exit returns RESULT_CANCELED without storing anything; the ok button behaves like the first
  // panel's agree button.
  exitBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, exitBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); exitTv.setText(exitBuilder); SpannableStringBuilder okBuilder = new SpannableStringBuilder("同意并继续"); okBuilder.setSpan(new AbsoluteSizeSpan(18, true), 0, okBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); okTv.setText(okBuilder); exitTv.setOnClickListener(this::onExitClicked); okTv.setOnClickListener(this::onAgreeClicked); } private void appendEmptyLine(SpannableStringBuilder builder) {


  // The newline carries a 4dp size so the blank line between paragraphs is a small gap rather than
  // a full text line. HAS_SHOW_PRIVACY is the preference key for the consent flag and
  // SHOW_DISAGREE the intent extra that jumps to the refusal panel.
  builder.append("\n", new AbsoluteSizeSpan(4, true), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); } private void onAgreeClicked(View view) { finish(RESULT_OK); } private static final String HAS_SHOW_PRIVACY = "HAS_SHOW_PRIVACY"; private static final String SHOW_DISAGREE = "SHOW_DISAGREE";


 /**
  * The request code used by both launch helpers, so the caller receives the result under 70.
  */
 public static final int REQ_CODE = 70; private void disagreeProtocol() { QfqSplashConfig config = QfqSplashManager.getInstance().getSplashConfig();


  // When the splash config does not require consent, a refusal is recorded exactly like agreement,
  // flag included.
  if (!config.isMustAgreeProtocol()) { finish(RESULT_OK); return; } updateDialog(); }


 /**
  * Reached only from the first panel's refusal button.
  */
 private void onNegativeClicked(View view) { disagreeProtocol(); }


 /**
  * Only RESULT_OK writes the flag; a cancel leaves it unset, so the next hasShow(Activity)
  * launches this screen again.
  */
 private void onPositiveClicked(View view) { finish(RESULT_OK); } private void onExitClicked(View view) { finish(RESULT_CANCELED); } private void finish(int result) { if (result == RESULT_OK) { QfqPreferencesUtil.putBoolean(getApplicationContext(), HAS_SHOW_PRIVACY, true); } setResult(result); finish();


   // Passing 0, 0 removes the closing transition. A null activity counts as not agreed and
   // launches nothing.
   overridePendingTransition(0, 0); } public static boolean hasShow(Activity activity) { if (activity == null) return false;

  // A false return means consent is still pending and this screen has just been started, with fade
  // transitions; the answer arrives later as an activity result under REQ_CODE.
  if (hasShow(activity.getApplicationContext())) { return true; } QfqActivityUtil.startActivityForResult(activity, QfqPrivacyActivity.class, REQ_CODE); activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); return false; } public static boolean hasShow(Context context) {


  // Writing false rather than removing the key makes the next check relaunch the consent screen.
  return QfqPreferencesUtil.getBoolean(context, HAS_SHOW_PRIVACY); } public static void removePrivacyAgreement(Context context) { QfqPreferencesUtil.putBoolean(context, HAS_SHOW_PRIVACY, false);


   } public static abstract class LinkSpan extends ClickableSpan { @Override public void updateDrawState(@NonNull TextPaint ds) { ds.setColor(Color.rgb(99, 169, 248)); ds.setUnderlineText(false); } } public static void showDisagreeDialog(Activity activity) { Bundle bundle = new Bundle(); bundle.putBoolean(QfqPrivacyActivity.SHOW_DISAGREE, true); QfqActivityUtil.startActivityForResult(activity, QfqPrivacyActivity.class, bundle, QfqPrivacyActivity.REQ_CODE); activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); } }
