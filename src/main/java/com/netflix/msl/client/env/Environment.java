package com.netflix.msl.client.env;

import com.netflix.msl.client.http.Connection;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** A server environment the MSL client sends requests in (written from MslUrlConnection and SimpleRequestHandler). */
public interface Environment {
    /** Opens one HTTP exchange with the given URL, request headers, tag and annotations. */
    Connection openConnection(String url, Map<String, String> headers, Object tag, List<Object> annotations)
            throws IOException;

    /** The path of the environment's MSL endpoint. */
    String getMslPath();

    /** The full URL of a path in this environment. */
    String resolveUrl(String path);
}
