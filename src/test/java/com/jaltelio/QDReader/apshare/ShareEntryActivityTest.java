/*
 * Drives ShareEntryActivity under Robolectric with intents shaped like Alipay's answer, a result
 * code plus a transaction extra. Each test checks which toast the activity shows and that it
 * finishes. An answer carried by the launching intent is handled during create. A launching intent
 * without a result code leaves the activity open until an answer arrives by new intent.
 */
package com.jaltelio.QDReader.apshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.share.sdk.openapi.ZFBApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareEntryActivityTest
{
  // Plays Alipay's part: its answer to a share.
  private static Intent answer(int errCode)
  {
    return new Intent().putExtra(ZFBApi.EXTRA_ERR_CODE, errCode).putExtra(ZFBApi.EXTRA_TRANSACTION, "webpage1");
  }
  
  private static String show(int errCode)
  {
    // Only create runs, so the answer must be handled and finish called within onCreate.
    ShareEntryActivity activity = Robolectric.buildActivity(ShareEntryActivity.class, answer(errCode)).create().get();
    assertTrue(activity.isFinishing());
    // Reads the newest toast, so calling this several times in one test still returns the text for
    // the latest code.
    return ShadowToast.getTextOfLatestToast();
  }
  
  @Test
  public void showsAnswerAndFinishes()
  {
    assertEquals("发送成功", show(0));
    assertEquals("发送取消", show(-2));
    // A code other than 0 and -2 gets its own text, distinct from the failure text expected for -3
    // below.
    assertEquals("发送返回", show(7));
  }
  
  @Test
  public void waitsForAnswerInNewIntent()
  {
    ActivityController<ShareEntryActivity> controller = Robolectric.buildActivity(ShareEntryActivity.class, new Intent()).create();
    // ZFBApi.handleIntent returns false when the errCode extra is absent, so no toast is shown and
    // the activity stays open.
    assertFalse(controller.get().isFinishing());
    assertNull(ShadowToast.getTextOfLatestToast());
    // Delivers the answer to the activity that was already created, through its new-intent path.
    controller.newIntent(answer(-3));
    assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
    assertTrue(controller.get().isFinishing());
  }
}
