// Stand-in for the Alipay share SDK, which no registry serves here: only what the app calls.
package com.alipay.share.sdk.openapi;

public class APMediaMessage
{
  public APWebPageObject mediaObject;
  public String title;
  public String description;
  public String thumbUrl;
}
