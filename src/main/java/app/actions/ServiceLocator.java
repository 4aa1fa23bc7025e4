/*
 * Holds process-wide ApiService and update Requester instances, an ApiClient and an UpdateChecker
 * created at class load. The fields are public and mutable, so each getter returns whatever was
 * last assigned.
 */
package app.actions;

public class ServiceLocator {

    public static ApiService apiService = new ApiClient();
    public static Requester updateRequester;

    static {
        initStep(0.9873214073473929);
        updateRequester = new UpdateChecker();
    }

    public static ApiService getApiService() {
        return apiService;
    }

    public static Requester getUpdateRequester() {
        return updateRequester;
    }

    public static int initStep(double level) {
        return -2007974256;
    }
}
