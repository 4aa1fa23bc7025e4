/*
 * Turns a JSON object into an app-update record. jsonObjToJavaBean first fills the shared base
 * fields, then copies the nested "model" object's five keys into a new QfqUpdateInfoModel stored
 * on this instance, and returns this.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.inner.entities;

import java.io.Serializable;

import org.json.JSONObject;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.model.QfqBaseInfo;

public class QfqAppUpdateInfo extends QfqBaseInfo implements Serializable{

    private QfqUpdateInfoModel model;

    public QfqUpdateInfoModel getModel() {
        return model;
    }

    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObj) {
        commonJsonObjToJavaBean(jsonObj);
        JSONObject modelObj = jsonObj.optJSONObject("model");

        QfqUpdateInfoModel model = new QfqUpdateInfoModel();
        // An absent or empty model object leaves model null, so getModel callers must check for
        // null. Inside a present object, missing keys fall back to optInt's 0 and optString's
        // empty string.
        if (modelObj != null && !modelObj.toString().equals("{}")) {
            model.setMust(modelObj.optInt("must"));
            model.setVersion(modelObj.optString("version"));
            model.setContent(modelObj.optString("content"));
            model.setApk(modelObj.optString("apk"));
            model.setIgnore(modelObj.optInt("ignore"));
            this.model = model;
        } else {
            this.model = null;
        }
        return this;
    }

    public void setModel(QfqUpdateInfoModel model) {
        this.model = model;
    }
}
