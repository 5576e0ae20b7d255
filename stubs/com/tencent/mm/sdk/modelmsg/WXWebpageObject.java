package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the messaging app's shared web page.
 */
public class WXWebpageObject {
    public String webpageUrl;
}
