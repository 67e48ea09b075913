/*
 * Holds fixed parameters as hexadecimal text and as big-integer pairs, each pair decoded by
 * toPositiveBigInteger when the class is initialized.
 */
package app.params;

import java.math.BigInteger;

import li.BigIntegerPair;

import wk.Hex;

public class BigIntegerPairs 
{
  public static final String
    firstHex1 = "",
    secondHex1 = "",
    firstHex2 = "",
    secondHex2 = "",
    firstHex3 = "",
    secondHex3 = "",
    firstHex4 = "",
    secondHex4 = "",
    firstHex5 = "",
    secondHex5 = "",
    firstHex6 = "",
    secondHex6 = "",
    firstHex7 = "",
    secondHex7 = "";

  /**
   * These are built during static initialization, so if any decode throws, loading this class
   * fails.
   */
  public static final BigIntegerPair
    pair1 = newPair(
      "",
      ""),
    pair2 = newPair(
      "",
      ""),
    pair3 = newPair(
      "",
      ""),
    pair4 = newPair(
      "",
      ""),
    pair5 = newPair(
      "",
      ""),
    pair6 = newPair(
      "",
      ""),
    pair7 = newPair(
      "",
      "");

  // Decodes the text and reads the bytes as a non-negative number.
  public static BigInteger
  toPositiveBigInteger(String hexnum)
  {
    // Signum 1 keeps a set top bit from making the value negative: the byte 0xFF gives 255, not
    // -1.
    return new BigInteger(1, Hex.decode(hexnum));
  }

  public static BigIntegerPair
  newPair(String xs, String ys)
  {
    return new BigIntegerPair(
      toPositiveBigInteger(xs),
      toPositiveBigInteger(ys));
  }
}
