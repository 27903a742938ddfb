/*
 * Shows a network's files in a ViewPager with a recent files tab and, when a root folder id is
 * known, a second tab for that folder. onViewCreated finds the root folder in the fragment
 * arguments or the stored network record before it builds the adapter. The adapter's page count,
 * pages and titles all read rootFolderEid. When the host activity is a BridgeViewModel, the
 * fragment registers its screen setup and takes over back presses for the visible list.
 */
package com.vallelix.feature.file.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallelix.feature.search.SearchActivity;
import com.vallelix.module.data.model.api.response.NetworkResponse;
import com.vallelix.storage.IDBHandler;
import com.vallelix.ui.activities.ActivityConfiguration;
import com.vallelix.ui.fragments.ViewPagerAdapter;
import com.vallelix.ui.view.FabState;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiUtils;
import com.vallelix.viewmodel.BridgeViewModel;
import com.vallelix.viewmodel.FragmentBridgeViewModel;

import javax.inject.Inject;

import nl.vallelix.libema.R;

/**
 * Network file screen. Contains files from all network's folders
 */
public class NetworkFilesListFragment extends Hilt_NetworkFilesListFragment {

    public static final String FULL_TAG = "com.vallelix.feature.file.list.NetworkFilesListFragment";

    /**
     * Page 0 is always the recent files list, and any other position shows the network root
     * folder.
     */
    private static final int RECENT_FILES_TAB_INDEX = 0;
    private static final int TAB_COUNT = 2;

    /**
     * Filled by NetworkFilesListFragment_MembersInjector, and must be set before onViewCreated
     * reads the network id.
     */
    @Inject
    SharedStorageUtils sharedStorageUtils;

    @Inject
    IDBHandler dbHandler;

    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentBridgeViewModel fragmentBridgeViewModel;

    private String networkEid;
    /**
     * Null or empty means no folder tab: the pager then shows only recent files and the tab strip
     * is hidden.
     */
    private String rootFolderEid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_network_files_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        networkEid = sharedStorageUtils.getNetworkEid();

        Bundle arguments = getArguments();
        // If the argument key is present, it wins over the network lookup even when its value is
        // null or empty, which leaves a single recent files page.
        if (arguments != null && arguments.containsKey("ROOT_FOLDER_EID")) {
            rootFolderEid = getArguments().getString("ROOT_FOLDER_EID");
        } else {
            // Without a root folder argument, fall back to the current network's root folder
            // With no network id or no stored network, rootFolderEid stays null and only the
            // recent files tab is offered.
            if (networkEid != null) {
                @Nullable NetworkResponse currentNetwork = dbHandler.getNetwork(networkEid);
                if (currentNetwork != null) {
                    rootFolderEid = currentNetwork.getRootFolderEid();
                }
            }
        }

        // Must run before the bridge block below, which is skipped entirely when the activity is
        // not a BridgeViewModel.
        initViewModel();
        viewPager = view.findViewById(R.id.network_file_list_pager);
        tabLayout = view.findViewById(R.id.network_file_list_tabs);

        adapter = new ViewPagerAdapter(getChildFragmentManager(), new ViewPagerAdapter.ViewPagerDelegate() {
            @Override
            public int getCount() {
                // Example: rootFolderEid "abc" gives two pages, recent at 0 and folder at 1, while
                // null or "" gives one.
                return isRootFolderValid() ? TAB_COUNT : 1;
            }

            @Override
            public Fragment createFragment(int position) {
                // Page 0 passes the literal "recent_files" in place of a folder id. Every page is
                // a FilesListFragment, which the cast in the back handler below relies on.
                return FilesListFragment.newInstance(position == RECENT_FILES_TAB_INDEX ? "recent_files" : rootFolderEid,
                        false);
            }

            @Override
            public String getName(int position) {
                switch (position) {
                    case RECENT_FILES_TAB_INDEX:
                        return getString(R.string.FILE_VIEWER_RECENT_TITLE);
                    default:
                        return getString(R.string.FILE_VIEWER_NETWORK_TITLE);
                }
            }
        });

        viewPager.setAdapter(adapter);
        updateTabsVisibility();

        NetworkColors networkColors = NetworkColors.getInstance();
        initElementsWithThemeColors(tabLayout, networkColors);

        if (fragmentBridgeViewModel != null) {
            fragmentBridgeViewModel.updateActivityConfiguration(R.id.filesScreen,
                    getActivityConfiguration());
            // Back and the bar's Up go up one folder in the shown list; at its top folder the
            // override is dropped and the activity handles back itself.
            fragmentBridgeViewModel.overrideBackPress(R.id.filesScreen, true);
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // and is added again if the view is recreated.
            fragmentBridgeViewModel.observeActivityCalls(getViewLifecycleOwner(), activityEvents -> {
                // Reacts only to events that carry a back press. The current page's fragment is
                // fetched from the adapter, and its onBackPressed result decides whether the
                // activity takes over.
                if (activityEvents.getOnBackPressed().get(activityEvents) != null
                        && ((FilesListFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem())).onBackPressed()) {
                    // Dropping the override before calling the activity lets that call reach the
                    // activity's own back handling instead of coming back to this observer.
                    fragmentBridgeViewModel.overrideBackPress(R.id.filesScreen, false);
                    requireActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Search is scoped to the visible tab: recent files on page 0, the root folder
            // otherwise.
            String destinationFolderEid = viewPager.getCurrentItem() == RECENT_FILES_TAB_INDEX
                    ? "recent_files" : rootFolderEid;

            startActivity(SearchActivity.getFilesSearchIntent(requireActivity(), networkEid,
                    destinationFolderEid, null));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares the bridge instance with the activity
        // and its other fragments.
        if (requireActivity() instanceof BridgeViewModel) {
            fragmentBridgeViewModel = new ViewModelProvider(requireActivity()).get(FragmentBridgeViewModel.class);
        }
    }

    private void initElementsWithThemeColors(TabLayout tabLayout, NetworkColors networkColors) {
        int toolbarFgColor = networkColors.getToolbarFgColor();

        tabLayout.setBackgroundColor(networkColors.getToolbarBgColor());
        // Unselected tab text uses the shade UiUtils derives from the toolbar foreground, and the
        // selected tab uses the foreground color itself.
        tabLayout.setTabTextColors(
                UiUtils.getTabTextSelectedColor(toolbarFgColor),
                toolbarFgColor
        );
    }

    private void updateTabsVisibility() {
        tabLayout.setVisibility(isRootFolderValid() ? View.VISIBLE : View.GONE);
    }

    private boolean isRootFolderValid() {
        return !TextUtils.isEmpty(rootFolderEid);
    }

    private ActivityConfiguration getActivityConfiguration() {
        return new ActivityConfiguration(
                getString(R.string.MENU_ITEM_FILES),
                0.0f,
                FabState.NONE.INSTANCE, false,
                true
        );
    }
}
