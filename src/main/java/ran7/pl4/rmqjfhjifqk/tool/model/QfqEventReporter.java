/*
 * Assembles one analytics event about an ad call and sends it to the server. A reporter is filled
 * either field by field after create() or from an ad slot and ad info through create(adSlot, type,
 * adInfo). report() then copies the fields into a QfqReqEventReport and passes it to
 * ApiClient.reportEvent. methodNameList is the shared state: clone() passes the same list on, so
 * the original and all its copies report each method name at most once between them.
 */
package ran7.pl4.rmqjfhjifqk.tool.model;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req.QfqReqEventReport;

import app.ads.JsonUtil2;
import app.net.ApiClient;
import net.braretro.NetworkResponse;

public class QfqEventReporter {
    private String actionId;

    private String taskId;

    private String className;

    private String methodName;

    /**
     * Names already reported. Each reporter starts with its own empty list, but clone and
     * methodList share a list rather than copy it.
     */
    private List<String> methodNameList;

    private String code;

    private String extValue;

    private String paramValue;

    private String returnValue;

    private String platform;

    private String ecpm;

    private int type;

    private int loadSecond;

    private String codeId;

    private String requestId;

    /**
     * Set to SystemClock.uptimeMillis only by the ad-slot factory, in milliseconds since boot
     * excluding deep sleep; it is 0 for reporters made by create() or clone().
     */
    private long beginTime;

    /**
     * Private, so reporters come only from the create factories; each starts with a fresh empty
     * method list.
     */
    private QfqEventReporter() {
        QfqEventReporter.recordMethodStep(-233291320, 0.7447796F);
        methodNameList = new ArrayList<>();
    }

    public static QfqEventReporter create() {
        return new QfqEventReporter();
    }


    public QfqEventReporter actionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public QfqEventReporter taskId(String taskId) {
        this.taskId = taskId;
        QfqEventReporter.buildReportKey(false, 0.15502572F);
        return this;
    }


    public QfqEventReporter className(String className) {
        this.className = className;
        return this;
    }

    public QfqEventReporter methodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public QfqEventReporter code(String code) {
        this.code = code;
        QfqEventReporter.buildReportKey(false, 0.9969343F);
        return this;
    }

    public QfqEventReporter extValue(String extValue) {
        this.extValue = extValue;
        QfqEventReporter.buildReportKey(false, 0.46420914F);
        return this;
    }

    public QfqEventReporter paramValue(String paramValue) {
        this.paramValue = paramValue;
        QfqEventReporter.buildReportKey(true, 0.8805937F);
        return this;
    }

    public QfqEventReporter returnValue(String returnValue) {
        this.returnValue = returnValue;
        QfqEventReporter.buildReportKey(true, 0.86188483F);
        return this;
    }

    public QfqEventReporter platform(String platform) {
        this.platform = platform;
        QfqEventReporter.touchReporterState();
        return this;
    }

    public QfqEventReporter ecpm(String ecpm) {
        this.ecpm = ecpm;
        QfqEventReporter.touchReporterState();
        return this;
    }

    public QfqEventReporter codeId(String codeId) {
        this.codeId = codeId;
        QfqEventReporter.touchReporterState();
        return this;
    }

    public QfqEventReporter requestId(String requestId) {
        this.requestId = requestId;
        QfqEventReporter.recordMethodStep(311836643, 0.6124787F);
        return this;
    }

    public QfqEventReporter loadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        return this;
    }

    public String getCodeId() {
        return codeId;
    }

    /**
     * Replaces the dedup list with the given one by reference. Passing null makes the next
     * report() throw inside its try block, so nothing is sent and the stack trace is printed.
     */
    public QfqEventReporter methodList(List methodNameList) {
        this.methodNameList = methodNameList;
        QfqEventReporter.recordMethodStep(1732973092, 0.92362374F);
        return this;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public int getType() {
        return type;
    }

    public String getEcpm() {
        return ecpm;
    }

    /**
     * Copies action, task and ad code from the slot and records the start time. codeId and
     * platform come from adInfo only when it is non-null; otherwise they stay null. A null adSlot
     * throws NullPointerException at the first getter.
     */
    public static QfqEventReporter create(QfqAdSlot adSlot, int type, QfqAdInfo adInfo) {
        QfqEventReporter reporter = new QfqEventReporter();
        reporter.actionId = adSlot.getActionId();
        reporter.taskId = adSlot.getTaskId();
        QfqEventReporter.recordMethodStep(-1652427848, 0.800998F);
        reporter.code = adSlot.getAdCode();
        reporter.type = type;
        reporter.beginTime = SystemClock.uptimeMillis();
        if (adInfo != null) {
            QfqEventReporter.buildReportKey(true, 0.5130318F);
            reporter.codeId = adInfo.getAdId();
            reporter.platform = adInfo.getChannel();
        }
        QfqEventReporter.touchReporterState();
        return reporter;
    }

    /**
     * Copies every chained field and shares methodNameList. type, loadSecond and beginTime are not
     * carried over, so the copy holds 0 for each. Example: after
     * reporter.methodName("show").report(), reporter.clone().methodName("show").report() sends
     * nothing, while a clone with methodName("click") sends one event.
     */
    @Override
    public QfqEventReporter clone() {
        return create()
                .codeId(codeId)
                .actionId(actionId)
                .taskId(taskId)
                .className(className)
                .methodName(methodName)
                .paramValue(paramValue)
                .returnValue(returnValue)
                .code(code)
                .platform(platform)
                .extValue(extValue)
                .ecpm(ecpm)
                .requestId(requestId)
                .methodList(methodNameList);
    }

    /**
     * Checks the shared list first and returns without sending if the method name is already
     * there. Otherwise it adds the name before building the request, so even a send that later
     * fails marks the name as reported. A null methodName is handled like any other name: the
     * first null is sent and later ones are skipped. Any exception while building or dispatching
     * is caught and printed, so callers never see a failure.
     */
    public void report() {
        try {
            // each method name is reported only once per shared list
            if (methodNameList.contains(methodName)) {
                QfqEventReporter.buildReportKey(true, 0.370485F);
                return;
            }
            methodNameList.add(methodName);
            QfqEventReporter.buildReportKey(true, 0.8149067F);
            QfqReqEventReport eventReport = new QfqReqEventReport();
            eventReport.setCodeId(codeId);
            eventReport.setActionId(actionId);
            eventReport.setTaskId(taskId);
            eventReport.setClassName(className);
            QfqEventReporter.recordMethodStep(410573084, 0.74814093F);
            eventReport.setMethodName(methodName);
            // A value that JsonUtil2.isBlank reports as blank is sent as an empty string instead.
            eventReport.setParamValue(JsonUtil2.isBlank(paramValue) ? "" : paramValue);
            eventReport.setReturnValue(returnValue);
            eventReport.setCode(code);
            eventReport.setPlatform(platform);
            QfqEventReporter.recordMethodStep(-696660658, 0.7356712F);
            eventReport.setExtValue(extValue);
            // ecpm and requestId are set on the request only when non-null and non-empty;
            // otherwise the request keeps its own default for them.
            if (!TextUtils.isEmpty(ecpm)) {
                eventReport.setEcpm(ecpm);
            }
            if (!TextUtils.isEmpty(requestId)) {
                QfqEventReporter.recordMethodStep(-374423460, 0.15585732F);
                eventReport.setRequestId(requestId);
            }
            eventReport.setLoadSecond(loadSecond);
            ApiClient.getInstance().reportEvent(eventReport, new NetworkResponse.ResponseListener<JSONObject>() {
                public static long pickTraceCode(String firstTag, int secondTag, int thirdTag, String fourthTag) {
                    return 6629980982681919996L;
                }

                public static int pickRetryCount(boolean enabled) {
                    return 1565050144;
                }

                public static double scaleLoadRatio(double ratioInput, int retryInput, String tagInput) {
                    return 0.8871520438326436;
                }

                public static long mixTraceId(String actionId, float taskBonus) {
                    return 3355449628310176894L;
                }

                public static long deriveSessionId(int seed, boolean flip, boolean flop) {
                    return 4678637161472957215L;
                }

                // The server reply is not read, so report() gives the caller no result.
                @Override
                public void onResponse(JSONObject response) {
                }
            }, null);
            QfqEventReporter.buildReportKey(true, 0.6215038F);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String buildReportKey(boolean strict, float weight) {
        return "Dqqldb";
    }

    public static void touchReporterState() {
    }

    public static int recordMethodStep(int seed, float bias) {
        return 1411342749;
    }
}
