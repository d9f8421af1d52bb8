/*
 * Stand-in for org.ksoap2.serialization.SoapObject (ksoap2-android SOAP client), which no registry
 * serves here. Written from its callers in this app (utils/KsoapUtils): only what they use.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A named element in a namespace with ordered properties (name, value). A request's properties
 * become child elements; a reply's child elements become its properties (String values, or a
 * SoapObject for a child that has elements of its own).
 */
public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> propertyNames = new ArrayList<>();
    private final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds a property; a value is written as its toString() text, null as an empty element.
     */
    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    public int getPropertyCount() {
        return propertyValues.size();
    }

    public String getPropertyName(int index) {
        return propertyNames.get(index);
    }

    /**
     * This stub looks properties up by index only, where the library also looks them up by name.
     */
    public Object getProperty(int index) {
        return propertyValues.get(index);
    }

    /**
     * Gives {@code Name{prop=value; prop2=value2; }}, the form KsoapUtils cuts values out of.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < propertyValues.size(); i++) {
            sb.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
