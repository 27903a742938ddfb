/*
 * Drives a tabbed user list for one collection type. A caller binds a view, passes parameters,
 * then calls initialize, which sets the title and builds the tab descriptors that go to the view's
 * configureLists. setParameters must run before initialize, because initialize reads the lateinit
 * collection type and network id. The descriptor list is kept so that onTitleCountUpdated can
 * rename a tab once its count is known. Every view call goes through a nullable reference, so it
 * is skipped while no view is bound.
 */
package com.vallelix.feature.user.list

import com.vallelix.module.data.model.api.response.NetworkResponse.Subscription.Type.ENTERPRISE
import com.vallelix.usecase.GetGroupTypesUseCase
import com.vallelix.usecase.GetMyGroupsUseCase
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.LIKERS
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.NEWS_ACKNOWLEDGERS
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.NEWS_READERS
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.TASK_COMPLETED
import com.vallelix.usecase.GetUsersUseCase.UsersCollectionType.TASK_NOT_COMPLETED
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import java.text.NumberFormat

class UserListContainerPresenter(
    private val networkUseCase: GetNetworkUseCase,
    private val groupsUseCase: GetMyGroupsUseCase,
    private val groupTypesUseCase: GetGroupTypesUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
    private val stringProvider: StringProvider,
    private val numberFormat: NumberFormat,
    private val logger: Logger
) {

    private var view: UserListContainerView? = null
    /**
     * Makes a second initialize call a no-op. It is never reset, so calling setParameters again
     * after initialize does not rebuild the tabs.
     */
    private var isInitialized = false

    private lateinit var networkEid: String
    private lateinit var collectionType: UsersCollectionType
    private var tabDescriptors: List<TabDescriptor>? = null
    private var parentEid: String? = null
    /**
     * Totals used for the starting tab titles. A missing key counts as 0.
     */
    private var tabTotals: Map<UsersCollectionType, Int> = emptyMap()

    fun bindView(view: UserListContainerView) {
        this.view = view
    }

    fun unbind() {
        view = null
    }

    @JvmOverloads
    fun setParameters(
        collectionType: UsersCollectionType,
        parentEid: String?,
        tabTotals: Map<UsersCollectionType, Int> = emptyMap()
    ) {
        // The !! throws a NullPointerException if storage holds no network id. The id is read once
        // here and reused for every later lookup and for configureLists.
        this.networkEid = sharedStorageUtils.getNetworkEid()!!
        this.parentEid = parentEid
        this.collectionType = collectionType
        this.tabTotals = tabTotals
    }

    fun initialize() {
        if (!isInitialized) {
            val title = when (collectionType) {
                LIKERS -> stringProvider.getLikersTitle()
                NEWS_READERS -> stringProvider.getReadersTitle()
                NEWS_ACKNOWLEDGERS -> stringProvider.getAcknowledgersTitle()
                TASK_COMPLETED -> stringProvider.getTaskAssigneesTitle()
                else -> stringProvider.getPeopleTitle()
            }
            this.view?.setTitle(title)
            // The tab layout follows the same switch as the title. TASK_NOT_COMPLETED and any
            // other unlisted type take the default branch.
            when (collectionType) {
                LIKERS -> configureLikersTab()
                NEWS_READERS -> configureReadersTab()
                NEWS_ACKNOWLEDGERS -> configureAcknowledgersTab()
                TASK_COMPLETED -> configureTaskAssigneesTabs()
                else -> configureDefaultTab()
            }
            isInitialized = true
        }
    }

    /**
     * Renames a tab once its count is loaded. Negative counts are ignored, and types other than
     * the three two-tab types return without touching the view. Position 0 is the first descriptor
     * built by the matching configure method. Task titles take the raw Int, while the others take
     * the locale-formatted string, so 1234 may become "1,234".
     */
    fun onTitleCountUpdated(position: Int, count: Int) {
        if (count >= 0) {
            val formattedCount = numberFormat.format(count.toLong())
            val tabTitle = when (collectionType) {
                NEWS_READERS -> if (position == 0) stringProvider.getReadersReadCountTitle(formattedCount) else stringProvider.getReadersUnreadCountTitle(formattedCount)
                NEWS_ACKNOWLEDGERS -> if (position == 0) stringProvider.getAcknowledgersCountTitle(formattedCount) else stringProvider.getNotAcknowledgersCountTitle(formattedCount)
                TASK_COMPLETED -> if (position == 0) stringProvider.getNotCompletedTaskCountTitle(count) else stringProvider.getCompletedTaskCountTitle(count)
                else -> return
            }
            view?.updateTabTitle(position, tabTitle)
            // Copies the new title into the stored descriptor when the position is in range, so
            // the kept list stays in step with what the view shows.
            tabDescriptors?.takeIf { position < it.size }?.get(position)?.name = tabTitle
        }
    }

    /**
     * Non-enterprise networks get one untitled tab of the requested type, with the tab strip
     * hidden. This includes an unknown network, whose type is null. Enterprise networks get an
     * "all" tab, plus an organization tab placed in front of it when the user has any
     * business-unit group.
     */
    private fun configureDefaultTab() {
        val type = networkUseCase.getNetwork(networkEid)?.subscriptionType
        if (type != ENTERPRISE) {
            tabDescriptors = listOf(
                TabDescriptor(
                    collectionType = collectionType,
                    name = "",
                    parentEid = parentEid
                )
            )
            view?.hideTabs()
        } else {
            val membershipBusinessUnitType = "business_unit"
            val allMembershipGroups = groupsUseCase.getGroups(membershipBusinessUnitType)
            val allTabDescriptor = TabDescriptor.ofNetwork(stringProvider.getAllLabel())
            // With two or more groups, the label comes from the group type name. With exactly one
            // group, it uses that group's own name. With none, only the "all" tab remains and the
            // tabs are hidden.
            val myGroupsTabDescriptor = if (allMembershipGroups.size > 1) {
                view?.showTabs()
                val groupType = groupTypesUseCase.getGroupTypeName(networkEid, membershipBusinessUnitType)
                    ?: membershipBusinessUnitType.also {
                        logger.report("Using fallback Group type name for group type businessUnit.")
                    }
                TabDescriptor.ofOrganization(stringProvider.getMyOrganizationLabel(groupType))
            } else {
                if (allMembershipGroups.isNotEmpty()) {
                    view?.showTabs()
                    TabDescriptor.ofOrganization(allMembershipGroups[0].name)
                } else {
                    view?.hideTabs()
                    null
                }
            }
            tabDescriptors =
                if (myGroupsTabDescriptor == null) listOf(allTabDescriptor) else listOf(
                    myGroupsTabDescriptor,
                    allTabDescriptor
                )
        }
        tabDescriptors?.let { view?.configureLists(networkEid, it) }
    }

    private fun configureReadersTab() {
        // Only the read tab starts with a count. The unread tab gets its count later through
        // onTitleCountUpdated at position 1.
        val totalReadersCount = tabTotals[NEWS_READERS] ?: 0
        val readersTabName = stringProvider.getReadersReadCountTitle(numberFormat.format(totalReadersCount.toLong()))
        val unreadTabTitle = stringProvider.getUnreadTitle()

        tabDescriptors = listOf(
            TabDescriptor.ofReadersWhoRead(readersTabName, parentEid),
            TabDescriptor.ofReadersWhoHaveNotRead(unreadTabTitle, parentEid)
        )
        view?.showTabs()
        tabDescriptors?.let { view?.configureLists(networkEid, it) }
    }

    private fun configureAcknowledgersTab() {
        val totalAcknowledgers = tabTotals[NEWS_ACKNOWLEDGERS] ?: 0
        val acknowledgedTabName = stringProvider.getAcknowledgersCountTitle(numberFormat.format(totalAcknowledgers.toLong()))
        val notAcknowledgedTabName = stringProvider.getNotAcknowledgersTitle()

        tabDescriptors = listOf(
            TabDescriptor.ofReadersWhoAcknowledged(acknowledgedTabName, parentEid),
            TabDescriptor.ofReadersWhoHaveNotAcknowledged(notAcknowledgedTabName, parentEid)
        )
        view?.showTabs()
        tabDescriptors?.let { view?.configureLists(networkEid, it) }
    }

    private fun configureTaskAssigneesTabs() {
        // Both task tabs start with counts. Not-completed comes first, which matches position 0 in
        // onTitleCountUpdated.
        val totalCompleted = tabTotals[TASK_COMPLETED] ?: 0
        val totalNotCompleted = tabTotals[TASK_NOT_COMPLETED] ?: 0
        val unreadTitle = stringProvider.getNotCompletedTaskCountTitle(totalNotCompleted)
        val readTabTitle = stringProvider.getCompletedTaskCountTitle(totalCompleted)

        tabDescriptors = listOf(
            TabDescriptor.ofAssigneesNotCompleted(unreadTitle, parentEid),
            TabDescriptor.ofAssigneesCompleted(readTabTitle, parentEid)
        )
        view?.showTabs()
        tabDescriptors?.let { view?.configureLists(networkEid, it) }
    }

    /**
     * Likers always get a single untitled tab with the tab strip hidden.
     */
    private fun configureLikersTab() {
        tabDescriptors = listOf(
            TabDescriptor(
                collectionType = LIKERS,
                name = "",
                parentEid = parentEid
            )
        )
        view?.hideTabs()
        tabDescriptors?.let { view?.configureLists(networkEid, it) }
    }
}
