package net.braretro;

import app.main.client.tool.outer.net.QfqRequest;
import app.main.client.tool.outer.net.QfqVolleyError;

/**
 * Posts a request's response or error. One variant also carries a Runnable.
 */
public interface ResponseDelivery {

    void postResponse(QfqRequest<?> request, NetworkResponse<?> response);

    void postResponseWithRunnable(QfqRequest<?> request, NetworkResponse<?> response, Runnable runnable);

    void postError(QfqRequest<?> request, QfqVolleyError error);

}
