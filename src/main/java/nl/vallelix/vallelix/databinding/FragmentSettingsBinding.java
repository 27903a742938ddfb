/*
 * Binds fragment_settings, a ScrollView root holding seven section labels: events, legal, media,
 * notifications, preferences, privacy and profile. inflate creates the tree, optionally adds it to
 * a parent, and hands it to bind. bind finds each label by id in that order and throws a
 * NullPointerException naming the first one absent. The constructor is private, so a returned
 * instance always holds all seven TextViews.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the seven label fields is a TextView found by its own id under the ScrollView root;
   * this class only finds them and sets no text or listeners.
   */
  @NonNull
  public final TextView eventsLabel;

  @NonNull
  public final TextView legalLabel;

  @NonNull
  public final TextView mediaLabel;

  @NonNull
  public final TextView notificationsLabel;

  @NonNull
  public final TextView preferencesLabel;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final TextView profileLabel;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView eventsLabel,
      @NonNull TextView legalLabel, @NonNull TextView mediaLabel,
      @NonNull TextView notificationsLabel, @NonNull TextView preferencesLabel,
      @NonNull TextView privacyLabel, @NonNull TextView profileLabel) {
    this.rootView = rootView;
    this.eventsLabel = eventsLabel;
    this.legalLabel = legalLabel;
    this.mediaLabel = mediaLabel;
    this.notificationsLabel = notificationsLabel;
    this.preferencesLabel = preferencesLabel;
    this.privacyLabel = privacyLabel;
    this.profileLabel = profileLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes cannot be turned into params, so use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params only; the add is done just when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the seven lookups. For example, if eventsLabel through
    // notificationsLabel resolve but preferencesLabel does not, the break leaves id at
    // R.id.preferencesLabel, and privacyLabel and profileLabel are never looked up.
    missingId: {
      id = R.id.eventsLabel;
      TextView eventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventsLabel == null) {
        break missingId;
      }

      id = R.id.legalLabel;
      TextView legalLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalLabel == null) {
        break missingId;
      }

      id = R.id.mediaLabel;
      TextView mediaLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaLabel == null) {
        break missingId;
      }

      id = R.id.notificationsLabel;
      TextView notificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLabel == null) {
        break missingId;
      }

      id = R.id.preferencesLabel;
      TextView preferencesLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferencesLabel == null) {
        break missingId;
      }

      id = R.id.privacyLabel;
      TextView privacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.profileLabel;
      TextView profileLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, or ClassCastException is thrown.
      return new FragmentSettingsBinding((ScrollView) rootView, eventsLabel, legalLabel, mediaLabel,
          notificationsLabel, preferencesLabel, privacyLabel, profileLabel);
    }
    // getResourceName converts the failing numeric id into its resource name so the exception says
    // which label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
