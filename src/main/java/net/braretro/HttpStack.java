package net.braretro;

import app.main.client.tool.outer.net.QfqRequest;
import app.main.client.tool.outer.net.QfqVolleyError;

public interface HttpStack {

    /**
     * Returns the raw response for one request. Failures are thrown as QfqVolleyError.
     */
    HttpResponse performRequest(QfqRequest<?> request) throws QfqVolleyError;
}
