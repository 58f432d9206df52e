/*
 * Application subclass that records itself in a static field when created, so code without a
 * Context can reach it.
 */
package com.jaltelio.QDReader.core;

import android.app.Application;

public class ApplicationContext
  extends Application
{
  private static ApplicationContext instance;
  
  public static ApplicationContext getInstance()
  {
    // Returns null until onCreate has run.
    return instance;
  }
  
  public void onCreate()
  {
    super.onCreate();
    instance = this;
  }
}
