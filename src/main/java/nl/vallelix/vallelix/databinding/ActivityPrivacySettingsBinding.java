/*
 * Holds typed references to the privacy settings layout: app bar, toolbar, two switches and two
 * LinearLayouts found below the LinearLayout root. Callers either use one of the two inflate
 * methods or call bind on a root inflated elsewhere. Either way, bind resolves all six child views
 * by id and throws a NullPointerException naming the first id that is absent. The root itself must
 * be a LinearLayout and is what getRoot returns.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import nl.vallelix.libema.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A LinearLayout found by id below the root, distinct from the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout sectionView;

  @NonNull
  public final SwitchCompat shareEmailSwitch;

  @NonNull
  public final LinearLayout shareUsageDataLinearLayout;

  @NonNull
  public final SwitchCompat shareUsageDataSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout sectionView, @NonNull SwitchCompat shareEmailSwitch, @NonNull LinearLayout shareUsageDataLinearLayout, @NonNull SwitchCompat shareUsageDataSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.sectionView = sectionView;
    this.shareEmailSwitch = shareEmailSwitch;
    this.shareUsageDataLinearLayout = shareUsageDataLinearLayout;
    this.shareUsageDataSwitch = shareUsageDataSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    // A true attachToParent with a null parent fails here at addView, before any lookup in bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and that order decides which id is reported when several are
    // missing; e.g. if both sectionView and toolbar are absent, only sectionView is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.sectionView;
      LinearLayout sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.shareEmailSwitch;
      SwitchCompat shareEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareEmailSwitch == null) {
        break missingId;
      }

      id = R.id.shareUsageDataLinearLayout;
      LinearLayout shareUsageDataLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareUsageDataLinearLayout == null) {
        break missingId;
      }

      id = R.id.shareUsageDataSwitch;
      SwitchCompat shareUsageDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareUsageDataSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, appBarLayout, sectionView, shareEmailSwitch, shareUsageDataLinearLayout, shareUsageDataSwitch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
