package com.vallelix.feature.user.profile;

import com.vallelix.ui.activities.ProfileWithTabsActivity;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_UserActivity extends ProfileWithTabsActivity {
  private boolean injected = false;

  Hilt_UserActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserActivity_GeneratedInjector) this.generatedComponent()).injectUserActivity(UnsafeCasts.<UserActivity>unsafeCast(this));
    }
  }
}
