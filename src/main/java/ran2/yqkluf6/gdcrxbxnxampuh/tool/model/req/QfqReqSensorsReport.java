package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.req;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of one analytics event sent through the app's own API: the event name and its properties,
 * the properties as one JSON string. The client signs it when sending.
 */
public class QfqReqSensorsReport extends QfqReqBaseConvertJs {

    private String eventName;
    private JSONObject sensorData;

    public QfqReqSensorsReport() {
        super();
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSensorData(JSONObject sensorData) {
        this.sensorData = sensorData;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            jsObj.put("eventName", eventName == null ? "" : eventName);
            jsObj.put("sensorData", sensorData == null ? "" : sensorData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsObj;
    }
}
