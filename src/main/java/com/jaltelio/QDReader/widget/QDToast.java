/*
 * Shows a short toast of the message; the success flag is ignored, so both outcomes look the same.
 */
package com.jaltelio.QDReader.widget;

import android.content.Context;
import android.widget.Toast;

public class QDToast
{
  public static void Show(Context context, String message, boolean success)
  {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }
}
