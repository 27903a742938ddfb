/*
 * Shows the edit history of one message. onCreate reads the network and message ids from the
 * intent, asks EditHistoryViewModel to load them, and passes every state the view model emits to
 * render. render toggles the progress bar, the error layout and the list, and hands the items to
 * EditHistoryAdapter, which rebinds its rows only when the list changes. Each row shows an
 * optional label, the author, a formatted date and the body, either as Markdown through the
 * injected Markwon or as plain text. The error layout's retry button repeats the same load.
 */
package com.vallelix.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.setVisible
import com.vallelix.ui.models.EditHistoryUiModel
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import com.vallelix.viewmodel.edithistory.EditHistoryState
import com.vallelix.viewmodel.edithistory.EditHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import java.text.DateFormat
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityEditHistoryBinding
import nl.vallelix.vallelix.databinding.RowItemEditHistoryBinding

/**
 * Lists the versions of one message, newest first as the view model delivers them.
 */
@AndroidEntryPoint
class EditHistoryActivity : Hilt_EditHistoryActivity() {

    /**
     * Renders the bodies flagged as Markdown. The Hilt base class sets this field during
     * super.onCreate.
     */
    @Inject
    lateinit var markwon: Markwon

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * Built through the Hilt base class's view model factory and kept across recreation, so its
     * state outlives a rotation.
     */
    private val viewModel: EditHistoryViewModel by viewModels()

    private lateinit var binding: ActivityEditHistoryBinding

    /**
     * One adapter for the activity's whole lifetime. render replaces its items and never replaces
     * the adapter.
     */
    private val adapter = EditHistoryAdapter()

    companion object {
        // The network key is a plain literal in both getIntent and onCreate, so those two places
        // must change together.
        private const val MESSAGE_EID_KEY = "MESSAGE_EID"

        /**
         * Without a network id the active network is used.
         */
        @JvmStatic
        fun getIntent(context: Context, networkEid: String?, messageEid: String): Intent =
            Intent(context, EditHistoryActivity::class.java)
                .putExtra("NETWORK_EID", networkEid)
                .putExtra(MESSAGE_EID_KEY, messageEid)

        // Passes a null network id, so onCreate falls back to the stored network.
        @JvmStatic
        fun getIntent(context: Context, messageEid: String): Intent = getIntent(context, null, messageEid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityEditHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.MESSAGE_SHOW_EDIT_HISTORY)
            setDisplayHomeAsUpEnabled(true)
        }
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        // Edge-to-edge drawing puts content under the system bars. The top inset pads the app bar
        // and the bottom inset pads the list so both stay clear.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.recyclerView.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // An explicit network id wins. Otherwise the stored one is used, or an empty string when
        // nothing is stored.
        val networkEid = intent.getStringExtra("NETWORK_EID") ?: sharedStorageUtils.getNetworkEid().orEmpty()
        // Both getIntent overloads put the message id, so the !! throws only for an intent built
        // some other way.
        val messageEid = intent.getStringExtra(MESSAGE_EID_KEY)!!
        // Retry reloads with the same two ids captured here.
        binding.errorLayout.retryButton.setOnClickListener { viewModel.loadData(networkEid, messageEid) }

        viewModel.observeUiState(this) { render(it) }
        // Loads only on a fresh start. After recreation the retained view model already holds its
        // state, so a rotation does not fetch again.
        if (savedInstanceState == null) {
            viewModel.loadData(networkEid, messageEid)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Applies one whole state. The list is hidden while the error layout shows, and the progress
     * bar follows isLoading on its own, so it can appear beside either.
     */
    private fun render(state: EditHistoryState) {
        binding.horizontalProgressBar.setVisible(state.isLoading)
        binding.errorLayout.root.setVisible(state.isError)
        binding.recyclerView.setVisible(!state.isError)
        adapter.items = state.items
        state.error.get(state)?.let { ErrorHandler.handleError(this, it) }
    }

    private inner class EditHistoryAdapter : RecyclerView.Adapter<EditHistoryViewHolder>() {

        /**
         * An equal list is ignored, so rendering the same state again does not rebind. Any change
         * redraws every row through notifyDataSetChanged, with no per-item diff.
         */
        var items: List<EditHistoryUiModel> = emptyList()
            set(value) {
                if (field == value) return
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            EditHistoryViewHolder(RowItemEditHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: EditHistoryViewHolder, position: Int) = holder.bind(items[position])
    }

    private inner class EditHistoryViewHolder(private val rowBinding: RowItemEditHistoryBinding) :
        RecyclerView.ViewHolder(rowBinding.root) {

        fun bind(item: EditHistoryUiModel) = with(rowBinding) {
            // isLatest is checked first, so a version flagged both latest and original gets the
            // EDITED label. A version that is neither gets null, and the label view is hidden.
            val label = when {
                item.isLatest -> getString(R.string.EDITED)
                item.isOriginal -> getString(R.string.SHOW_ORIGINAL)
                else -> null
            }
            editHistoryLabelTextView.text = label
            editHistoryLabelTextView.setVisible(label != null)
            editHistoryAuthorTextView.text = item.authorName
            // A new formatter is built on each bind, with a medium date and a short time in the
            // default locale.
            editHistoryDateTextView.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(item.date)
            // Markwon takes a String, so fullText is converted here. Other bodies are set as
            // fullText unchanged.
            if (item.body.isMarkdown) {
                markwon.setMarkdown(editHistoryBodyTextView, item.body.fullText.toString())
            } else {
                editHistoryBodyTextView.text = item.body.fullText
            }
        }
    }
}
