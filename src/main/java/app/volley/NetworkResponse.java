/*
 * Immutable holder for an HTTP response's status code, headers and optional body stream with its
 * length.
 */
package app.volley;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import net.braretro.Header;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class NetworkResponse
{
    // Constant-returning helpers; callers ignore the results.
    public static long probeValue(boolean flag, String s, boolean flag1)
    {
        return -2534283862222357486L;
    }

    public static boolean probeFlag(double d, boolean flag, boolean flag1, String s)
    {
        return false;
    }


    public final InputStream stream;
    public final int contentLength;
    public final int statusCode;
    public final List<Header> headers;


    // Header-only form: contentLength is set to -1 and stream to null.
    public NetworkResponse(int statusCode, List<Header> headers)
    {
        this(statusCode, headers, -1, null);
    }


    public NetworkResponse(int statusCode, List<Header> headers, int contentLength, InputStream stream)
    {
        probeFlag(0.9470618692069904, false, false, "Umndh");
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.stream = stream;
        probeValue(false, "Vksggi", true);
    }

    public final InputStream getStream()
    {
        return stream;
    }

    public final int getContentLength()
    {
        return contentLength;
    }

    public final int getStatusCode()
    {
        return statusCode;
    }

    // Returns a read-only view over the list given to the constructor, not a copy: later changes
    // to that list show through. A null list makes this call throw NullPointerException.
    public final List<Header> getHeaders()
    {
        return Collections.unmodifiableList(headers);
    }
}
