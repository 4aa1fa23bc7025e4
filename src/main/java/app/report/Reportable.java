/*
 * Single-method contract that the report sections implement to render themselves as text.
 */
package app.report;

public interface Reportable {

    String toReportText();
}
