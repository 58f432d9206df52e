// Stand-in for the Alipay share SDK, which no registry serves here: only what the app calls.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi
{
  boolean isZFBAppInstalled();
  
  boolean isZFBSupportAPI();
  
  boolean sendReq(BaseReq req);
  
  boolean handleIntent(Intent intent, IAPAPIEventHandler handler);
}
