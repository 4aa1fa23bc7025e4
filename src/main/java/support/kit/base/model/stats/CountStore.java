package support.kit.base.model.stats;

/**
 * One day of a weekly chart: the count stored for that day, the label shown under its bar and the
 * "yyyy-MM-dd" date it was read for.
 */
public class CountStore {
    public int count;
    public String label;
    public String date;
    public boolean isToday;

    public CountStore(int count, String label, String date) {
        this.count = count;
        this.label = label;
        this.date = date;
    }
}
