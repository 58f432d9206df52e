/*
 * Checks the MD5 helper's hex and raw digests of byte arrays. It checks digests of whole files and
 * of byte ranges against digests of the same bytes in memory. It also covers the cases where it
 * returns null instead of a digest. Each test writes into a JUnit temporary folder that is deleted
 * afterwards.
 */
package com.alipay.share.sdk.openapi.algorithm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MD5Test
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  
  @Test
  public void digestsBytes()
  {
    // Expects lowercase hex with all 32 digits, for a short input and for an empty array alike.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMessageDigest("abc".getBytes()));
    assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getMessageDigest(new byte[0]));
    // BigInteger with signum 1 reads the raw bytes as unsigned; toString(16) would drop leading
    // zero digits, which does not matter here because this digest starts with 9.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", new BigInteger(1, MD5.getRawDigest("abc".getBytes())).toString(16));
  }
  
  @Test
  public void digestsFilesAndRanges() throws Exception
  {
    // Larger than the 102400-byte buffer, so reads span several buffers and a range ends inside one.
    byte[] data = new byte[250000];
    // A fixed seed gives the same bytes on every run, so a failure can be repeated.
    new Random(1).nextBytes(data);
    File file = this.folder.newFile();
    Files.write(file.toPath(), data);
    assertEquals(MD5.getMessageDigest(data), MD5.getMD5(file.getPath()));
    // The third argument is a length, not an end: offset 1000 with length 150000 covers bytes 1000
    // to 150999, the same as copyOfRange up to 151000.
    assertEquals(MD5.getMessageDigest(Arrays.copyOfRange(data, 1000, 151000)), MD5.getMD5(file.getPath(), 1000, 150000));
  }
  
  @Test
  public void givesNullForNothingToHash() throws Exception
  {
    File file = this.folder.newFile();
    // An empty file gives null, unlike an empty byte array, which yields a digest.
    assertNull(MD5.getMD5(file));
    Files.write(file.toPath(), new byte[10]);
    // An offset of 11 in a 10-byte file starts past the end, so nothing is hashed.
    assertNull(MD5.getMD5(file, 11, 5));
    // A path that does not exist gives null instead of an exception.
    assertNull(MD5.getMD5(new File(this.folder.getRoot(), "missing").getPath()));
  }
}
