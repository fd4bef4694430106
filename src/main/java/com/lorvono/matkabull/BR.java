/*
 * Holds data binding variable ids; only _all, value 0, is defined.
 */
package com.lorvono.matkabull;

public class BR {
  public static final int _all = 0;
}
