// Stand-in for the Alipay share SDK, which no registry serves here: only what the app calls.
package com.alipay.share.sdk.openapi;

public class SendMessageToZFB
{
  public static class Req
    extends BaseReq
  {
    public APMediaMessage message;
  }
  
  public static class Resp
    extends BaseResp
  {}
}
