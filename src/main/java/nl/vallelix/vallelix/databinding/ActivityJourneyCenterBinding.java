/*
 * Binds the journey center screen: app bar and toolbar, an avatar, a background image, name and
 * header labels, a ConstraintLayout Group, a swipe-to-refresh scroll area, a frame for a journey
 * list, an empty-state text and an included error layout. bind resolves the twelve children in
 * order; the error container is found as a plain View and wrapped at once in
 * LayoutJourneyErrorBinding, so callers reach its insides through that nested binding. Any missing
 * id stops the process with an exception naming it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelix.ui.view.imageView.AvatarImageView;
import nl.vallelix.libema.R;

public final class ActivityJourneyCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Stored as the nested binding built from the included layout rather than the raw view found for
   * its id.
   */
  @NonNull
  public final LayoutJourneyErrorBinding containerError;

  @NonNull
  public final FrameLayout fragmentJourneyList;

  /**
   * A ConstraintLayout Group found like any other view; it is a helper whose visibility changes
   * apply to the views it references.
   */
  @NonNull
  public final Group groupUserInfo;

  @NonNull
  public final AvatarImageView imageAvatar;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root plus twelve children in the order bind resolves them; only bind calls it.
   */
  private ActivityJourneyCenterBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LayoutJourneyErrorBinding containerError, @NonNull FrameLayout fragmentJourneyList, @NonNull Group groupUserInfo, @NonNull AvatarImageView imageAvatar, @NonNull ImageView imageBackground, @NonNull TextView labelHeader, @NonNull TextView labelName, @NonNull NestedScrollView nestedScrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textEmpty, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerError = containerError;
    this.fragmentJourneyList = fragmentJourneyList;
    this.groupUserInfo = groupUserInfo;
    this.imageAvatar = imageAvatar;
    this.imageBackground = imageBackground;
    this.labelHeader = labelHeader;
    this.labelName = labelName;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_journey_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical field order; id is updated before each search, so a break leaves
    // the failing id in place for the message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.containerError;
      // Typed as plain View because the include is handed to the nested binding's bind rather than
      // used directly.
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup and before fragmentJourneyList is searched, so if
      // that nested bind fails, no later id is checked.
      LayoutJourneyErrorBinding binding_containerError = LayoutJourneyErrorBinding.bind(containerError);

      id = R.id.fragmentJourneyList;
      // A plain FrameLayout slot for the journey list; nothing in this class places content in it.
      FrameLayout fragmentJourneyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentJourneyList == null) {
        break missingId;
      }

      id = R.id.groupUserInfo;
      Group groupUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupUserInfo == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      AvatarImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.labelHeader;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The refresh layout and the scroll view are looked up separately from the root, so each is
      // returned wherever it sits in the tree.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Twelve successful lookups are needed to get here; for example, with only textEmpty absent,
      // the block breaks at that step with id equal to R.id.textEmpty and this line never runs.
      return new ActivityJourneyCenterBinding((LinearLayout) rootView, appBarLayout, binding_containerError, fragmentJourneyList, groupUserInfo, imageAvatar, imageBackground, labelHeader, labelName, nestedScrollView, swipeRefreshLayout, textEmpty, toolbar);
    }
    // Runs only after a break, resolving the saved numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
