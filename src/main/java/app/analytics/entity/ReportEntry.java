/*
 * Plain holder for three public strings, key, label and value, with no behaviour.
 */
package app.analytics.entity;

public class ReportEntry {
    public String key;
    public String label;
    public String value;
}
