/*
 * Sets the order every share to another app follows. share stores the context, item and listener,
 * checks that the target app is installed and supports the share, and only then calls the
 * subclass's doShare. Subclasses report the outcome through shareCompleted, which forwards to the
 * stored listener.
 */
package com.jaltelio.QDReader.components.share;

import android.content.Context;

public abstract class ShareBase
{
  protected Context ctx;
  protected ShareItem mShareItem;
  private ShareListener mListener;
  
  public interface ShareListener
  {
    void onShareCompleted(boolean success, String message, ShareItem item);
  }
  
  /**
   * Shares the item, or reports a failure to the listener when the app is missing or too old.
   */
  public void share(Context ctx, ShareItem item, ShareListener listener)
  {
    this.ctx = ctx;
    this.mShareItem = item;
    this.mListener = listener;
    // Because of the short-circuit, isVersionSupported is asked here only once the app is found
    // installed.
    if ((!isAppInstalled()) || (!isVersionSupported()))
    {
      // Both failures report false with an empty message and never reach doShare.
      shareCompleted(false, "", item);
      return;
    }
    doShare();
  }
  
  protected abstract void doShare();
  
  public abstract boolean isAppInstalled();
  
  public abstract boolean isVersionSupported();
  
  protected void shareCompleted(boolean success, String message, ShareItem item)
  {
    // Valid only after share has stored the listener; before that, or with a null listener, this
    // throws NullPointerException.
    this.mListener.onShareCompleted(success, message, item);
  }
}
