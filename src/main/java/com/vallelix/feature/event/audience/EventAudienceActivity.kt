/*
 * An activity shows an event's audience as four tabs in a ViewPager, one tab for each RSVP status.
 * Each tab holds a UserListFragment filtered by that status. The event id and the starting counts
 * come from intent extras set by getIntent. The network id comes from an extra or, if none, from
 * shared storage. When a list reloads, onRefresh stores its new user count and refreshes the
 * adapter, so the tab titles can be rebuilt from getName.
 */
package com.vallelix.feature.event.audience

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.vallelix.feature.user.list.UserListFragment
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

@AndroidEntryPoint
class EventAudienceActivity : Hilt_EventAudienceActivity(), ViewPagerAdapter.ViewPagerDelegate,
  OnAudienceRefreshListener {

  @Inject
  lateinit var sharedStorageUtils: SharedStorageUtils

  /**
   * Holds the intent extra if present, otherwise the id from shared storage. If neither exists,
   * onCreate throws.
   */
  lateinit var networkEid: String
  lateinit var eventEid: String
  /**
   * These start from the intent counts and are replaced by onRefresh whenever a list reports its
   * size.
   */
  private var attendingCount = 0
  private var declinedCount = 0
  private var maybeCount = 0
  private var notRespondedCount = 0
  private var isFutureEvent = false

  lateinit var tabLayout: TabLayout
  lateinit var viewPager: ViewPager
  lateinit var adapter: ViewPagerAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before super.onCreate, so the window draws behind the system bars. The top and bottom
    // inset padding set later makes up for this.
    enableEdgeToEdge()

    super.onCreate(savedInstanceState)
    networkEid = intent.getStringExtra(NETWORK_EID) ?: sharedStorageUtils.getNetworkEid()!!
    // A missing event id throws IllegalArgumentException, because no audience list can be built
    // without it.
    eventEid = requireNotNull(intent.getStringExtra(MESSAGE_EID))
    attendingCount = intent.getIntExtra(ATTENDING_COUNT, 0)
    maybeCount = intent.getIntExtra(MAYBE_COUNT, 0)
    declinedCount = intent.getIntExtra(DECLINED_COUNT, 0)
    notRespondedCount = intent.getIntExtra(NOT_RESPONDED_COUNT, 0)
    isFutureEvent = intent.getBooleanExtra(IS_FUTURE_EVENT, false)

    setContentView(R.layout.activity_event_audience)

    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    val layout = findViewById<AppBarLayout>(R.id.appBarLayout)

    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, layout)

    tabLayout = findViewById(R.id.audience_tab_layout)
    viewPager = findViewById(R.id.audience_pager)

    layout.updatePaddingFromInsets(UiExt.Position.TOP)
    viewPager.updatePaddingFromInsets(UiExt.Position.BOTTOM)

    NetworkColorUtils.updateTabLayoutColors(tabLayout)
    adapter = ViewPagerAdapter(supportFragmentManager, this)
    viewPager.adapter = adapter
    // Setting the adapter before linking the tabs lets the tab layout take its titles from the
    // pager's adapter.
    tabLayout.setupWithViewPager(viewPager, true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun createFragment(position: Int): Fragment = UserListFragment.getAudienceMembersInstance(
    networkEid,
    eventEid,
    when (position) {
      ATTENDING_PAGE -> MessageResponse.RsvpStatus.YES
      MAYBE_PAGE -> MessageResponse.RsvpStatus.MAYBE
      DECLINED_PAGE -> MessageResponse.RsvpStatus.NO
      else -> MessageResponse.RsvpStatus.UNSPECIFIED
    }
  )

  override fun getCount(): Int = PAGE_COUNT

  override fun getName(position: Int): String {
    // Each title is TITLE_WITH_COUNT filled with a status label and a count. For example, on the
    // attending page with isFutureEvent true and attendingCount 5, it uses the future attending
    // label and 5. Attending and declined labels depend on whether the event is in the future.
    val name = when (position) {
      ATTENDING_PAGE -> {
        val attendingStatus =
          if (isFutureEvent) R.string.EVENT_ATTENDING_STATUS_FUTURE else R.string.EVENT_ATTENDING_STATUS_PAST
        getString(
          R.string.TITLE_WITH_COUNT,
          getString(attendingStatus),
          attendingCount
        )
      }
      MAYBE_PAGE -> getString(
        R.string.TITLE_WITH_COUNT,
        getString(R.string.EVENT_FILTER_PRESENCE_MAYBE),
        maybeCount
      )
      DECLINED_PAGE -> {
        val declinedStatus =
          if (isFutureEvent) R.string.EVENT_DECLINED_STATUS_FUTURE else R.string.EVENT_DECLINED_STATUS_PAST
        getString(
          R.string.TITLE_WITH_COUNT,
          getString(declinedStatus),
          declinedCount
        )
      }
      else -> getString(
        R.string.TITLE_WITH_COUNT,
        getString(R.string.EVENT_FILTER_PRESENCE_NO_RESPONSE),
        notRespondedCount
      )
    }
    return name
  }

  override fun onRefresh(rsvpFilter: MessageResponse.RsvpStatus, userCount: Int) {
    // UNSPECIFIED updates the no-response count, matching how createFragment maps the fourth page.
    when (rsvpFilter) {
      MessageResponse.RsvpStatus.YES -> attendingCount = userCount
      MessageResponse.RsvpStatus.NO -> declinedCount = userCount
      MessageResponse.RsvpStatus.MAYBE -> maybeCount = userCount
      MessageResponse.RsvpStatus.UNSPECIFIED -> notRespondedCount = userCount
    }

    // Tells the pager and its linked tabs to rebuild, so the changed count shows in the tab title.
    adapter.notifyDataSetChanged()
  }

  /**
   * The extra keys here are shared by getIntent and onCreate, so both sides must use the same
   * strings.
   */
  companion object {
    private const val NETWORK_EID = "NETWORK_EID"
    private const val MESSAGE_EID = "MESSAGE_EID"
    private const val ATTENDING_COUNT = "attending_count"
    private const val MAYBE_COUNT = "maybe_count"
    private const val DECLINED_COUNT = "declined_count"
    private const val NOT_RESPONDED_COUNT = "not_responded_count"
    private const val IS_FUTURE_EVENT = "is_future_event"
    private const val ATTENDING_PAGE = 0
    private const val MAYBE_PAGE = 1
    private const val DECLINED_PAGE = 2
    private const val PAGE_COUNT = 4

    /**
     * Leaves out NETWORK_EID, so onCreate falls back to the network id held in shared storage.
     */
    fun getIntent(
      context: Context,
      eventEid: String,
      attendingCount: Int,
      maybeCount: Int,
      declinedCount: Int,
      notRespondedCount: Int,
      isFutureEvent: Boolean = false,
    ): Intent = Intent(context, EventAudienceActivity::class.java)
      .putExtra(MESSAGE_EID, eventEid)
      .putExtra(ATTENDING_COUNT, attendingCount)
      .putExtra(MAYBE_COUNT, maybeCount)
      .putExtra(DECLINED_COUNT, declinedCount)
      .putExtra(NOT_RESPONDED_COUNT, notRespondedCount)
      .putExtra(IS_FUTURE_EVENT, isFutureEvent)

    fun getIntent(
      context: Context,
      networkEid: String,
      eventEid: String,
      attendingCount: Int,
      maybeCount: Int,
      declinedCount: Int,
      notRespondedCount: Int,
      isFutureEvent: Boolean = false,
    ): Intent = Intent(context, EventAudienceActivity::class.java)
      .putExtra(NETWORK_EID, networkEid)
      .putExtra(MESSAGE_EID, eventEid)
      .putExtra(ATTENDING_COUNT, attendingCount)
      .putExtra(MAYBE_COUNT, maybeCount)
      .putExtra(DECLINED_COUNT, declinedCount)
      .putExtra(NOT_RESPONDED_COUNT, notRespondedCount)
      .putExtra(IS_FUTURE_EVENT, isFutureEvent)
  }
}
