/*
 * Receives the intents that the share SDK sends back, passes them to the SDK handler, and shows
 * the outcome of the share response in a toast before closing.
 */
package com.jaltelio.QDReader.apshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;
import com.jaltelio.QDReader.components.setting.CloudConfig;
import com.jaltelio.QDReader.widget.QDToast;

public class ShareEntryActivity
  extends Activity
  implements IAPAPIEventHandler
{
  private IAPApi api;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.api = APAPIFactory.createZFBApi(getApplicationContext(), CloudConfig.getInstance().getExternalAppConfig("ZFB").AppId, false);
    if (getIntent() == null) {
      return;
    }
    // The handler calls back into onReq or onResp on this activity.
    this.api.handleIntent(getIntent(), this);
  }
  
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Replacing the stored intent keeps getIntent in step with the intent just handled.
    setIntent(intent);
    this.api.handleIntent(intent, this);
  }
  
  public void onReq(BaseReq req) {}
  
  public void onResp(BaseResp resp)
  {
    int errCode = resp.errCode;
    String message = "发送返回";
    boolean success = false;
    switch (errCode)
    {
    case 0: 
      message = "发送成功";
      success = true;
      break;
    case -2: 
      message = "发送取消";
      break;
    case -3: 
      message = "发送失败";
      break;
    case -4: 
      message = "发送被拒绝";
      break;
    }
    QDToast.Show(this, message, success);
    // The activity finishes after every response, whatever its code.
    finish();
  }
}
