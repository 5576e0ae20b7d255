package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the messaging app's shared message.
 */
public class WXMediaMessage {
    public final WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
