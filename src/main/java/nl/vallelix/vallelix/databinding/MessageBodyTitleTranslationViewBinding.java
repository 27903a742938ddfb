/*
 * Binds a ConstraintLayout that shows a message title, an HTML body, a translation link area and
 * last-modifier details. bind resolves each child by id in a fixed order, stopping at the first
 * one missing, and wraps the two included layouts in their own binding classes before creating the
 * holder. The root doubles as translationLayout, so callers hold two fields for one view.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.customView.htmlTextView.HtmlTextView;

import nl.vallelix.libema.R;

public final class MessageBodyTitleTranslationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView bodyHtmlTextView;

  /**
   * Nested bindings for included layouts; their inner views are reached through these objects
   * rather than through fields of this class.
   */
  @NonNull
  public final ViewCustomPageLastModifierDetailsBinding lastModifierDetails;

  @NonNull
  public final ViewSeeTranslationBinding seeTranslationLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout translationLayout;

  @NonNull
  public final View translationLineView;

  private MessageBodyTitleTranslationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView bodyHtmlTextView,
      @NonNull ViewCustomPageLastModifierDetailsBinding lastModifierDetails,
      @NonNull ViewSeeTranslationBinding seeTranslationLayout, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout translationLayout, @NonNull View translationLineView) {
    this.rootView = rootView;
    this.bodyHtmlTextView = bodyHtmlTextView;
    this.lastModifierDetails = lastModifierDetails;
    this.seeTranslationLayout = seeTranslationLayout;
    this.titleTextView = titleTextView;
    this.translationLayout = translationLayout;
    this.translationLineView = translationLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBodyTitleTranslationViewBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records the lookup in progress; a break leaves this block and the code below
    // turns that id into its resource name for the error message. For example, if titleTextView is
    // missing, the three earlier lookups succeed, id is R.id.titleTextView at the break, and
    // translationLineView is never searched.
    missingId: {
      id = R.id.bodyHtmlTextView;
      HtmlTextView bodyHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyHtmlTextView == null) {
        break missingId;
      }

      id = R.id.lastModifierDetails;
      View lastModifierDetails = ViewBindings.findChildViewById(rootView, id);
      if (lastModifierDetails == null) {
        break missingId;
      }
      // The included layout's root, found by its id just above, is passed to its own binding class
      // so its inner views are resolved too.
      ViewCustomPageLastModifierDetailsBinding binding_lastModifierDetails = ViewCustomPageLastModifierDetailsBinding.bind(lastModifierDetails);

      id = R.id.seeTranslationLayout;
      View seeTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeTranslationLayout == null) {
        break missingId;
      }
      ViewSeeTranslationBinding binding_seeTranslationLayout = ViewSeeTranslationBinding.bind(seeTranslationLayout);

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      ConstraintLayout translationLayout = (ConstraintLayout) rootView;

      id = R.id.translationLineView;
      View translationLineView = ViewBindings.findChildViewById(rootView, id);
      if (translationLineView == null) {
        break missingId;
      }

      return new MessageBodyTitleTranslationViewBinding((ConstraintLayout) rootView,
          bodyHtmlTextView, binding_lastModifierDetails, binding_seeTranslationLayout,
          titleTextView, translationLayout, translationLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
