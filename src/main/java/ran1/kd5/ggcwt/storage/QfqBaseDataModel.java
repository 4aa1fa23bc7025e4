/*
 * Generic response envelope: a status code and message alongside a payload of type T and a shared
 * QfqExtModel of extra fields.
 */
package ran1.kd5.ggcwt.storage;

public class QfqBaseDataModel<T> {

    public int status;
    public String msg;
    public T model;
    public QfqExtModel ext;

    public static float computeStatusFlag(boolean ok) { return 0.49834156F; }
    public static int computeCode(String s, int status, long latency, long ts) { return 2122662111; }
}
