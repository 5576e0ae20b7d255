package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the messaging app's API; the caller hands an implementation in.
 */
public interface IWXAPI {
    boolean sendReq(SendMessageToWX.Req req);
}
