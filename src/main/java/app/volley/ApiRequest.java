package app.volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import net.braretro.Cache;
import net.braretro.Header;
import net.braretro.NetworkResponse.ErrorListener;
import net.braretro.NetworkResponse.ResponseListener;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * JSON request: a GET when the body is null, otherwise a POST of the body as JSON. The response
 * body must be a JSON object. It is cached only when the server allows it with Cache-Control
 * max-age.
 */
public class ApiRequest extends QfqRequest<JSONObject> {

    private final JSONObject body;
    private final ResponseListener<JSONObject> listener;

    public ApiRequest(String url, JSONObject body, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        super(body == null ? Method.GET : Method.POST, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public net.braretro.NetworkResponse<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] data = readAll(response.getStream());
            String text = new String(data, charsetOf(response.headers));
            return net.braretro.NetworkResponse.success(new JSONObject(text), cacheEntryOf(response.headers, data));
        } catch (IOException | JSONException e) {
            return net.braretro.NetworkResponse.forError(new QfqVolleyError("Bad response from " + getUrl() + ": " + e.getMessage(), e));
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return out.toByteArray();
    }

    private static Charset charsetOf(List<Header> headers) {
        String contentType = headerValue(headers, "Content-Type");
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    try {
                        return Charset.forName(pair[1].trim());
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    /**
     * Null unless Cache-Control carries a positive max-age and neither no-cache nor no-store.
     */
    private static Cache.CacheEntry cacheEntryOf(List<Header> headers, byte[] data) {
        String cacheControl = headerValue(headers, "Cache-Control");
        if (cacheControl == null) {
            return null;
        }
        long maxAge = 0;
        for (String token : cacheControl.split(",")) {
            token = token.trim();
            if (token.equals("no-cache") || token.equals("no-store")) {
                return null;
            }
            if (token.startsWith("max-age=")) {
                try {
                    maxAge = Long.parseLong(token.substring(8));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (maxAge <= 0) {
            return null;
        }
        long now = System.currentTimeMillis();
        Cache.CacheEntry entry = new Cache.CacheEntry();
        entry.data = data;
        entry.etag = headerValue(headers, "ETag");
        entry.serverDate = now;
        entry.ttl = now + maxAge * 1000;
        entry.softTtl = entry.ttl;
        entry.allResponseHeaders = headers;
        Map<String, String> map = new HashMap<>();
        for (Header header : headers) {
            map.put(header.getName(), header.getValue());
        }
        entry.responseHeaders = map;
        return entry;
    }

    private static String headerValue(List<Header> headers, String name) {
        if (headers != null) {
            for (Header header : headers) {
                if (name.equalsIgnoreCase(header.getName())) {
                    return header.getValue();
                }
            }
        }
        return null;
    }
}
