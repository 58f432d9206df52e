/*
 * Plain holder for the link, title, description and image link that a share sends; any field may
 * stay null.
 */
package com.jaltelio.QDReader.components.share;

public class ShareItem
{
  public String Url;
  public String Title;
  public String Description;
  public String ImageUrl;
}
