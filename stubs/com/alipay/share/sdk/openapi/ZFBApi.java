// Stand-in for the Alipay share SDK, which no registry serves here: only what the app calls.
// It talks to the Alipay app through Android: the package manager, and intents with the extras below.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ZFBApi
  implements IAPApi
{
  public static final String ZFB_PACKAGE = "com.eg.android.AlipayGphone";
  // The lowest Alipay version code that the stand-in takes as supporting the share API.
  public static final int MIN_SUPPORTED_VERSION = 100;
  public static final String EXTRA_APP_ID = "appId";
  public static final String EXTRA_CALLER_PACKAGE = "callerPackage";
  public static final String EXTRA_TRANSACTION = "transaction";
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_DESCRIPTION = "description";
  public static final String EXTRA_THUMB_URL = "thumbUrl";
  public static final String EXTRA_ERR_CODE = "errCode";
  private final Context context;
  private final String appId;
  
  ZFBApi(Context context, String appId)
  {
    this.context = context;
    this.appId = appId;
  }
  
  private PackageInfo getZFBPackage()
  {
    try
    {
      return this.context.getPackageManager().getPackageInfo(ZFB_PACKAGE, 0);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return null;
    }
  }
  
  public boolean isZFBAppInstalled()
  {
    return getZFBPackage() != null;
  }
  
  public boolean isZFBSupportAPI()
  {
    PackageInfo info = getZFBPackage();
    return (info != null) && (info.versionCode >= MIN_SUPPORTED_VERSION);
  }
  
  public boolean sendReq(BaseReq req)
  {
    if (!isZFBAppInstalled()) {
      return false;
    }
    APMediaMessage message = ((SendMessageToZFB.Req)req).message;
    Intent intent = new Intent(Intent.ACTION_SEND).setPackage(ZFB_PACKAGE)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtra(EXTRA_APP_ID, this.appId)
      .putExtra(EXTRA_CALLER_PACKAGE, this.context.getPackageName())
      .putExtra(EXTRA_TRANSACTION, req.transaction)
      .putExtra(EXTRA_URL, message.mediaObject.webpageUrl)
      .putExtra(EXTRA_TITLE, message.title)
      .putExtra(EXTRA_DESCRIPTION, message.description)
      .putExtra(EXTRA_THUMB_URL, message.thumbUrl);
    this.context.startActivity(intent);
    return true;
  }
  
  public boolean handleIntent(Intent intent, IAPAPIEventHandler handler)
  {
    if (!intent.hasExtra(EXTRA_ERR_CODE)) {
      return false;
    }
    SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
    resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
    resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
    handler.onResp(resp);
    return true;
  }
}
