/*
 * Wraps the fragment_file_list layout in an object exposing its nine required child views: a
 * root-folder header with its name label, a progress bar, the RecyclerView, a content container,
 * and an empty-state layout with title, description and image. inflate creates the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind resolves every view by id
 * below that root, in the order of the fields. It returns the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.vallelix.libema.R;

public final class FragmentFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyContentDescriptionTextView;

  @NonNull
  public final ImageView emptyContentImageView;

  @NonNull
  public final TextView emptyContentTitleTextView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final LinearLayout fileListContentView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootFolderContainer;

  @NonNull
  public final TextView rootFolderNameTextView;

  private FragmentFileListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyContentDescriptionTextView, @NonNull ImageView emptyContentImageView, @NonNull TextView emptyContentTitleTextView, @NonNull LinearLayout emptyViewLayout, @NonNull LinearLayout fileListContentView, @NonNull ProgressBar horizontalProgressBar, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootFolderContainer, @NonNull TextView rootFolderNameTextView) {
    this.rootView = rootView;
    this.emptyContentDescriptionTextView = emptyContentDescriptionTextView;
    this.emptyContentImageView = emptyContentImageView;
    this.emptyContentTitleTextView = emptyContentTitleTextView;
    this.emptyViewLayout = emptyViewLayout;
    this.fileListContentView = fileListContentView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.recyclerView = recyclerView;
    this.rootFolderContainer = rootFolderContainer;
    this.rootFolderNameTextView = rootFolderNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below, so the value handed to bind is always the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so when a check breaks out of this block it still
    // holds the id of the missing view and the throw after the block can name it.
    missingId: {
      id = R.id.emptyContentDescriptionTextView;
      TextView emptyContentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.emptyContentImageView;
      ImageView emptyContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentImageView == null) {
        break missingId;
      }

      id = R.id.emptyContentTitleTextView;
      TextView emptyContentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.fileListContentView;
      LinearLayout fileListContentView = ViewBindings.findChildViewById(rootView, id);
      if (fileListContentView == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootFolderContainer;
      LinearLayout rootFolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootFolderContainer == null) {
        break missingId;
      }

      id = R.id.rootFolderNameTextView;
      TextView rootFolderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (rootFolderNameTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentFileListBinding((LinearLayout) rootView, emptyContentDescriptionTextView, emptyContentImageView, emptyContentTitleTextView, emptyViewLayout, fileListContentView, horizontalProgressBar, recyclerView, rootFolderContainer, rootFolderNameTextView);
    }
    // Example: if the layout lacks rootFolderContainer but has every view checked before it, id
    // equals R.id.rootFolderContainer and the message reads the fixed prefix followed by a
    // resource name of the form package:id/rootFolderContainer; getResourceName needs id to exist
    // in the app resources, which holds for ids taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
