package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the messaging app's share request (the app itself is the host).
 */
public class SendMessageToWX {
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
