package app.guard;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.actions.ApiService;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqTemplate;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.risk.QfqRiskActivity;

/**
 * Guard for screens a risky device may not use. The server config turns the risk check on with
 * its risk indicator; the ad SDK's risk check marks a device the server flags ("is_risk_device").
 */
public class RiskGuard {

    /**
     * On a marked device, with the check on, opens the risk notice and returns true, so the caller
     * does not go on; otherwise returns false.
     */
    public static boolean openRiskIfEnabled(Context context) {
        QfqTemplate template = ApiService.getInstance().getTemplate2();
        if (template == null || template.getRiskIndicator() == null) {
            return false;
        }
        if (!MMKV.defaultMMKV().decodeBool("is_risk_device", false)) {
            return false;
        }
        QfqRiskActivity.open(context, template.getRiskIndicator().isShowExitNow());
        return true;
    }
}
