package app.net;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * Sends one request and returns its successful response with the whole body read. Any failure,
 * an HTTP error status included, is thrown as QfqVolleyError.
 */
public interface Network {

    app.volley.NetworkResponse performRequest(QfqRequest<?> request) throws QfqVolleyError;
}
