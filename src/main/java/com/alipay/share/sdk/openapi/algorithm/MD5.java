/*
 * Computes MD5 digests of byte arrays, whole files and byte ranges of files, returned as lowercase
 * 32-character hex strings or as raw bytes. The path and File overloads check that the file exists
 * and open a FileInputStream. They then pass it to one of the two stream methods, which read in
 * buffer-sized chunks and feed the digest. The File overloads close the stream themselves. A
 * rejected argument or any exception yields null instead of a thrown error.
 */
package com.alipay.share.sdk.openapi.algorithm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class MD5
{
  public static final String getMessageDigest(byte[] data)
  {
    // Each digest byte becomes two characters from this table, high nibble first.
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(data);
      byte[] digest = messageDigest.digest();
      int length = digest.length;
      char[] hexChars = new char[length * 2];
      int pos = 0;
      int i = 0;
      while (i < length)
      {
        int value = digest[i];
        // The byte is sign-extended to an int, so the mask after the unsigned shift keeps only the
        // high nibble: byte 0xA5 is -91, shifts to 0x0FFFFFFA and masks to 0xA, so the pair
        // written is "a5".
        hexChars[pos++] = hexDigits[(value >>> 4 & 0xF)];
        hexChars[pos++] = hexDigits[(value & 0xF)];
        i += 1;
      }
      return new String(hexChars);
    }
    catch (Exception e) {}
    return null;
  }
  
  /**
   * Returns the 16 digest bytes without encoding, or null if the digest cannot be created or
   * updated.
   */
  public static final byte[] getRawDigest(byte[] data)
  {
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(data);
      return messageDigest.digest();
    }
    catch (Exception e) {}
    return null;
  }
  
  // Hashes at most length bytes, starting offset bytes into the stream.
  public static final String getMD5(FileInputStream input, int bufferSize, int offset, int length)
  {
    try
    {
      if ((input == null) || (bufferSize <= 0) || (offset < 0) || (length <= 0)) {
        return null;
      }
      // If the stream ends before reaching offset, the call returns null instead of hashing from a
      // shorter position. A file stream skips past its end, so what remains is checked first.
      if ((input.available() < offset) || (input.skip(offset) < offset)) {
        return null;
      }
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      StringBuilder builder = new StringBuilder(32);
      byte[] buffer = new byte[bufferSize];
      // Counts the bytes already fed to the digest; it never exceeds length.
      int total = 0;
      for (;;)
      {
        int count = input.read(buffer);
        // The limit is checked only after a read, so one more read happens once total has reached
        // length, and those bytes are discarded.
        if ((count == -1) || (total >= length)) {
          break;
        }
        if (total + count <= length)
        {
          messageDigest.update(buffer, 0, count);
          total += count;
        }
        else
        {
          // Feeds only the part that fits: with length 150 and a 100-byte buffer, the first read
          // adds 100, and the second adds 50 and sets total to 150.
          messageDigest.update(buffer, 0, length - total);
          total = length;
        }
      }
      byte[] digest = messageDigest.digest();
      int i = 0;
      while (i < digest.length)
      {
        // Adding 256 forces three hex digits, so dropping the first leaves a zero-padded pair:
        // byte 0x0F gives 271, which is "10f", which becomes "0f".
        builder.append(Integer.toString((digest[i] & 0xFF) + 256, 16).substring(1));
        i += 1;
      }
      return builder.toString();
    }
    catch (Exception e)
    {
      return null;
    }
  }
  
  /**
   * Hashes everything from the stream's current position to its end, and leaves the stream open.
   */
  public static final String getMD5(FileInputStream input, int bufferSize)
  {
    try
    {
      if ((input == null) || (bufferSize <= 0)) {
        return null;
      }
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      StringBuilder builder = new StringBuilder(32);
      byte[] buffer = new byte[bufferSize];
      for (;;)
      {
        int count = input.read(buffer);
        if (count == -1) {
          break;
        }
        messageDigest.update(buffer, 0, count);
      }
      byte[] digest = messageDigest.digest();
      int i = 0;
      while (i < digest.length)
      {
        builder.append(Integer.toString((digest[i] & 0xFF) + 256, 16).substring(1));
        i += 1;
      }
      return builder.toString();
    }
    catch (Exception e) {}
    return null;
  }
  
  public static String getMD5(String path)
  {
    if (path != null)
    {
      File file = new File(path);
      if (file.exists()) {
        // 102400 bytes is the default chunk size; the ranged overload uses the same size.
        return getMD5(file, 102400);
      }
    }
    return null;
  }
  
  public static String getMD5(File file)
  {
    return getMD5(file, 102400);
  }
  
  public static String getMD5(File file, int bufferSize)
  {
    if ((file == null) || (bufferSize <= 0) || (!file.exists())) {
      return null;
    }
    FileInputStream input = null;
    try
    {
      input = new FileInputStream(file);
      // For small files the buffer is shrunk to the file size. A zero-length file gives a buffer
      // size of 0, which the stream method rejects, so the result is null.
      String result = getMD5(input, (int)(bufferSize <= file.length() ? bufferSize : file.length()));
      input.close();
      return result;
    }
    catch (Exception e)
    {
      return null;
    }
    finally
    {
      if (input != null)
      {
        try
        {
          input.close();
        }
        catch (IOException e) {}
      }
    }
  }
  
  public static String getMD5(String path, int offset, int length)
  {
    if (path != null)
    {
      File file = new File(path);
      if (file.exists()) {
        return getMD5(file, offset, length);
      }
    }
    return null;
  }
  
  /**
   * Uses the same checks and stream handling as the whole-file overload, but hashes only length
   * bytes starting at offset.
   */
  public static String getMD5(File file, int offset, int length)
  {
    if ((file == null) || (!file.exists()) || (offset < 0) || (length <= 0)) {
      return null;
    }
    FileInputStream input = null;
    try
    {
      input = new FileInputStream(file);
      String result = getMD5(input, 102400, offset, length);
      input.close();
      return result;
    }
    catch (Exception e)
    {
      return null;
    }
    finally
    {
      if (input != null)
      {
        try
        {
          input.close();
        }
        catch (IOException e) {}
      }
    }
  }
}
