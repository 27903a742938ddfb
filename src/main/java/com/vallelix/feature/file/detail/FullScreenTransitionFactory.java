package com.vallelix.feature.file.detail;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Glide transition for a full-screen photo: it sets the loaded drawable and then lets the zoom
 * attacher measure it again, so zooming starts from the loaded image rather than the placeholder.
 */
class FullScreenTransitionFactory<R extends Drawable> implements TransitionFactory<R> {

    private final PhotoViewAttacher attacher;

    FullScreenTransitionFactory(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        return (current, adapter) -> {
            adapter.setDrawable(current);
            attacher.update();
            return true;
        };
    }
}
