/*
 * Hands a request's response or error back to its caller; the Runnable variant also receives a
 * Runnable along with the response.
 */
package net.braretro;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

public interface ResponseDelivery {

    void postResponse(QfqRequest<?> request, NetworkResponse<?> response);

    void postResponseWithRunnable(QfqRequest<?> request, NetworkResponse<?> response, Runnable runnable);

    void postError(QfqRequest<?> request, QfqVolleyError error);

}
