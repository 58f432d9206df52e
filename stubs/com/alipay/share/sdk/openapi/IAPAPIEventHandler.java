// Stand-in for the Alipay share SDK, which no registry serves here: only what the app calls.
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler
{
  void onReq(BaseReq req);
  
  void onResp(BaseResp resp);
}
