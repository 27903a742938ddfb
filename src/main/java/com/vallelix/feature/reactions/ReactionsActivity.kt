/*
 * Shows who reacted to a message, with a leading "All" tab and then one tab per reaction type
 * whose count is above zero. The companion's getReactionsIntent builds an ordered list of (type,
 * count) pairs and puts it in the Intent as a Parcelable, along with the message id and an
 * analytics label. onCreate reads these extras back. The same list then drives the pager count,
 * each tab's title and icon, the fragment created for each page, and the analytics event sent on
 * tab selection. Every lookup indexes that one list by tab position, so list order and tab order
 * must stay identical.
 */
package com.vallelix.feature.reactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.vallelix.feature.user.list.UserListFragment
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityReactionsBinding

/**
 * Acts as its own ViewPagerDelegate, so the adapter asks this activity for page count, titles and
 * fragments.
 */
@AndroidEntryPoint
@Suppress("TooManyFunctions")
class ReactionsActivity : Hilt_ReactionsActivity(), ViewPagerAdapter.ViewPagerDelegate {

    /**
     * Representation of the number of reactions for a message. Used on the reactions collection screen.
     */
    @Suppress("LongParameterList")
    data class ReactionsCount(
        val likeCount: Int,
        val loveCount: Int,
        val celebrateCount: Int,
        val laughCount: Int,
        val surprisedCount: Int,
        val sadCount: Int
    )

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    private lateinit var binding: ActivityReactionsBinding
    private lateinit var adapter: ViewPagerAdapter

    private lateinit var networkEid: String
    private lateinit var parentEid: String
    private lateinit var analyticsMessageType: String
    /**
     * Index 0 is always ALL with count 0, followed by nonzero types in descending count order, so
     * position i in this list is tab i.
     */
    private lateinit var reactionCollection: ReactionCollectionParameters

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityReactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each non-null assertion throws if its value is missing, so the activity must be launched
        // with getReactionsIntent's extras and a stored network id.
        networkEid = sharedStorageUtils.getNetworkEid()!!
        parentEid = intent.getStringExtra("MESSAGE_EID")!!
        analyticsMessageType = intent.getStringExtra(EXTRA_ANALYTICS_MESSAGE_TYPE)!!
        reactionCollection = intent.getParcelableExtra(REACTION_COLLECTION_PARAMETERS)!!
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        // Edge-to-edge drawing is enabled above, so system bar insets are absorbed here as top
        // padding on the app bar and bottom padding on the pager.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.viewPager.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        NetworkColorUtils.updateTabLayoutColors(binding.tabLayout)

        // The adapter calls back into getCount, getName and createFragment, which all read
        // reactionCollection, so that field must be assigned before this line.
        adapter = ViewPagerAdapter(supportFragmentManager, this)
        binding.viewPager.adapter = adapter
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // Creates one tab per adapter page, titled by getName; tabs only exist after this call,
        // which is why icons are attached below and not before.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let { index ->
                        val reactionType = reactionCollection.reactionStats[index].first.toDomain()
                        if (reactionType != null) {
                            sendAnalyticsForFilterReactors(reactionType)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            }
        )
        // ALL gets a null icon and shows only its text title, while the other tabs show an icon
        // next to their count.
        reactionCollection.reactionStats.forEachIndexed { i, (reactionType, _) ->
            binding.tabLayout.getTabAt(i)?.let { tab ->
                val drawableId = getTabIconDrawableId(reactionType)
                tab.icon = drawableId?.let { AppCompatResources.getDrawable(this, it) }
            }
        }
    }

    @DrawableRes
    private fun getTabIconDrawableId(reactionType: ReactionCollectionType): Int? {
        return when (reactionType) {
            ReactionCollectionType.ALL -> null
            ReactionCollectionType.LIKE -> R.drawable.ic_reaction_like
            ReactionCollectionType.LOVE -> R.drawable.ic_reaction_love
            ReactionCollectionType.CELEBRATE -> R.drawable.ic_reaction_celebrate
            ReactionCollectionType.LAUGH -> R.drawable.ic_reaction_laugh
            ReactionCollectionType.SURPRISED -> R.drawable.ic_reaction_surprised
            ReactionCollectionType.SAD -> R.drawable.ic_reaction_sad
        }
    }

    /**
     * ALL has no matching domain reaction and maps to null; that null is passed on as the
     * fragment's reactionType and skips analytics.
     */
    private fun ReactionCollectionType.toDomain(): ReactableModel.ReactionType? {
        return when (this) {
            ReactionCollectionType.ALL -> null
            ReactionCollectionType.LIKE -> ReactableModel.ReactionType.LIKE
            ReactionCollectionType.LOVE -> ReactableModel.ReactionType.LOVE
            ReactionCollectionType.CELEBRATE -> ReactableModel.ReactionType.CELEBRATE
            ReactionCollectionType.LAUGH -> ReactableModel.ReactionType.LAUGH
            ReactionCollectionType.SURPRISED -> ReactableModel.ReactionType.SURPRISED
            ReactionCollectionType.SAD -> ReactableModel.ReactionType.SAD
        }
    }

    /**
     * The reaction value is the enum name lowercased, so SURPRISED is logged as "surprised".
     */
    private fun sendAnalyticsForFilterReactors(reactionType: ReactableModel.ReactionType) {
        analyticsWrapper.logEvent(
            Event.SimpleEvent(
                "Filter reactors",
                mapOf(
                    "Content type" to analyticsMessageType,
                    "Reaction" to reactionType.name.lowercase()
                )
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getCount(): Int {
        // The count includes the "All" tab; for example, 3 likes and no other reactions give 2
        // pages.
        return reactionCollection.reactionStats.size
    }

    override fun createFragment(position: Int): Fragment {
        val reactionType = reactionCollection.reactionStats[position].first.toDomain()
        return UserListFragment.getReactorsInstance(networkEid, parentEid, reactionType = reactionType)
    }

    override fun getName(position: Int): String {
        // Only the All tab uses a localized label; other tabs show the raw count as text, so a
        // count of 12 becomes "12".
        return if (reactionCollection.reactionStats[position].first == ReactionCollectionType.ALL) {
            getString(R.string.EVENT_FILTER_PRESENCE_ALL)
        } else {
            "${reactionCollection.reactionStats[position].second}"
        }
    }

    /**
     * Each Pair goes into the Parcel through Java serialization, since Pair and enums are
     * Serializable.
     */
    private data class ReactionCollectionParameters(val reactionStats: List<Pair<ReactionCollectionType, Int>>) :
        Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size is written first so createFromParcel knows how many pairs to read back, in
            // the same order.
            dest.writeInt(reactionStats.size)
            reactionStats.forEach { dest.writeSerializable(it) }
        }

        companion object CREATOR : Parcelable.Creator<ReactionCollectionParameters> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ReactionCollectionParameters {
                val size = parcel.readInt()
                return ReactionCollectionParameters(
                    (1..size).map { parcel.readSerializable() as Pair<ReactionCollectionType, Int> }
                )
            }

            override fun newArray(size: Int): Array<ReactionCollectionParameters?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declaration order here does not decide tab order; the sorted list built in
     * getReactionsIntent does.
     */
    private enum class ReactionCollectionType {
        ALL, LIKE, LOVE, CELEBRATE, LAUGH, SURPRISED, SAD
    }

    companion object {
        private const val REACTION_COLLECTION_PARAMETERS = "REACTION_COLLECTION_PARAMETERS"
        private const val EXTRA_ANALYTICS_MESSAGE_TYPE = "EXTRA_ANALYTICS_MESSAGE_TYPE"

        /**
         * Example: like 2, love 5 and sad 1 filter to [LIKE 2, LOVE 5, SAD 1], sort to [LOVE 5,
         * LIKE 2, SAD 1], and become [ALL 0, LOVE 5, LIKE 2, SAD 1]. If every count is zero or
         * below, only the All tab remains.
         */
        fun getReactionsIntent(
            context: Context,
            parentEid: String,
            reactionsCount: ReactionsCount,
            analyticsMessageType: String
        ): Intent {
            // Pairs are added in the enum's order, so when counts tie, the stable descending sort
            // leaves them in that order.
            val reactionsStats = mutableListOf<Pair<ReactionCollectionType, Int>>()
            reactionsCount.let {
                if (it.likeCount > 0) reactionsStats.add(ReactionCollectionType.LIKE to it.likeCount)
                if (it.loveCount > 0) reactionsStats.add(ReactionCollectionType.LOVE to it.loveCount)
                if (it.celebrateCount > 0) reactionsStats.add(ReactionCollectionType.CELEBRATE to it.celebrateCount)
                if (it.laughCount > 0) reactionsStats.add(ReactionCollectionType.LAUGH to it.laughCount)
                if (it.surprisedCount > 0) reactionsStats.add(ReactionCollectionType.SURPRISED to it.surprisedCount)
                if (it.sadCount > 0) reactionsStats.add(ReactionCollectionType.SAD to it.sadCount)
            }

            if (reactionsStats.size > 1) {
                // If multiple reactions were added, sort the list by the number of reactions
                reactionsStats.sortByDescending { it.second }
            }

            // The "All" tab is always first
            reactionsStats.add(0, ReactionCollectionType.ALL to 0)

            return Intent(context, ReactionsActivity::class.java).apply {
                // This literal key must match the one onCreate reads back with getStringExtra.
                putExtra("MESSAGE_EID", parentEid)
                putExtra(EXTRA_ANALYTICS_MESSAGE_TYPE, analyticsMessageType)
                putExtra(REACTION_COLLECTION_PARAMETERS, ReactionCollectionParameters(reactionsStats))
            }
        }
    }
}
