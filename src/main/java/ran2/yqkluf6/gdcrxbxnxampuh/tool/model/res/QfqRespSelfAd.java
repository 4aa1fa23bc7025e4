package ran2.yqkluf6.gdcrxbxnxampuh.tool.model.res;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The server's answer to "Ads/List": the app's own ads for one position, parsed with Gson. Each ad
 * is kept as its JSON object, so the views that draw it read the fields they need.
 */
public class QfqRespSelfAd {

    private Model model;
    private int originalityStyle;

    public Model getModel() {
        return model;
    }

    /**
     * The creative style the config gives this position; set after parsing.
     */
    public void setOriginalityStyle(int originalityStyle) {
        this.originalityStyle = originalityStyle;
    }

    public static class Model {

        private List<JsonObject> adsList;

        public List<JsonObject> getAdsList() {
            return adsList;
        }
    }
}
