/*
 * Supplies a NumberFormat from the module's providesNumberFormat, which takes no dependencies, so
 * the factory holds only the module.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.text.NumberFormat;

public final class NumberFormatterModule_ProvidesNumberFormatFactory implements Provider<NumberFormat> {
  private final NumberFormatterModule module;

  private NumberFormatterModule_ProvidesNumberFormatFactory(NumberFormatterModule module) {
    this.module = module;
  }

  @Override
  public NumberFormat get() {
    return providesNumberFormat(module);
  }

  public static NumberFormatterModule_ProvidesNumberFormatFactory create(
      NumberFormatterModule module) {
    return new NumberFormatterModule_ProvidesNumberFormatFactory(module);
  }

  public static NumberFormat providesNumberFormat(NumberFormatterModule instance) {
    // Each call asks the module again; whether the same NumberFormat comes back depends on the
    // module, and a null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNumberFormat());
  }
}
