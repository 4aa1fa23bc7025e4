/*
 * Base class for report sections. It stores the label as title, and buildHeader returns a new
 * buffer holding a dashed rule, then the title and a colon, for subclasses to append to.
 */
package app.report;

public abstract class ReportBase {

    public String title;

    public ReportBase(String label) {
        title = label;
    }

    public StringBuffer buildHeader() {
        return new StringBuffer().append("------------------------------------------------------------------------------------\n")
                .append(title).append(":\n");
    }
}
