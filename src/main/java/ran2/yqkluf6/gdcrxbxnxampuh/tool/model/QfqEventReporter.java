/*
 * Builds and sends one event report per distinct method name. A reporter comes from create():
 * either empty, or seeded from a QfqAdSlot (action id, task id, ad code), an event type and an
 * optional QfqAdInfo (ad id and channel). It is then filled through chained setters that each
 * return the same instance. report() copies the fields into a QfqReqEventReport and passes it to
 * AdNetwork.sendRequest, but skips the send when methodName is already in methodNameList. clone()
 * copies the field values and passes along the same list object, so an original and its clones
 * share duplicate tracking.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.model;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqEventReport;

import app.net.HttpRequestCallbacks;
import ad.video.cache.JsonUtils;
import app.net.AdNetwork;

public class QfqEventReporter {

    private int type;
    private long beginTime;
    private String codeId;
    private String actionId;
    private String taskId;
    private String className;
    /**
     * Records the method names already reported. It starts empty for each new reporter, but
     * methodList can replace it, so several reporters may share one list and suppress each other's
     * repeats.
     */
    private List<String> methodNameList = new ArrayList<>();
    private String methodName;
    private String paramValue;
    private String returnValue;
    private String code;
    private String platform;
    private String extValue;
    private int loadSecond;
    private String requestId;
    private String ecpm;

    private QfqEventReporter() {
        reporterRatio();
    }

    public static QfqEventReporter create() {
        return new QfqEventReporter();
    }

    public static QfqEventReporter create(QfqAdSlot adSlot, int type, QfqAdInfo adInfo) {
        QfqEventReporter reporter = new QfqEventReporter();
        reporter.actionId = adSlot.getActionId();
        reporterFloat();
        reporter.taskId = adSlot.getTaskId();
        reporter.code = adSlot.getAdCode();
        reporter.type = type;
        // uptimeMillis counts from boot and excludes deep sleep, so beginTime suits elapsed-time
        // measurement, not wall-clock stamps. Only this factory sets it; the empty create() and
        // clone() leave it at 0.
        reporter.beginTime = SystemClock.uptimeMillis();
        reporterFloat();
        // A null adInfo leaves codeId and platform null. adSlot has no such check, and its getters
        // are called above.
        if (null != adInfo) {
            reporter.codeId = adInfo.getAdId();
            reporter.platform = adInfo.getChannel();
        }
        reporterRatio();
        return reporter;
    }

    public QfqEventReporter actionId(String actionId) {
        this.actionId = actionId;
        reporterInt(0.28451779614616957);
        return this;
    }

    public QfqEventReporter className(String className) {
        this.className = className;
        return this;
    }

    public QfqEventReporter code(String code) {
        this.code = code;
        reporterRatio();
        return this;
    }

    public QfqEventReporter codeId(String codeId) {
        this.codeId = codeId;
        reporterFloat();
        return this;
    }

    public QfqEventReporter ecpm(String ecpm) {
        this.ecpm = ecpm;
        reporterInt(0.8169139869934169);
        return this;
    }

    public QfqEventReporter extValue(String extValue) {
        this.extValue = extValue;
        reporterRatio();
        return this;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public int getType() {
        return type;
    }

    public QfqEventReporter loadSecond(int second) {
        this.loadSecond = second;
        return this;
    }

    /**
     * Takes the caller's raw List without copying it. If that list is unmodifiable, the add in
     * report() throws, and the catch there only prints the error and sends nothing.
     */
    public QfqEventReporter methodList(List methodList) {
        this.methodNameList = methodList;
        reporterRatio();
        return this;
    }

    public QfqEventReporter methodName(String methodName) {
        this.methodName = methodName;
        reporterInt(0.3588568150385435);
        return this;
    }

    public QfqEventReporter paramValue(String paramValue) {
        this.paramValue = paramValue;
        reporterRatio();
        return this;
    }

    public QfqEventReporter platform(String platform) {
        this.platform = platform;
        reporterFloat();
        return this;
    }

    public void report() {
        try {
            // Example: with methodName "onShow" and an empty list, the first report() adds
            // "onShow" and sends. A second call on the same reporter, or on a clone sharing the
            // list, finds the name and sends nothing. A null methodName is tracked the same way,
            // since ArrayList holds null.
            if (!methodNameList.contains(methodName)) {
                methodNameList.add(methodName);
                QfqReqEventReport eventReport = new QfqReqEventReport();
                reporterInt(0.6796251603980358);
                eventReport.setCodeId(codeId);
                eventReport.setActionId(actionId);
                eventReport.setTaskId(taskId);
                eventReport.setClassName(className);
                reporterInt(0.23090174150679565);
                eventReport.setMethodName(methodName);
                // A blank paramValue goes out as an empty string. returnValue, extValue and the
                // other fields go out as stored, null included.
                eventReport.setParamValue(JsonUtils.isBlank(paramValue) ? "" : paramValue);
                eventReport.setReturnValue(returnValue);
                eventReport.setCode(code);
                reporterFloat();
                eventReport.setPlatform(platform);
                eventReport.setExtValue(extValue);
                // ecpm and requestId are set only when non-empty, so null or empty values leave
                // those request fields untouched.
                if (!TextUtils.isEmpty(ecpm)) {
                    eventReport.setEcpm(ecpm);
                }
                reporterInt(0.6667885905479009);
                if (!TextUtils.isEmpty(requestId)) {
                    eventReport.setRequestId(requestId);
                }
                eventReport.setLoadSecond(loadSecond);
                reporterInt(0.36190689442331725);
                AdNetwork.getInstance().sendRequest(eventReport, new HttpRequestCallbacks.JsonResponseListener<JSONObject>() {
                    // Returns a fixed value and has no side effects.
                    public static double responseDouble(float ratio, String text, int number) {
                        return 0.1989922058746002;
                    }

                    @Override
                    public void onResponse(JSONObject response) {

                    }
                }, null);
                return;
            }
        } catch (Exception e) {
            reporterFloat();
            e.printStackTrace();
            return;
        }
        reporterRatio();
    }

    public QfqEventReporter requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public QfqEventReporter returnValue(String returnValue) {
        this.returnValue = returnValue;
        reporterRatio();
        return this;
    }

    @Override
    public QfqEventReporter clone() {
        // type, beginTime and loadSecond are not copied, so a clone carries the same ids and
        // values but has type 0, beginTime 0 and loadSecond 0.
        QfqEventReporter reporter = QfqEventReporter.create();
        String codeId = this.codeId;
        reporterInt(0.6249729536258205);
        QfqEventReporter withClass = reporter
                .codeId(codeId)
                .actionId(actionId)
                .taskId(taskId)
                .className(className);
        String methodName = this.methodName;
        reporterRatio();
        QfqEventReporter withCode = withClass
                .methodName(methodName)
                .paramValue(paramValue)
                .returnValue(returnValue)
                .code(code);
        String platform = this.platform;
        reporterRatio();
        QfqEventReporter withRequest = withCode
                .platform(platform)
                .extValue(extValue)
                .ecpm(ecpm)
                .requestId(requestId);
        List<String> methodNameList = this.methodNameList;
        reporterRatio();
        return withRequest.methodList(methodNameList);
    }

    public QfqEventReporter taskId(String taskId) {
        this.taskId = taskId;
        reporterRatio();
        return this;
    }

    // The following helpers return fixed values and have no side effects.
    public static int reporterInt(double value) {
        return -1038466112;
    }

    public static float reporterFloat() {
        return 0.06499708F;
    }

    public static float reporterRatio() {
        return 0.31229484F;
    }

}
