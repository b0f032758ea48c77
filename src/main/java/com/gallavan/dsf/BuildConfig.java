package com.gallavan.dsf;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
