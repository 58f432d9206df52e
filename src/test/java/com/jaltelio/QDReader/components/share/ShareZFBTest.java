/*
 * Runs ShareZFB against Robolectric's package manager and record of started activities. installZFB
 * places a package with Alipay's name at a chosen version, share sends a fixed item, and the
 * listener writes its success flag into result. The tests cover three cases: a supported install,
 * where the item must come out as intent extras; no install; and a version one below the minimum.
 * In the last two, share must report failure without starting anything.
 */
package com.jaltelio.QDReader.components.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alipay.share.sdk.openapi.ZFBApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareZFBTest
{
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Null means the listener was never called; Boolean.FALSE means share reported failure.
   */
  private Boolean result;
  
  // Plays Alipay's part: its package on the device at the given version.
  private void installZFB(int versionCode)
  {
    PackageInfo info = new PackageInfo();
    info.packageName = ZFBApi.ZFB_PACKAGE;
    info.versionCode = versionCode;
    // Installing the same package name again replaces its version, which the last test uses to
    // raise it.
    shadowOf(this.app.getPackageManager()).installPackage(info);
  }
  
  private void share()
  {
    ShareItem item = new ShareItem();
    item.Url = "https://example.com/book/1";
    item.Title = "Book";
    item.Description = "A book";
    item.ImageUrl = "https://example.com/book/1.png";
    // The lambda keeps only the success flag; the message and the shared item are dropped.
    new ShareZFB().share(this.app, item, (success, message, shared) -> this.result = success);
  }
  
  @Test
  public void sharesWebPageToZFB()
  {
    // The minimum itself must count as supported, matching the >= check in ZFBApi.isZFBSupportAPI.
    installZFB(ZFBApi.MIN_SUPPORTED_VERSION);
    share();
    // The intent ZFBApi.sendReq started; null here would mean nothing was launched.
    Intent intent = shadowOf(this.app).getNextStartedActivity();
    assertEquals(ZFBApi.ZFB_PACKAGE, intent.getPackage());
    assertEquals("2026000000000001", intent.getStringExtra(ZFBApi.EXTRA_APP_ID));
    assertEquals("https://example.com/book/1", intent.getStringExtra(ZFBApi.EXTRA_URL));
    assertEquals("Book", intent.getStringExtra(ZFBApi.EXTRA_TITLE));
    assertEquals("A book", intent.getStringExtra(ZFBApi.EXTRA_DESCRIPTION));
    assertEquals("https://example.com/book/1.png", intent.getStringExtra(ZFBApi.EXTRA_THUMB_URL));
    // Only the prefix is fixed, so the rest of the transaction may differ between calls.
    assertTrue(intent.getStringExtra(ZFBApi.EXTRA_TRANSACTION).startsWith("webpage"));
    // A successful launch does not call the listener, so result stays null.
    assertNull(this.result);
  }
  
  @Test
  public void shareFailsWithoutZFB()
  {
    // Robolectric starts each test with no package of that name installed.
    assertFalse(new ShareZFB().isAppInstalled());
    share();
    // ShareBase.share reports false before doShare, so no activity is started.
    assertEquals(Boolean.FALSE, this.result);
    assertNull(shadowOf(this.app).getNextStartedActivity());
  }
  
  @Test
  public void versionBelowMinimumIsNotSupported()
  {
    // One version code below the minimum: installed, yet not supported.
    installZFB(ZFBApi.MIN_SUPPORTED_VERSION - 1);
    ShareZFB shareZFB = new ShareZFB();
    assertTrue(shareZFB.isAppInstalled());
    assertFalse(shareZFB.isVersionSupported());
    share();
    assertEquals(Boolean.FALSE, this.result);
    assertNull(shadowOf(this.app).getNextStartedActivity());
    // The same ShareZFB object is expected to see the new version, so the check must not rely on a
    // value kept from earlier calls.
    installZFB(ZFBApi.MIN_SUPPORTED_VERSION);
    assertTrue(shareZFB.isVersionSupported());
  }
}
