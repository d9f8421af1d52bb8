/*
 * Holds a single permission name as a string constant inside the nested permission class.
 */
package com.mimelix.winea;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.mimelix.winea.permission.JPUSH_MESSAGE";
  }
}
