/*
 * Shares a web page through the SDK: doShare copies the current share item's URL, title,
 * description and image URL into a web-page message and sends it as a request. All three methods
 * share the api field. doShare always builds a new client from the context's application context.
 * The two capability checks build one from the application singleton only when none exists yet, so
 * they also work before any share.
 */
package com.jaltelio.QDReader.components.share;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.jaltelio.QDReader.components.setting.CloudConfig;
import com.jaltelio.QDReader.core.ApplicationContext;

public class ShareZFB
  extends ShareBase
{
  private IAPApi api;
  
  protected void doShare()
  {
    this.api = APAPIFactory.createZFBApi(this.ctx.getApplicationContext(), CloudConfig.getInstance().getExternalAppConfig("ZFB").AppId, false);
    APWebPageObject webPageObject = new APWebPageObject();
    webPageObject.webpageUrl = this.mShareItem.Url;
    APMediaMessage webMessage = new APMediaMessage();
    webMessage.mediaObject = webPageObject;
    webMessage.title = this.mShareItem.Title;
    webMessage.description = this.mShareItem.Description;
    webMessage.thumbUrl = this.mShareItem.ImageUrl;
    SendMessageToZFB.Req webReq = new SendMessageToZFB.Req();
    webReq.message = webMessage;
    // The tag is the type name followed by the current time in milliseconds, so requests sent in
    // different milliseconds get distinct tags.
    webReq.transaction = buildTransaction("webpage");
    if (this.api != null)
    {
      this.api.sendReq(webReq);
      return;
    }
    // This runs only when the factory returns no client; the share is then reported as failed with
    // an empty message.
    shareCompleted(false, "", this.mShareItem);
  }
  
  private String buildTransaction(String type)
  {
    // A null type yields only the millisecond digits.
    if (type == null) {
      return String.valueOf(System.currentTimeMillis());
    }
    return type + System.currentTimeMillis();
  }
  
  public boolean isAppInstalled()
  {
    if (this.api == null) {
      this.api = APAPIFactory.createZFBApi(ApplicationContext.getInstance(), CloudConfig.getInstance().getExternalAppConfig("ZFB").AppId, false);
    }
    return this.api.isZFBAppInstalled();
  }
  
  public boolean isVersionSupported()
  {
    if (this.api == null) {
      this.api = APAPIFactory.createZFBApi(ApplicationContext.getInstance(), CloudConfig.getInstance().getExternalAppConfig("ZFB").AppId, false);
    }
    return this.api.isZFBSupportAPI();
  }
}
