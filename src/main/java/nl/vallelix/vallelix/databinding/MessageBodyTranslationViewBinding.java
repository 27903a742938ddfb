/*
 * Holds typed references to the translated title and translated HTML body inside a LinearLayout
 * root. bind looks both up by id, body first, and gives up at the first one missing by throwing
 * NullPointerException with that view's resource name.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelix.ui.view.customView.htmlTextView.HtmlTextView;

import nl.vallelix.libema.R;

public final class MessageBodyTranslationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView translationBodyHtmlTextView;

  @NonNull
  public final TextView translationTitleTextView;

  private MessageBodyTranslationViewBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView translationBodyHtmlTextView,
      @NonNull TextView translationTitleTextView) {
    this.rootView = rootView;
    this.translationBodyHtmlTextView = translationBodyHtmlTextView;
    this.translationTitleTextView = translationTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBodyTranslationViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // with id still naming the view that was not found; if both are missing, only the body's id is
    // reported since it is checked first.
    missingId: {
      id = R.id.translationBodyHtmlTextView;
      HtmlTextView translationBodyHtmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (translationBodyHtmlTextView == null) {
        break missingId;
      }

      id = R.id.translationTitleTextView;
      TextView translationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (translationTitleTextView == null) {
        break missingId;
      }

      return new MessageBodyTranslationViewBinding((LinearLayout) rootView,
          translationBodyHtmlTextView, translationTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
