/*
 * Holds the contents of the cloudconfig.properties resource from this class's package. The
 * resource is read once into a lazily created shared instance, and per-app keys are turned into
 * ExternalAppConfig objects.
 */
package com.jaltelio.QDReader.components.setting;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of outside apps, read once from cloudconfig.properties beside this class.
 */
public class CloudConfig
{
  private static CloudConfig instance;
  private final Properties mProperties = new Properties();
  
  /**
   * Synchronized so that concurrent first calls cannot each build an instance and read the
   * resource twice.
   */
  public static synchronized CloudConfig getInstance()
  {
    if (instance == null) {
      instance = new CloudConfig();
    }
    return instance;
  }
  
  private CloudConfig()
  {
    try (InputStream input = CloudConfig.class.getResourceAsStream("cloudconfig.properties"))
    {
      this.mProperties.load(input);
    }
    catch (IOException e) {}
  }
  
  public ExternalAppConfig getExternalAppConfig(String name)
  {
    ExternalAppConfig config = new ExternalAppConfig();
    // Reads the key name plus ".AppId"; for name "X" that is "X.AppId", and a key that is absent
    // leaves AppId null.
    config.AppId = this.mProperties.getProperty(name + ".AppId");
    return config;
  }
  
  public static class ExternalAppConfig
  {
    public String AppId;
  }
}
