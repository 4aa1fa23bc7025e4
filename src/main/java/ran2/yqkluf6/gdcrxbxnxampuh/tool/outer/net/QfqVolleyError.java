package ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net;

/**
 * Failure of one request: no connection, a timeout, an HTTP error status or a body that could not
 * be parsed. The message says which.
 */
public class QfqVolleyError extends Exception {

    public QfqVolleyError(String message) {
        super(message);
    }

    public QfqVolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
