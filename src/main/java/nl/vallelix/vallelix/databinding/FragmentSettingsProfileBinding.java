/*
 * Binds the fragment_settings_profile layout, which holds seven text fields: bio, birthday, family
 * name, first name, job title, languages and pronouns. Each field is exposed as a TextInputLayout
 * plus its TextInputEditText. The class offers only bind, so the caller must have inflated the
 * layout already and pass its root. bind checks all fourteen views in a fixed order before
 * building anything. If one is absent, nothing is built and a NullPointerException names the first
 * absent id.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.vallelix.libema.R;

public final class FragmentSettingsProfileBinding implements ViewBinding {
  /**
   * The view given to bind, which must be a NestedScrollView or the cast in bind fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field is a pair: the layout wraps its edit text, and bind looks up both ids under the
   * same root.
   */
  @NonNull
  public final TextInputEditText bioTextInputEditText;

  @NonNull
  public final TextInputLayout bioTextInputLayout;

  @NonNull
  public final TextInputEditText birthdayTextInputEditText;

  @NonNull
  public final TextInputLayout birthdayTextInputLayout;

  @NonNull
  public final TextInputEditText familyNameTextInputEditText;

  @NonNull
  public final TextInputLayout familyNameTextInputLayout;

  @NonNull
  public final TextInputEditText firstNameTextInputEditText;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  @NonNull
  public final TextInputEditText jobTitleTextInputEditText;

  @NonNull
  public final TextInputLayout jobTitleTextInputLayout;

  @NonNull
  public final TextInputEditText languagesTextInputEditText;

  @NonNull
  public final TextInputLayout languagesTextInputLayout;

  @NonNull
  public final TextInputEditText pronounsTextInputEditText;

  @NonNull
  public final TextInputLayout pronounsTextInputLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field of
   * a built binding is null.
   */
  private FragmentSettingsProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText bioTextInputEditText,
      @NonNull TextInputLayout bioTextInputLayout,
      @NonNull TextInputEditText birthdayTextInputEditText,
      @NonNull TextInputLayout birthdayTextInputLayout,
      @NonNull TextInputEditText familyNameTextInputEditText,
      @NonNull TextInputLayout familyNameTextInputLayout,
      @NonNull TextInputEditText firstNameTextInputEditText,
      @NonNull TextInputLayout firstNameTextInputLayout,
      @NonNull TextInputEditText jobTitleTextInputEditText,
      @NonNull TextInputLayout jobTitleTextInputLayout,
      @NonNull TextInputEditText languagesTextInputEditText,
      @NonNull TextInputLayout languagesTextInputLayout,
      @NonNull TextInputEditText pronounsTextInputEditText,
      @NonNull TextInputLayout pronounsTextInputLayout) {
    this.rootView = rootView;
    this.bioTextInputEditText = bioTextInputEditText;
    this.bioTextInputLayout = bioTextInputLayout;
    this.birthdayTextInputEditText = birthdayTextInputEditText;
    this.birthdayTextInputLayout = birthdayTextInputLayout;
    this.familyNameTextInputEditText = familyNameTextInputEditText;
    this.familyNameTextInputLayout = familyNameTextInputLayout;
    this.firstNameTextInputEditText = firstNameTextInputEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.jobTitleTextInputEditText = jobTitleTextInputEditText;
    this.jobTitleTextInputLayout = jobTitleTextInputLayout;
    this.languagesTextInputEditText = languagesTextInputEditText;
    this.languagesTextInputLayout = languagesTextInputLayout;
    this.pronounsTextInputEditText = pronounsTextInputEditText;
    this.pronounsTextInputLayout = pronounsTextInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the exact view passed to bind, so callers can pass it on as the fragment's content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the error path; only a full set of fourteen views
    // reaches the return inside.
    missingId: {
      // Lookups follow field order, and for each field the edit text comes before its layout, so
      // if both bio views are absent the error names bioTextInputEditText.
      id = R.id.bioTextInputEditText;
      TextInputEditText bioTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioTextInputEditText == null) {
        break missingId;
      }

      id = R.id.bioTextInputLayout;
      TextInputLayout bioTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bioTextInputLayout == null) {
        break missingId;
      }

      // The type of the local variable sets the type findChildViewById returns, so a view of
      // another class under this id fails with a ClassCastException here, not with the
      // missing-view error.
      id = R.id.birthdayTextInputEditText;
      TextInputEditText birthdayTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInputEditText == null) {
        break missingId;
      }

      id = R.id.birthdayTextInputLayout;
      TextInputLayout birthdayTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextInputLayout == null) {
        break missingId;
      }

      id = R.id.familyNameTextInputEditText;
      TextInputEditText familyNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (familyNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.familyNameTextInputLayout;
      TextInputLayout familyNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputEditText;
      TextInputEditText firstNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      TextInputLayout firstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputLayout == null) {
        break missingId;
      }

      // If only the job title field is absent, the eight lookups before this one have already
      // succeeded and their results are simply dropped when the break is taken.
      id = R.id.jobTitleTextInputEditText;
      TextInputEditText jobTitleTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTextInputEditText == null) {
        break missingId;
      }

      id = R.id.jobTitleTextInputLayout;
      TextInputLayout jobTitleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.languagesTextInputEditText;
      TextInputEditText languagesTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (languagesTextInputEditText == null) {
        break missingId;
      }

      id = R.id.languagesTextInputLayout;
      TextInputLayout languagesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pronounsTextInputEditText;
      TextInputEditText pronounsTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (pronounsTextInputEditText == null) {
        break missingId;
      }

      // This last lookup decides the whole result: if only pronounsTextInputLayout is absent, the
      // other thirteen views are found but no binding is returned.
      id = R.id.pronounsTextInputLayout;
      TextInputLayout pronounsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pronounsTextInputLayout == null) {
        break missingId;
      }

      // The arguments follow the same order as the lookups and the constructor parameters, so a
      // new field has to be added in all three places.
      return new FragmentSettingsProfileBinding((NestedScrollView) rootView, bioTextInputEditText,
          bioTextInputLayout, birthdayTextInputEditText, birthdayTextInputLayout,
          familyNameTextInputEditText, familyNameTextInputLayout, firstNameTextInputEditText,
          firstNameTextInputLayout, jobTitleTextInputEditText, jobTitleTextInputLayout,
          languagesTextInputEditText, languagesTextInputLayout, pronounsTextInputEditText,
          pronounsTextInputLayout);
    }
    // id is the last value assigned before the break, that of the first missing view, given as a
    // resource name such as pkg:id/pronounsTextInputEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
