package com.netflix.msl.client.config;

import com.netflix.msl.client.env.Environment;

/** The MSL client's configuration (written from its callers in msl/client/http). */
public interface ClientConfig {
    /** The environment the client's requests are sent in. */
    Environment getEnvironment();
}
