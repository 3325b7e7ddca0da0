/*
 * Holds a value, a key and a name, each with its own getter and setter.
 */
package com.netflix.msl.client.a;

public interface StringStore {
    public String getValue();

    public void setValue(String value);

    public String getKey();

    public void setKey(String key);

    public String getName();

    public void setName(String name);
}
