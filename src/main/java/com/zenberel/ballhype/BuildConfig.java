package com.zenberel.ballhype;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
