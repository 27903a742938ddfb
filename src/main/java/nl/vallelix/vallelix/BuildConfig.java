/**
 * Automatically generated file. DO NOT MODIFY
 */
package nl.vallelix.vallelix;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "nl.vallelix.vallelix";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 748;
  public static final String VERSION_NAME = "9.3.4-1";
  // Field from default config.
  public static final int DATABASE_VERSION = 1;
}
