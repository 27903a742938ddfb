/*
 * Hosts the journey detail flow in its own activity. getIntent stores the journey eid in the
 * intent extras. onCreate reads the eid back through navArgs, inflates the layout and installs the
 * journeys_detail navigation graph. The eid is passed on as JourneyStepsFragmentArgs, so the
 * graph's start destination receives the same eid the activity was opened with.
 */
package com.vallelix.feature.journeys.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityJourneyDetailBinding

@AndroidEntryPoint
class JourneyDetailActivity : Hilt_JourneyDetailActivity() {

    private val args: JourneyDetailActivityArgs by navArgs()
    /**
     * Lazy because the host fragment can only be looked up after binding is set and the layout is
     * attached. The first access happens in onCreate, after setContentView.
     */
    private val navController: NavController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(binding.navHostFragmentContainer.id) as NavHostFragment
        navHostFragment.findNavController()
    }

    private lateinit var binding: ActivityJourneyDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityJourneyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity argument is repackaged under the start fragment's own argument type, rather
        // than forwarding the intent extras unchanged.
        val startArgs = JourneyStepsFragmentArgs(args.journeyEid)
        // This runs on every onCreate, including recreation, so the graph and its start arguments
        // are rebuilt each time.
        navController.setGraph(R.navigation.journeys_detail, startArgs.toBundle())
    }

    companion object {
        /**
         * Callers should open the detail screen through this method, because it writes the extras
         * in the layout that fromBundle expects.
         */
        fun getIntent(context: Context, journeyEid: String): Intent {
            return Intent(context, JourneyDetailActivity::class.java)
                .putExtras(JourneyDetailActivityArgs(journeyEid).toBundle())
        }
    }
}
