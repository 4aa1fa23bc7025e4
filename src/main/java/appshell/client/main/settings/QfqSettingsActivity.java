/*
 * Shows the app version and launcher icon, and a checkbox that mirrors the manual ad switch held
 * by AdDispatcher; each toggle is written straight back through AdDispatcher.setSwitchState.
 */
package appshell.client.main.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import appshell.client.main.R;

import app.helper.system.AppInfoUtils;
import app.helper.system.NotificationIconUtils;

import app.actions.AdDispatcher;

import vip.qqf.common.utils.QfqFunctionUtil;

/**
 * The version label is "v" plus the version name, so "1.2.0" becomes "v1.2.0"; the logo is
 * replaced only when the mipmap lookup returns a nonzero id, otherwise the layout's own image
 * stays.
 */
public class QfqSettingsActivity extends QfqBaseActivity implements CompoundButton.OnCheckedChangeListener { @Override public void onCreate(@Nullable Bundle savedInstanceState) { super.onCreate(savedInstanceState); AdDispatcher.setStatusBarColor(this, false, "#00000000", true); setContentView(R.layout.activity_qfq_settings);


  ((TextView) findViewById(R.id.tv_version)).setText(String.format(Locale.getDefault(), "v%s", AppInfoUtils.getVersionName(this))); int resId = NotificationIconUtils.findMipmapId(this, "ic_launcher"); if (resId != 0) { ((ImageView) findViewById(R.id.iv_logo)).setImageResource(resId); } QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_back), this::finish);

  // The stored state is applied before the listener is attached, so setting the initial value does
  // not fire onCheckedChanged and write the same state back.
  CheckBox cbSwitch = findViewById(R.id.cb_switch); cbSwitch.setChecked(AdDispatcher.isManualAdOpen()); cbSwitch.setOnCheckedChangeListener(this); } @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { AdDispatcher.setSwitchState(isChecked);


 } }
