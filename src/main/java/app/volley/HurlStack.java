package app.volley;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.braretro.Header;
import net.braretro.HttpStack;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqRequest;
import ran2.yqkluf6.gdcrxbxnxampuh.tool.outer.net.QfqVolleyError;

/**
 * HttpStack over HttpURLConnection. The returned stream closes the connection when it is closed.
 */
public class HurlStack implements HttpStack {

    @Override
    public NetworkResponse performRequest(QfqRequest<?> request) throws QfqVolleyError {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        } catch (MalformedURLException e) {
            throw new QfqVolleyError("Bad URL " + request.getUrl(), e);
        } catch (IOException e) {
            throw new QfqVolleyError("No connection to " + request.getUrl(), e);
        }
        try {
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (request.getMethod() == QfqRequest.Method.POST) {
                connection.setRequestMethod("POST");
                if (body == null) {
                    body = new byte[0];
                }
            } else {
                connection.setRequestMethod("GET");
                body = null;
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int statusCode = connection.getResponseCode();
            if (statusCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            List<Header> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.add(new Header(field.getKey(), value));
                    }
                }
            }
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                connection.disconnect();
                return new NetworkResponse(statusCode, headers);
            }
            final HttpURLConnection opened = connection;
            InputStream stream = new FilterInputStream(in) {
                @Override
                public void close() throws IOException {
                    super.close();
                    opened.disconnect();
                }
            };
            return new NetworkResponse(statusCode, headers, connection.getContentLength(), stream);
        } catch (SocketTimeoutException e) {
            connection.disconnect();
            throw new QfqVolleyError("Timeout for " + request.getUrl(), e);
        } catch (IOException e) {
            connection.disconnect();
            throw new QfqVolleyError("No connection to " + request.getUrl() + ": " + e.getMessage(), e);
        }
    }
}
