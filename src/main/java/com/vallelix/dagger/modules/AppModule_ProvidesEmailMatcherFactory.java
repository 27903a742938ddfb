/*
 * Supplies a compiled regular expression Pattern from the module's providesEmailMatcher. get()
 * passes the stored module to the static method, which calls the module each time and throws a
 * NullPointerException if it returns null.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.regex.Pattern;

public final class AppModule_ProvidesEmailMatcherFactory implements Provider<Pattern> {
  private final AppModule module;

  private AppModule_ProvidesEmailMatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Pattern get() {
    return providesEmailMatcher(module);
  }

  public static AppModule_ProvidesEmailMatcherFactory create(AppModule module) {
    return new AppModule_ProvidesEmailMatcherFactory(module);
  }

  public static Pattern providesEmailMatcher(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEmailMatcher());
  }
}
