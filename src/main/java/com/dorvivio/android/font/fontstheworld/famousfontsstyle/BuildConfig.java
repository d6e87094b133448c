package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
