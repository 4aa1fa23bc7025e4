package app.volley;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.net.Network;
import net.braretro.HttpStack;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * Network over an HttpStack: reads the whole body, so the returned response's stream is an
 * in-memory copy, and turns a status outside 200-299 into an error.
 */
public class BasicNetwork implements Network {

    private final HttpStack httpStack;

    public BasicNetwork(HttpStack httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public NetworkResponse performRequest(QfqRequest<?> request) throws QfqVolleyError {
        NetworkResponse response = httpStack.performRequest(request);
        byte[] data;
        try {
            data = readAll(response.getStream());
        } catch (IOException e) {
            throw new QfqVolleyError("Error reading response from " + request.getUrl(), e);
        }
        int statusCode = response.getStatusCode();
        if (statusCode < 200 || statusCode > 299) {
            throw new QfqVolleyError("Unexpected response code " + statusCode + " for " + request.getUrl());
        }
        return new NetworkResponse(statusCode,
                response.headers == null ? new ArrayList<>() : response.headers,
                data.length, new ByteArrayInputStream(data));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
