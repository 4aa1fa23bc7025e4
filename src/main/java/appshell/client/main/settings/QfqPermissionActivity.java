/*
 * Shows the permission models handed in beforehand through the static setPermissionList, one row
 * per model, or a blank placeholder when none were given. The activity and its nested adapter
 * share that one static list, so the setter has to be called before the activity is created. The
 * adapter reads it again on every bind. Tapping any row opens the system details settings page for
 * this app.
 */
package appshell.client.main.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;

import java.util.List;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.activity.base.QfqBaseActivity;

import appshell.client.main.R;
import ran1.kd5.ggcwt.storage.QfqPermissionModel;

import app.actions.AdDispatcher;

public class QfqPermissionActivity extends QfqBaseActivity {
 /**
  * The list is static so the nested static adapter can read it without an activity reference; a
  * null or empty list skips initList and leaves the blank layout showing with the RecyclerView
  * untouched.
  */
 private static List<QfqPermissionModel> sList; @Override public void onCreate(@Nullable Bundle savedInstanceState) { super.onCreate(savedInstanceState); AdDispatcher.setStatusBarColor(this, false, "#ffffff", false); BarUtils.setStatusBarLightMode(this, true); setContentView(R.layout.activity_qfq_permission); findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked); if (sList != null && !sList.isEmpty()) { initList(); } } private void initList() { RecyclerView recyclerView = findViewById(R.id.rv_list); recyclerView.setVisibility(View.VISIBLE); findViewById(R.id.layout_blank).setVisibility(View.GONE);
  recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)); recyclerView.setAdapter(new PermissionAdapter());
 } public static void setPermissionList(List<QfqPermissionModel> list) { QfqPermissionActivity.sList = list; } private void onBackClicked(View view) { finish(); } public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> { @NonNull @Override public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) { View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_qfq_permission, viewGroup, false); return new PermissionViewHolder(rootView); } @Override public void onBindViewHolder(@NonNull PermissionViewHolder viewHolder, int i) { QfqPermissionModel model = sList.get(i);
  // The position i is always below getItemCount, which returns the size of the same static list.
  viewHolder.titleView.setText(model.getTitle()); viewHolder.descView.setText(model.getDesc());
  // Every row opens the same page, built from this app's own package name with the helper's flag
  // set to true; any exception from building or starting the intent is caught and shown only as a
  // short toast.
  viewHolder.itemView.setOnClickListener(v -> { try { Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(v.getContext().getPackageName(), true); v.getContext().startActivity(intent); } catch (Exception e) { Toast.makeText(v.getContext(), "跳转应用设置页面失败", Toast.LENGTH_SHORT).show(); } }); } @Override public int getItemCount() { return sList == null ? 0 : sList.size(); } } public static class PermissionViewHolder extends RecyclerView.ViewHolder { public TextView titleView; public TextView descView; public PermissionViewHolder(@NonNull View itemView) { super(itemView); titleView = itemView.findViewById(R.id.tv_title); descView = itemView.findViewById(R.id.tv_desc); } } }
