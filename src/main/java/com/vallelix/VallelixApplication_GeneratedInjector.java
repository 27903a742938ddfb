/*
 * Declares the injection entry point that SingletonC implements, through which
 * Hilt_VallelixApplication sets VallelixApplication's @Inject fields once during onCreate.
 */
package com.vallelix;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VallelixApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface VallelixApplication_GeneratedInjector {
  void injectVallelixApplication(VallelixApplication vallelixApplication);
}
