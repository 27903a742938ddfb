/*
 * Compound view that inflates an avatar layout into itself and exposes three of its children: the
 * avatar image, an external-user badge and a loading spinner. Every constructor runs init, so the
 * child references are set before any public method can be called, and each public method forwards
 * to one of those children.
 */
package com.vallelix.ui.view.imageView;

import android.content.Context;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import nl.vallelix.libema.R;

public class AvatarImageView extends FrameLayout {

    private ImageView avatarImage;
    private ImageView externalIndicator;
    private ContentLoadingProgressBar loadingIndicator;

    public AvatarImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Passing this as the root makes the inflated views children of this FrameLayout;
        // findViewById returns null for an id the layout lacks, and the matching method would then
        // throw.
        View root = View.inflate(getContext(), R.layout.view_avatar, this);
        avatarImage = root.findViewById(R.id.avatar_image);
        externalIndicator = root.findViewById(R.id.external_user_icon);
        loadingIndicator = root.findViewById(R.id.loading_indicator);
    }

    public void setIsExternalUser(boolean isExternalUser) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        externalIndicator.setVisibility(isExternalUser ? VISIBLE : GONE);
    }

    public void showLoading() {
        loadingIndicator.show();
    }

    public void hideLoading() {
        loadingIndicator.hide();
    }

    public ImageView getTarget() {
        return avatarImage;
    }

    public void clearColorFilter() {
        avatarImage.clearColorFilter();
    }

    public void setColorFilter(PorterDuffColorFilter filter) {
        avatarImage.setColorFilter(filter);
    }
}
