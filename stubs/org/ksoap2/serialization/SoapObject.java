package org.ksoap2.serialization;

/**
 * Stand-in for the SOAP library's request element: a namespace and a method name.
 */
public class SoapObject {
    public final String namespace;
    public final String name;

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }
}
