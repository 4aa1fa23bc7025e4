/*
 * Transport that performs one QfqRequest, returning its response or throwing QfqVolleyError.
 */
package net.braretro;

import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

public interface HttpStack {

    app.volley.NetworkResponse performRequest(QfqRequest<?> request) throws QfqVolleyError;
}
