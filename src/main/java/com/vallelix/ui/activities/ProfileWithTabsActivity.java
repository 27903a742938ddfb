/*
 * Base screen for profiles shown as tabbed pages under a collapsing toolbar, with an expandable
 * FAB and do-not-disturb feedback. onCreate takes the network id from the intent or shared
 * storage, then sets up a DndViewModel whose events become snackbars or error handling. After
 * setting a layout that holds the needed views, subclasses call initOnCreate to wire the FAB,
 * toolbar, collapsing header and tabs; they must also supply loadProfile and setupViewPager. Pages
 * that implement FragmentContainerActionListener receive FAB clicks, and FAB state arrives through
 * update. Collapsing or expanding the header recolors tabs, icons and the status bar.
 */
package com.vallelix.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.vallelix.error.ErrorHandler;
import com.vallelix.extensions.FrameworkExtensionsKt;
import com.vallelix.feature.settings.dnd.DndEvents;
import com.vallelix.feature.settings.dnd.DndViewModel;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.ui.event.EventObserver;
import com.vallelix.ui.view.ExpandableFab;
import com.vallelix.ui.view.FabState;
import com.vallelix.ui.view.ScalableTabLayout;
import com.vallelix.util.ColorBrightness;
import com.vallelix.util.ColorUtil;
import com.vallelix.util.NetworkColorUtils;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.helper.AppBarExpandedChangedListener;

import javax.inject.Inject;

import kotlin.Unit;
import nl.vallelix.libema.R;

public abstract class ProfileWithTabsActivity extends Hilt_ProfileWithTabsActivity implements ActivityConfigurationReceiver {
    private static final String TAG = ProfileWithTabsActivity.class.getSimpleName();

    @Inject
    Gson gson;

    @Inject
    SharedStorageUtils sharedStorageUtils;

    /**
     * Network the profile belongs to. Once onCreate has returned it is neither null nor empty,
     * because an empty value throws.
     */
    protected String networkEid;
    protected ExpandableFab expandableFab;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected Toolbar toolbar;
    protected ScalableTabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Kept from onCreateOptionsMenu so header recoloring can tint its icons. It is null until the
     * menu is created, which setAppBarExpanded checks.
     */
    protected Menu menu;

    /**
     * The page fragment that hands its FAB state to this screen; the FAB's chosen action goes back
     * to it.
     */
    private FragmentContainerActionListener fabFragment;

    /** Shared with the timeline page, which shows the DND banner from it. */
    private DndViewModel dndViewModel;

    /**
     * Held in a field so one observer instance is registered with the view model. Every event goes
     * to onDndEventChanged, and returning Unit satisfies the Kotlin function type.
     */
    private final EventObserver<DndEvents> dndEventObserver = new EventObserver<>(event -> {
        onDndEventChanged(event);
        return Unit.INSTANCE;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so pages restored there hand their FAB state on too.
        getSupportFragmentManager().addFragmentOnAttachListener((fragmentManager, fragment) -> {
            if (fragment instanceof FragmentContainerActionListener) {
                // Only the most recently attached matching page is kept, so with several such
                // pages FAB clicks go to the last one attached. The page is passed this screen as
                // its receiver.
                fabFragment = (FragmentContainerActionListener) fragment;
                fabFragment.onUpdateRequired(this);
            }
        });
        super.onCreate(savedInstanceState);
        networkEid = getIntent().getStringExtra("NETWORK_EID");
        // The intent extra takes priority, and only a null extra falls back to shared storage. For
        // example, an empty-string extra is kept and then fails the check below.
        if (networkEid == null) {
            networkEid = sharedStorageUtils.getNetworkEid();
        }
        if (TextUtils.isEmpty(networkEid)) {
            throw new IllegalArgumentException("Argument networkEid has to be specified.");
        }

        // Scoped to this activity through ViewModelProvider, so the instance outlives
        // configuration changes while init is called again on each onCreate.
        dndViewModel = new ViewModelProvider(this).get(DndViewModel.class);
        dndViewModel.init(networkEid);
        dndViewModel.observeEvents(this, dndEventObserver);
        // Registered as a lifecycle observer so it follows this activity's lifecycle events;
        // onDestroy removes it again.
        getLifecycle().addObserver(dndViewModel);
    }

    @Override
    protected void onDestroy() {
        getLifecycle().removeObserver(dndViewModel);
        super.onDestroy();
    }

    private void onDndEventChanged(DndEvents dndEvents) {
        if (dndEvents instanceof DndEvents.Info) {
            // Info events show their text briefly, Error events go through handleError, and any
            // other event type is ignored.
            FrameworkExtensionsKt.makeSnackbar(this, ((DndEvents.Info) dndEvents).getText(), Snackbar.LENGTH_SHORT).show();
        } else if (dndEvents instanceof DndEvents.Error) {
            handleError(((DndEvents.Error) dndEvents).getError());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;

        return super.onCreateOptionsMenu(menu);
    }

    protected void setFabState(FabState fabState) {
        // The FAB is null until initOnCreate has found it, so FAB state arriving earlier, such as
        // from a page attached during restore, is dropped.
        if (expandableFab != null) {
            expandableFab.setState(fabState);
        }
    }

    /**
     * The page's configuration; only its FAB state applies here, since the profile keeps its own
     * collapsing toolbar.
     */
    @Override
    public void update(ActivityConfiguration configuration) {
        setFabState(configuration.getFabState());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected abstract void loadProfile();

    protected abstract void setupViewPager(ViewPager viewPager);

    /**
     * @param error The error to show to the user
     */
    public void handleError(Throwable error) {
        // Errors that are not ApiError, or that carry no code, go to the shared ErrorHandler. Of
        // the API codes, only no-connection and scheduled-maintenance get a retry here.
        ApiError.Code errorCode = null;

        if (error instanceof ApiError) {
            errorCode = ((ApiError) error).getCode();
        }

        if (errorCode == null) {
            ErrorHandler.handleError(this, error);
        } else {
            switch (errorCode) {
                case NO_CONNECTION:
                    // The retry re-runs loadProfile, so subclasses need loadProfile to tolerate
                    // repeated calls.
                    NetworkUtils.showNoConnectionSnackbar(this, view -> loadProfile());
                    break;
                case DOWN_FOR_SCHEDULED_MAINTENANCE:
                    // An indefinite snackbar keeps the maintenance notice on screen until the user
                    // retries or it is replaced.
                    FrameworkExtensionsKt.makeSnackbar(this, R.string.ERROR_CODE_5000, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.RETRY_BUTTON_TITLE, view -> loadProfile())
                            .show();
                    break;
                default:
                    ErrorHandler.handleError(this, error);
            }
        }
    }

    /**
     * Returns -1 before initOnCreate has found the pager, otherwise the zero-based index of the
     * shown page.
     */
    public int getCurrentPage() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }

        return -1;
    }

    protected void initOnCreate() {
        expandableFab = findViewById(R.id.expandableFab);
        // Picking a FAB action forwards it to the page that set the FAB, then collapses the FAB if
        // it is showing.
        expandableFab.setSelectionListener(fabAction -> {
            if (fabFragment != null) {
                fabFragment.onFabClicked(fabAction);
            }
            if (expandableFab.getVisibility() == View.VISIBLE) {
                expandableFab.close(true);
            }
            return Unit.INSTANCE;
        });

        toolbar = findViewById(R.id.profile_tab_activity_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initCollapsingToolbarLayout();
        initTabLayout();
    }

    private void initCollapsingToolbarLayout() {
        collapsingToolbarLayout = findViewById(R.id.profile_tab_activity_collapse_toolbar);
        NetworkColorUtils.updateCollapsingToolbarAndSystemBarsColors(this, collapsingToolbarLayout);

        AppBarLayout appBarLayout = findViewById(R.id.profile_tab_activity_appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarExpandedChangedListener() {
            @Override
            public void onExpandedChanged(boolean expanded) {
                setAppBarExpanded(expanded);
            }
        });
    }

    private void initTabLayout() {
        viewPager = (ViewPager) findViewById(R.id.profile_tab_activity_view_pager);
        // The subclass fills the pager before the tab layout is linked to it.
        setupViewPager(viewPager);
        tabLayout = (ScalableTabLayout) findViewById(R.id.profile_tab_activity_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setAppBarExpanded(boolean expanded) {
        int tabColor;
        int tabSelectedColor;
        ColorBrightness brightness;

        // Expanded, tabs are white with unselected ones at white_80, and DARK brightness goes to
        // the status bar. Collapsed, the selected color is the network toolbar foreground,
        // unselected tabs are a lighter variant of it, and the status bar takes the toolbar
        // background's brightness.
        if (expanded) {
            tabSelectedColor = ContextCompat.getColor(this, R.color.white);
            tabColor = ContextCompat.getColor(this, R.color.white_80);
            brightness = ColorBrightness.DARK;
        } else {
            tabSelectedColor = NetworkColors.getInstance().getToolbarFgColor();
            tabColor = ColorUtil.alterColorBrightness(ColorBrightness.LIGHT, tabSelectedColor);
            brightness = NetworkColors.getInstance().getToolbarBgBrightness();
        }

        tabLayout.setTabTextColors(tabColor, tabSelectedColor);
        tabLayout.setSelectedTabIndicatorColor(tabSelectedColor);

        NetworkColorUtils.setStatusBarForegroundAppearance(this, brightness);

        NetworkColorUtils.setToolbarNavigationIconColor(toolbar, tabSelectedColor);
        if (menu != null) {
            NetworkColorUtils.setMenuIconsTint(menu, tabSelectedColor);
        }
        // The overflow icon may be null, so it is tinted only when present, just as the menu is
        // only tinted once it exists.
        Drawable drawable = toolbar.getOverflowIcon();
        if (drawable != null) {
            NetworkColorUtils.tintDrawableSafely(drawable, tabSelectedColor);
        }
    }
}
