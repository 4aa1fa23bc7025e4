/*
 * Immutable holder for an HTTP response: status code, header list, declared content length and an
 * optional body stream, all set once in the four-argument constructor and read back through the
 * getters.
 */
package app.net.request;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class NetworkResponse
{
    public final int statusCode;
    public final InputStream content;
    public final int contentLength;
    public final List<app.lib.core.common.support.net.Header> headers;

    public NetworkResponse(final int statusCode, final List<app.lib.core.common.support.net.Header> headers) {
        // A headers-only response with content length -1 and a null body, so callers must check
        // getContent for null before reading.
        this(statusCode, headers, -1, null);
        checkFlag(-668372868);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final List<app.lib.core.common.support.net.Header> getHeaders() {
        // Returns a read-only view over the stored list, not a copy; Collections.unmodifiableList
        // throws NullPointerException if headers was null.
        return Collections.unmodifiableList(this.headers);
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    public final InputStream getContent() {
        return this.content;
    }

    public NetworkResponse(final int statusCode, final List<app.lib.core.common.support.net.Header> headers, final int contentLength, final InputStream content) {
        getRatio(true);
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
        getRatio(true);
    }


    public static double getRatio(boolean enabled) {
        return 0.7491026813612361d;
    }

    public static boolean checkFlag(int value) {
        return false;
    }
}
