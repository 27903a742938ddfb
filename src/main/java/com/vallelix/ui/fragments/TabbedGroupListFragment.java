/*
 * Shows the current network's groups in a pager with one or two tabs, picking the basic or the
 * organization variant from a navigation argument. onAttach reads the network id, list type,
 * network-groups permission and group-type labels from shared storage and the DB handler.
 * onViewCreated then builds the pager. Its delegate reads pageCount, isExternalUser and the labels
 * only when the pager asks for a page or title, so onAttach has to finish first. The search menu
 * item opens group search, and the screen title and tab layout are pushed to the activity's bridge
 * view model when the activity provides one.
 */
package com.vallelix.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.vallelix.module.data.model.api.response.GroupTypeResponse;
import com.vallelix.storage.IDBHandler;
import com.vallelix.ui.activities.ActivityConfiguration;
import com.vallelix.ui.view.FabState;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiUtils;
import com.vallelix.viewmodel.BridgeViewModel;
import com.vallelix.viewmodel.FragmentBridgeViewModel;

import javax.inject.Inject;

import nl.vallelix.libema.R;

public class TabbedGroupListFragment extends Hilt_TabbedGroupListFragment {

    @Inject
    StringProvider stringProvider;
    @Inject
    IDBHandler dbHandler;
    @Inject
    SharedStorageUtils sharedStorageUtils;

    /**
     * The maximum number of tabs; onAttach lowers pageCount to 1 for users without network-group
     * access.
     */
    private static final int PAGE_COUNT = 2;
    /**
     * The index of the first tab; createBasicGroupFragment, createEnterpriseGroupFragment and
     * getTabName treat every other index as the second tab.
     */
    private static final int PAGE_MY_GROUPS = 0;

    /**
     * Read live by the adapter delegate's getCount, so the value set in onAttach is what the pager
     * uses.
     */
    private int pageCount = PAGE_COUNT;
    private ViewPagerAdapter adapter;

    private TabLayout groupTabs;
    private ViewPager groupsPager;

    private FragmentBridgeViewModel fragmentBridgeViewModel;

    private String networkEid;
    private String groupListType;
    private boolean isExternalUser;
    /**
     * Mirrors isExternalUser; it hides the tab strip and picks 4f instead of 0f in the activity
     * configuration.
     */
    private boolean isSingleTab;
    /**
     * Filled from the group type whose id is "business_unit"; it stays null if the network has no
     * such type and is then passed to getMyOrganizationLabel as null.
     */
    private String businessUnitLabel;
    private String departmentLabel;

    public TabbedGroupListFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_group_list_container, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        // Must come before createContainerConfiguration, which pushes its result through
        // fragmentBridgeViewModel.
        initViewModel();

        setHasOptionsMenu(true);

        groupTabs = view.findViewById(R.id.groups_tab_layout);
        groupsPager = view.findViewById(R.id.groups_view_pager);

        // setupWithViewPager listens for adapter changes, so the tabs are filled once
        // configurePager sets the adapter below.
        groupTabs.setupWithViewPager(groupsPager);

        groupTabs.setVisibility(isSingleTab ? View.GONE : View.VISIBLE);

        configurePager(networkEid, groupListType);
        initElementsWithThemeColors(NetworkColors.getInstance());
        createContainerConfiguration();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Call super first: Hilt fills the @Inject fields during onAttach, and sharedStorageUtils
        // and dbHandler are used right after.
        super.onAttach(context);
        networkEid = sharedStorageUtils.getNetworkEid();
        // Expected to be "basic" or "organization"; any other value gets basic pages and default
        // tab names, yet createContainerConfiguration treats it as organization.
        groupListType = getArguments().getString(getString(R.string.NAV_ARG_GROUP_LIST_TYPE));
        // Users without access to network groups only get the single "my groups" tab
        isExternalUser = !dbHandler.getNetwork(networkEid).hasPermission("access_network_groups");
        isSingleTab = isExternalUser;
        pageCount = isExternalUser ? 1 : PAGE_COUNT;
        // If a type id appears more than once, the last matching name wins.
        for (GroupTypeResponse groupTypeResponse : dbHandler.getGroupTypes(networkEid)) {
            if (groupTypeResponse.getId().equals("business_unit")) {
                businessUnitLabel = groupTypeResponse.getName();
            } else if (groupTypeResponse.getId().equals("department")) {
                departmentLabel = groupTypeResponse.getName();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            startActivity(SearchActivity.getGroupsSearchIntent(requireActivity(), networkEid));
            // Returning true consumes the click so no other handler sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createContainerConfiguration() {
        // Only the exact value "basic" selects the groups title and screen id; every other value
        // selects the organization ones.
        boolean isBasicList = groupListType.equals("basic");
        ActivityConfiguration activityConfiguration = new ActivityConfiguration(
                getString(isBasicList ? R.string.MENU_ITEM_GROUPS : R.string.MENU_ITEM_ORGANIZATION),
                isSingleTab ? 4f : 0f,
                FabState.NONE.INSTANCE,
                false,
                true
        );
        // Null when the host activity is not a BridgeViewModel; the configuration is then built
        // but not delivered.
        if (fragmentBridgeViewModel != null) {
            fragmentBridgeViewModel.updateActivityConfiguration(isBasicList ? R.id.groupsScreen : R.id.organizationScreen, activityConfiguration);
        }
    }

    private void initElementsWithThemeColors(NetworkColors networkColors) {
        int toolbarFgColor = networkColors.getToolbarFgColor();
        groupTabs.setBackgroundColor(networkColors.getToolbarBgColor());
        // setTabTextColors takes the unselected colour first, so unselected tabs use the
        // UiUtils-derived colour and the selected tab uses the plain toolbar foreground.
        groupTabs.setTabTextColors(UiUtils.getTabTextSelectedColor(toolbarFgColor), toolbarFgColor);
    }

    private void configurePager(String networkEid, String groupListType) {
        // networkEid and groupListType are captured as arguments, while pageCount, isExternalUser
        // and the labels are read from fields on each call.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), new ViewPagerAdapter.ViewPagerDelegate() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public Fragment createFragment(int index) {
                // For example, an external user in organization mode gets pageCount 1, so only
                // index 0 is created and shows the user's enterprise groups.
                switch(groupListType) {
                    case "basic":
                        return createBasicGroupFragment(networkEid, index, isExternalUser);
                    case "organization":
                        return createEnterpriseGroupFragment(networkEid, index);
                }
                return createBasicGroupFragment(networkEid, index, isExternalUser);
            }

            @Override
            public String getName(int index) {
                return getTabName(groupListType, index);
            }
        });
        groupsPager.setAdapter(adapter);
    }

    /**
     * Non-external users get their basic groups at index 0 and all network groups at index 1;
     * external users see only index 0, filled with their own groups.
     */
    private Fragment createBasicGroupFragment(String networkEid, int index, boolean isExternalUser) {
        if (index == PAGE_MY_GROUPS) {
            if (isExternalUser) {
                return GroupsListFragment.ofMyGroups(networkEid);
            } else {
                return GroupsListFragment.ofMyBasicGroups(networkEid);
            }
        } else {
            return GroupsListFragment.ofNetwork(networkEid);
        }
    }

    private Fragment createEnterpriseGroupFragment(String networkEid, int index) {
        if (index == PAGE_MY_GROUPS) {
            return GroupsListFragment.ofMyEnterpriseGroups(networkEid);
        } else {
            return GroupsListFragment.ofMyEnterpriseTeams(networkEid);
        }
    }

    /**
     * Organization tabs are titled from the network's business-unit and department labels; every
     * other type uses the fixed "my" and "all" strings.
     */
    private String getTabName(String groupListType, int index) {
        switch(groupListType) {
            case "organization":
                if (index == PAGE_MY_GROUPS) {
                    return stringProvider.getMyOrganizationLabel(businessUnitLabel);
                } else {
                    return stringProvider.getMyOrganizationLabel(departmentLabel);
                }
            default:
                if (index == PAGE_MY_GROUPS) {
                    return getString(R.string.GROUP_SEARCH_MY_SEGMENT);
                } else {
                    return getString(R.string.GROUP_SEARCH_ALL_SEGMENT);
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; this fragment handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViewModel() {
        // Scoping to the activity lets this fragment share one FragmentBridgeViewModel instance
        // with the activity and its other fragments.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        if (requireActivity() instanceof BridgeViewModel) {
            fragmentBridgeViewModel = viewModelProvider.get(FragmentBridgeViewModel.class);
        }
    }
}
