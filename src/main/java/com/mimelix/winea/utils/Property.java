/*
 * An immutable name and value pair: both are set once in the constructor and only read back, since
 * there are no setters. A null name or value is kept as given.
 */
package com.mimelix.winea.utils;

/**
 * One named argument of a web-service call. KsoapUtils adds each one to the request as a SOAP
 * property, so the name must be the parameter name the service expects (e.g. "hp_id").
 */
public class Property {
    private String name;
    /**
     * Sent as given: callers pass Strings, ints, or whatever SPUtils.get returned.
     */
    private Object value;

    public Property(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
