/*
 * Gives typed access to the fragment_settings_legal layout: three row containers, legal, privacy
 * and terms, each with its label. inflate creates the layout and calls bind. bind finds the six
 * children in turn and throws a NullPointerException naming the first id it could not find.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentSettingsLegalBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, which must be a ScrollView because bind casts it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout legalItem;

  @NonNull
  public final TextView legalLabel;

  @NonNull
  public final LinearLayout privacyItem;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final LinearLayout termsItem;

  @NonNull
  public final TextView termsLabel;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private FragmentSettingsLegalBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout legalItem, @NonNull TextView legalLabel,
      @NonNull LinearLayout privacyItem, @NonNull TextView privacyLabel,
      @NonNull LinearLayout termsItem, @NonNull TextView termsLabel) {
    this.rootView = rootView;
    this.legalItem = legalItem;
    this.legalLabel = legalLabel;
    this.privacyItem = privacyItem;
    this.privacyLabel = privacyLabel;
    this.termsItem = termsItem;
    this.termsLabel = termsLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is handled separately so the
    // returned binding is the same whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_settings_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLegalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips the return, so falling out of it always means one lookup
    // came back null.
    missingId: {
      // Each row container is looked up before its label, so if legalItem and legalLabel are both
      // absent, the error names legalItem.
      id = R.id.legalItem;
      LinearLayout legalItem = ViewBindings.findChildViewById(rootView, id);
      if (legalItem == null) {
        break missingId;
      }

      id = R.id.legalLabel;
      TextView legalLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalLabel == null) {
        break missingId;
      }

      id = R.id.privacyItem;
      LinearLayout privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
        break missingId;
      }

      id = R.id.privacyLabel;
      TextView privacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.termsItem;
      LinearLayout termsItem = ViewBindings.findChildViewById(rootView, id);
      if (termsItem == null) {
        break missingId;
      }

      id = R.id.termsLabel;
      TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      // The casts of rootView and the found views must match the layout, or construction fails
      // with a ClassCastException.
      return new FragmentSettingsLegalBinding((ScrollView) rootView, legalItem, legalLabel,
          privacyItem, privacyLabel, termsItem, termsLabel);
    }
    // The message reads like "Missing required view with ID: pkg:id/termsLabel" when only
    // termsLabel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
