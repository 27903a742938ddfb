/*
 * Binds the custom page layout: a ScrollView root holding a ComposeView, a header image and its
 * layout, a ContentLoadingProgressBar, and an included section wrapped in
 * MessageBodyTitleTranslationViewBinding. inflate creates the tree, and bind checks each ID in
 * turn, throwing on the first absent one. The scrollView field and getRoot give back the same
 * ScrollView.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentCustomPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree, so this field is the place
   * composable content can be set on.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Not a view but the nested binding for the included section. Its own fields give access to the
   * views inside it.
   */
  @NonNull
  public final MessageBodyTitleTranslationViewBinding contentInclude;

  @NonNull
  public final ImageView headerImageView;

  /**
   * Looked up separately from headerImageView, so both IDs must be present even though bind keeps
   * them as independent fields.
   */
  @NonNull
  public final ConstraintLayout headerImageViewLayout;

  /**
   * ContentLoadingProgressBar enforces a short minimum delay before showing and a minimum time
   * before hiding, so a fast load does not flash the indicator.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  private FragmentCustomPageBinding(@NonNull ScrollView rootView,
      @NonNull ComposeView composeView,
      @NonNull MessageBodyTitleTranslationViewBinding contentInclude,
      @NonNull ImageView headerImageView, @NonNull ConstraintLayout headerImageViewLayout,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.contentInclude = contentInclude;
    this.headerImageView = headerImageView;
    this.headerImageViewLayout = headerImageViewLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        id = R.id.composeView;
        break missingId;
      }

      View contentInclude = ViewBindings.findChildViewById(rootView, R.id.contentInclude);
      if (contentInclude == null) {
        id = R.id.contentInclude;
        break missingId;
      }
      MessageBodyTitleTranslationViewBinding binding_contentInclude = MessageBodyTitleTranslationViewBinding.bind(contentInclude);

      ImageView headerImageView = ViewBindings.findChildViewById(rootView, R.id.headerImageView);
      if (headerImageView == null) {
        id = R.id.headerImageView;
        break missingId;
      }

      ConstraintLayout headerImageViewLayout = ViewBindings.findChildViewById(rootView, R.id.headerImageViewLayout);
      if (headerImageViewLayout == null) {
        id = R.id.headerImageViewLayout;
        break missingId;
      }

      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // Assigned from the root instead of by a lookup, since the ScrollView is the root. The same
      // cast is repeated for rootView in the constructor call below.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentCustomPageBinding((ScrollView) rootView, composeView, binding_contentInclude,
          headerImageView, headerImageViewLayout, progressBar, scrollView);
    }
    // Take a layout where only R.id.headerImageView is absent. composeView and contentInclude are
    // resolved and the include is already bound before the third lookup stops and sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
