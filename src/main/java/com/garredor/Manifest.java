package com.garredor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is the application id followed by the JPush suffix.
     */
    public static final String JPUSH_MESSAGE="com.sample.expo.permission.JPUSH_MESSAGE";
  }
}
