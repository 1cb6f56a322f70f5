/*
 * Holds the single data-binding id constant, _all, with value zero.
 */
package com.apps.mydairy;

public class BR {
  public static final int _all = 0;
}
