/*
 * Holds process-wide static instances: an AdDataSourceImpl for data requests and an UpdateChecker
 * as the UpdateLoader. The fields are public and can be reassigned, and each getter returns
 * whatever is currently set.
 */
package app.ads2;

public class UpdateRegistry {

    public static AdDataSource defaultReport = new AdDataSourceImpl();
    public static UpdateLoader templateReport = new UpdateChecker();

    public static AdDataSource getDefaultReport() {
        return defaultReport;
    }

	public static UpdateLoader getTemplateReport() {
        return templateReport;
    }
}
