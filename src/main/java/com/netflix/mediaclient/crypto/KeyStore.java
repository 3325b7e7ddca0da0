/*
 * Stores string values under string keys and loads them back by key.
 */
package com.netflix.mediaclient.crypto;

public interface KeyStore {
    String load(String key);

    void store(String key, String value);
}
