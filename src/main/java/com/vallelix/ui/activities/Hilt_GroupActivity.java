package com.vallelix.ui.activities;

import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_GroupActivity extends ProfileWithTabsActivity {
  private boolean injected = false;

  Hilt_GroupActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GroupActivity_GeneratedInjector) this.generatedComponent()).injectGroupActivity(UnsafeCasts.<GroupActivity>unsafeCast(this));
    }
  }
}
