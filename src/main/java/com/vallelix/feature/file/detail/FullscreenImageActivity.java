/*
 * Shows one image or a swipeable series of images full-screen, with pinch zoom, tap-to-toggle
 * chrome and a download action. Callers build the launch Intent with getStartIntent, which checks
 * its arguments and stores either a URL/name list or a single URL and name as extras. onCreate
 * calls readExtras to turn both shapes into the parallel urls and names lists, then shows either a
 * single zoomable ImageView or a pager whose pages are created on demand. A tap on any image calls
 * toggle, which switches between hide and show; each does its second step on hideHandler after 300
 * ms and cancels the opposite pending step, so the last tap wins. The download item saves the
 * image at the current index and logs an analytics event when a message type was supplied.
 */
package com.vallelix.feature.file.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.IntentCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.vallelix.module.data.model.domain.MessageModel;
import com.vallelix.ui.view.infinitePager.InfinitePager;
import com.vallelix.ui.view.infinitePager.PagerIndicator;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.kvi.Event;
import com.vallelix.util.FileUtils;
import com.vallelix.util.NetworkColorUtils;
import com.vallelix.util.UiExt;
import com.vallelix.util.UiExtKt;
import com.vallelix.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nl.vallelix.libema.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FullscreenImageActivity extends Hilt_FullscreenImageActivity {
    private static final boolean AUTO_HIDE = false;
    private static final int AUTO_HIDE_DELAY_MILLIS = 1000;
    private static final String TAG = "FullscreenImageActivity";
    /**
     * Delay in milliseconds between the first and second step of hide and show.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    @Inject
    AnalyticsWrapper analyticsWrapper;
    private View contentView;
    private View controlsView;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity, the
     * main thread; the runnables below touch views and rely on that.
     */
    private final Handler hideHandler = new Handler();
    private final Runnable hidePart2Runnable;
    private final Runnable hideRunnable;
    private ImageView imageView;
    private PagerIndicator indicator;
    /**
     * True only when more than one URL was read; it picks the pager over the single view and
     * decides which index download uses.
     */
    boolean isMultipleImages;
    private List<String> names;
    private final PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    private final Runnable showPart2Runnable;
    private int sliderPosition;
    private String taskType;
    private InfinitePager viewPager;
    /**
     * Tracks whether the toolbar and controls are shown; toggle reads it to choose hide or show.
     */
    private boolean visible;
    private MessageModel.Type messageType;
    /**
     * Replaced by readExtras; names holds the display name for the same index.
     */
    private List<String> urls;

    public FullscreenImageActivity() {
        this.urls = new ArrayList();
        this.names = new ArrayList();
        this.messageType = null;
        // Second hide step: hides the status and navigation bars in sticky immersive mode, so a
        // swipe brings them back only briefly.
        this.hidePart2Runnable = new Runnable() {
            @Override
            @SuppressLint({"InlinedApi"})
            public void run() {
                contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        };
        // Second show step, run after the system bars are restored, so the toolbar and controls
        // reappear in the layout those bars leave.
        this.showPart2Runnable = new Runnable() {
            @Override
            public void run() {
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.show();
                }
                controlsView.setVisibility(View.VISIBLE);
            }
        };
        // Posted only by delayedHide.
        this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
                hide();
            }
        };
        // Shared by the single image view, every pager page and every page's click listener, so
        // all taps go through toggle.
        this.onPhotoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {
            // photoview 1.2.4's listener has no outside-tap callback, so nothing calls this.
            public void onOutsidePhotoTap() {
                toggle();
            }

            @Override
            public void onPhotoTap(View view, float x, float y) {
                toggle();
            }
        };
    }

    /**
     * Same as the six-argument form with no task type.
     */
    public static Intent getStartIntent(Context context, int slidePos, List<String> imageUrls, List<String> imageNames, MessageModel.Type messageType) {
        return getStartIntent(context, slidePos, imageUrls, imageNames, messageType, null);
    }

    /**
     * The lists must be the same size and not empty, and slidePos must be a valid index. For
     * example, 3 URLs and 3 names with slidePos 3 throws, while slidePos 2 is accepted.
     */
    public static Intent getStartIntent(Context context, int slidePos, List<String> imageUrls, List<String> imageNames, MessageModel.Type messageType, String taskType) {
        if (imageUrls.size() != imageNames.size() || imageUrls.size() == 0 || slidePos < 0 || slidePos >= imageUrls.size()) {
            throw new IllegalArgumentException("Illegal combination of sliderPosition, imageUrls and imageNames " + slidePos + " " + imageUrls + " " + imageNames);
        }
        // Every URL must be non-empty. Names are not checked.
        for (String imageUrl : imageUrls) {
            if (TextUtils.isEmpty(imageUrl)) {
                throw new IllegalArgumentException("Empty image URL");
            }
        }
        Intent intent = new Intent(context, FullscreenImageActivity.class);
        intent.putExtra("SLIDER_POSITION", slidePos);
        // Copied into ArrayList so any List implementation can go into the intent, and later
        // changes to the caller's lists don't reach it.
        intent.putExtra("IMAGE_URLS", new ArrayList(imageUrls));
        intent.putExtra("IMAGE_NAMES", new ArrayList(imageNames));
        intent.putExtra("MESSAGE_TYPE", messageType);
        intent.putExtra("TASK_TYPE", taskType);
        return intent;
    }

    /**
     * Single-image form with no task type.
     */
    public static Intent getStartIntent(Context context, String imageUrl, String imageName, MessageModel.Type messageType) {
        return getStartIntent(context, imageUrl, imageName, messageType, null);
    }

    /**
     * Stores IMAGE_URL and IMAGE_NAME instead of the list keys; readExtras spots this shape
     * because IMAGE_URLS is absent. Only the URL is checked for emptiness.
     */
    public static Intent getStartIntent(Context context, String imageUrl, String imageName, MessageModel.Type messageType, String taskType) {
        if (imageUrl.isEmpty()) {
            throw new IllegalArgumentException("Empty image URL");
        }
        Intent intent = new Intent(context, FullscreenImageActivity.class);
        intent.putExtra("IMAGE_URL", imageUrl);
        intent.putExtra("IMAGE_NAME", imageName);
        intent.putExtra("MESSAGE_TYPE", messageType);
        intent.putExtra("TASK_TYPE", taskType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so content draws behind the system bars; the inset padding
        // below keeps the controls and indicator clear of them.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen_image);
        Toolbar toolbar = (Toolbar) findViewById(R.id.fullscreen_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Not null here, because setSupportActionBar has just installed the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close);

        NetworkColorUtils.setStatusBarForegroundAppearance(this, Color.BLACK);

        // The toolbar and controls start out shown, so the first tap hides them.
        this.visible = true;
        this.controlsView = findViewById(R.id.fullscreen_content_controls);
        this.imageView = (ImageView) findViewById(R.id.fullscreen_image_view);
        this.viewPager = (InfinitePager) findViewById(R.id.fullscreen_slider_layout);
        this.contentView = findViewById(R.id.fullscreen_layout);
        this.indicator = (PagerIndicator) findViewById(R.id.slider_indicator);

        // The controls get status-bar inset padding at the top and the indicator gets inset
        // padding at the bottom.
        UiExtKt.updatePaddingFromInsets(this.controlsView, UiExt.Position.TOP);
        UiExtKt.updatePaddingFromInsets(this.indicator, UiExt.Position.BOTTOM);

        //Add extra padding for devices with on screen buttons
        int bottomPadding = UiUtils.getSoftButtonsBarSizeInPixels(this);
        // The soft-button bar height is added on top of the inset padding, so the indicator sits
        // higher on devices with on-screen buttons.
        this.indicator.setPadding(this.indicator.getPaddingLeft(), this.indicator.getPaddingTop(), this.indicator.getPaddingRight(), this.indicator.getPaddingBottom() + bottomPadding);

        // Must run before the branch, because it sets isMultipleImages and urls.
        readExtras();
        if (!this.isMultipleImages) {
            this.imageView.setVisibility(View.VISIBLE);
            // Adds zoom and tap detection to the single image; the same attacher goes to the
            // transition factory.
            PhotoViewAttacher attacher = new PhotoViewAttacher(this.imageView);
            attacher.setOnPhotoTapListener(this.onPhotoTapListener);
            // Single-image mode always shows index 0, the only entry.
            Glide.with(this)
                    .load(this.urls.get(0))
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.broken_image)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.with(new FullScreenTransitionFactory<>(attacher)))
                    .into(this.imageView);
        } else {
            this.viewPager.setVisibility(View.VISIBLE);
            this.indicator.setVisibility(View.VISIBLE);
            // Glide's override(int) sets a square target, so each page is decoded to fit inside
            // screenWidth by screenWidth, for example 1080 by 1080, which limits memory per page.
            int screenWidth = UiUtils.getScreenWidth(this);
            PagerAdapter imagesViewAdapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return urls.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Each page's key object is its root view, as returned by instantiateItem.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Inflated with attachToRoot false and added by hand below, so that this
                    // method can return the page view.
                    View fullscreenImageView = LayoutInflater.from(container.getContext()).inflate(R.layout.render_type_fullscreen_image, container, false);
                    ImageView imageView = (ImageView) fullscreenImageView.findViewById(R.id.fullscreen_slider_image);
                    PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
                    attacher.setOnPhotoTapListener(onPhotoTapListener);
                    Glide.with(fullscreenImageView)
                            .load(urls.get(position))
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.broken_image)
                            .override(screenWidth)
                            .fitCenter()
                            .transition(DrawableTransitionOptions.with(new FullScreenTransitionFactory<>(attacher)))
                            .into(imageView);
                    // Taps on the page outside the zoomable area toggle the chrome too; the
                    // coordinates are passed as 0,0 because toggle ignores them.
                    fullscreenImageView.setOnClickListener(v -> onPhotoTapListener.onPhotoTap(v, 0, 0));
                    container.addView(fullscreenImageView);
                    return fullscreenImageView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the first child that matches the page object; if no child matches,
                    // nothing is removed.
                    int childCount = container.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        if (isViewFromObject(container.getChildAt(index), object)) {
                            container.removeViewAt(index);
                            return;
                        }
                    }
                }
            };
            this.viewPager.setAdapter(imagesViewAdapter);
            // Jumps straight to the requested slide without a scroll animation.
            this.viewPager.setCurrentItem(this.sliderPosition, false);
            // Set up after the adapter, so the indicator can read the page count.
            this.indicator.setupWithViewPager(this.viewPager);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fullscreen_menu, menu);
        // Returning true makes the inflated menu, including the download item, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button shows a close icon and behaves like back.
            onBackPressed();
            return true;
        }
        if (id == R.id.action_download) {
            sendDownloadImageEvent();
            // In pager mode the download index is the pager's current page, otherwise 0; names
            // uses the same index, so the file name matches the image.
            int index = this.isMultipleImages ? this.viewPager.getCurrentItem() : 0;
            FileUtils.downloadFile(this, this.urls.get(index), this.names.get(index));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendDownloadImageEvent() {
        // The event is sent only when a message type was passed at launch.
        if (this.messageType == null) {
            return;
        }
        Map<String, String> props = new HashMap<>();
        // The type value is lowercased before it is sent as the content type.
        props.put("Content type", this.messageType.getType().toLowerCase());
        if (this.taskType != null) {
            // The task type is included only when one was supplied.
            props.put("Task Type", this.taskType);
        }
        Event.SimpleEvent event = new Event.SimpleEvent("Download image", props);
        this.analyticsWrapper.logEvent(event, false);
    }

    private void readExtras() {
        // Reads both launch shapes into the same pair of lists.
        List urlsArray = getIntent().getStringArrayListExtra("IMAGE_URLS");
        List namesArray = getIntent().getStringArrayListExtra("IMAGE_NAMES");
        // Falls back to 0 when the single-image form was used.
        this.sliderPosition = getIntent().getIntExtra("SLIDER_POSITION", 0);
        if (urlsArray == null) {
            // These singleton lists are immutable and hold exactly one entry, so the single-image
            // path reads index 0.
            urlsArray = Collections.singletonList(getIntent().getStringExtra("IMAGE_URL"));
            namesArray = Collections.singletonList(getIntent().getStringExtra("IMAGE_NAME"));
        }
        this.urls = urlsArray;
        this.names = namesArray;
        // A list launch with exactly one URL also takes the single-view path.
        this.isMultipleImages = urlsArray.size() > 1;
        MessageModel.Type messageType = IntentCompat.getSerializableExtra(getIntent(), "MESSAGE_TYPE", MessageModel.Type.class);
        // Keeps the null default when the extra is absent, which turns off the download event.
        if (messageType != null) {
            this.messageType = messageType;
        }
        this.taskType = getIntent().getStringExtra("TASK_TYPE");
    }

    private void toggle() {
        if (this.visible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * First hide step: hides the toolbar and controls at once, then schedules the system-bar hide.
     */
    private void hide() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        this.controlsView.setVisibility(View.GONE);
        this.visible = false;
        // Cancels a pending show step so that a quick show followed by hide does not bring the
        // controls back.
        this.hideHandler.removeCallbacks(this.showPart2Runnable);
        this.hideHandler.postDelayed(this.hidePart2Runnable, UI_ANIMATION_DELAY);
    }

    @SuppressLint({"InlinedApi"})
    private void show() {
        // Clears the fullscreen and hide-navigation flags so the system bars return right away,
        // but keeps the layout flags so the content does not shift.
        this.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        this.visible = true;
        // Cancels a pending system-bar hide so that it cannot undo this show.
        this.hideHandler.removeCallbacks(this.hidePart2Runnable);
        this.hideHandler.postDelayed(this.showPart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Removing before posting restarts the timer, so at most one hideRunnable is pending.
     */
    private void delayedHide(int delayMillis) {
        this.hideHandler.removeCallbacks(this.hideRunnable);
        this.hideHandler.postDelayed(this.hideRunnable, delayMillis);
    }
}
