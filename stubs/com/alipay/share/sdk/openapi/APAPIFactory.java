// Stand-in for the Alipay share SDK, which no registry serves here: only what the app calls.
package com.alipay.share.sdk.openapi;

import android.content.Context;

public class APAPIFactory
{
  // The flag is taken as the app passes it; the stand-in does not use it.
  public static IAPApi createZFBApi(Context context, String appId, boolean flag)
  {
    return new ZFBApi(context, appId);
  }
}
