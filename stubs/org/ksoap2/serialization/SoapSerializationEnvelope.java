package org.ksoap2.serialization;

/**
 * Stand-in for the SOAP library's envelope: the element to send and the response read back.
 */
public class SoapSerializationEnvelope {
    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    /** The text of the response element's first child, or null. */
    public Object getResponse() {
        return bodyIn;
    }
}
