package com.vallelix.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.annotations.SerializedName
import com.vallelix.module.data.model.api.response.FeaturesResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo
import com.vallelix.util.argument
import com.vallelix.util.plusAssign
import com.vallelix.util.unsafeLazy
import com.vallelix.viewmodel.ViewBindingDelegate

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.lang.reflect.Field

import javax.inject.Inject

import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentDebugMenuBinding

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment() {
    companion object {
        const val TAG = "DebugFragment"

        @JvmStatic
        fun newInstance(networkEid: String) = DebugFragment().apply {
            this.networkEid = networkEid
        }
    }

    @Inject
    lateinit var dbHandler: IDBHandler

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    @Inject
    lateinit var repositoryLocal: LocalFeatureToggleRepository

    @Inject
    lateinit var repositoryLocalCo: LocalFeatureToggleRepositoryCo

    private var networkEid by argument<String>()

    private val disposables = CompositeDisposable()

    private val binding by ViewBindingDelegate(FragmentDebugMenuBinding::inflate)

    private sealed interface ToggleItem<T, V> {
        val field: Field
        fun getValue(toggleModel: Any): T
        fun createView(toggleModel: Any): V
    }

    private inner class SwitchItem(override val field: Field) : ToggleItem<Boolean, SwitchCompat> {
        /**
         * Each item holds a single view, built lazily on first use, so createView configures and
         * returns the same instance that getValue later reads.
         */
        private val view by unsafeLazy { SwitchCompat(requireContext()) }

        override fun getValue(toggleModel: Any): Boolean {
            return view.isChecked
        }

        override fun createView(toggleModel: Any): SwitchCompat {
            view.setTrackResource(R.drawable.switch_dnd_track)

            if (toggleModel is FeaturesResponse) {
                view.isEnabled = false
            }

            // Network toggles are shown read-only; only local ones can be edited and applied.
            view.isChecked = field[toggleModel] as Boolean
            return view
        }
    }

    private inner class TextItem(override val field: Field) : ToggleItem<String, EditText> {
        private val view by unsafeLazy { EditText(requireContext()) }

        override fun getValue(toggleModel: Any): String {
            return view.text.toString()
        }

        override fun createView(toggleModel: Any): EditText {
            view.setTextColor(Color.BLACK)

            view.setText(field[toggleModel]?.toString())
            return view
        }
    }

    private inner class SpinnerItem(override val field: Field) : ToggleItem<Any, Spinner> {
        private val view by unsafeLazy { Spinner(requireContext()) }
        /**
         * Sorted by toString so the spinner order is stable, and both getValue and setSelection
         * index into this same array, so the adapter position maps back to the enum constant.
         */
        private val sortedEnumValues by unsafeLazy {
            field.type.enumConstants
                .sortedBy { it.toString() }
                .toTypedArray()
        }

        override fun getValue(toggleModel: Any): Any {
            return sortedEnumValues[view.selectedItemPosition]
        }

        override fun createView(toggleModel: Any): Spinner {
            view.adapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_1_row_item,
                R.id.textView,
                sortedEnumValues
            )
            // If the current value were not in the array, indexOf would give -1 and the selection
            // would be left as it is.
            view.setSelection(sortedEnumValues.indexOf(field[toggleModel]))
            return view
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set on the dialog, so this only has an effect when the fragment is shown
        // as a dialog; the sheet opens fully expanded and skips the collapsed state.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = true
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onStart() {
        super.onStart()

        disposables += repositoryLocal.observe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .map { toggleModel -> generateToggleItems(toggleModel) to toggleModel }
            .subscribe { (items, model) ->
                addViews(model, items)

                // The listener is replaced on each emission so that Apply uses the latest model
                // and the items whose views are currently on screen.
                binding.applyButtonLocal.setOnClickListener {
                    applyLocalChanges(model, items)
                }
            }

        disposables += featureToggleRepository.observeNetworkToggles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .map { networkToggles -> generateToggleItems(networkToggles) to networkToggles }
            .subscribe { (items, response) ->
                addViews(response, items)
            }
    }

    override fun onStop() {
        // clear rather than dispose, so the same container can take new subscriptions when onStart
        // runs again.
        disposables.clear()
        super.onStop()
    }

    // Builds one editor item per non-null, non-synthetic field of the model, sorted by display name
    private fun <T : Any> generateToggleItems(toggleModel: T): List<ToggleItem<out Any, out View>> = toggleModel::class.java
        .declaredFields
        .filter {
            // Kotlin and the compiler add fields such as "$stable" or "$$delegatedProperties" that
            // are not toggles; keeping them would reach the error branch below or show junk rows.
            !it.name.startsWith(prefix = "\$\$") &&
                !it.name.contains("$") &&
                !it.isSynthetic
        }
        .onEach { it.isAccessible = true }
        .filter { f -> f[toggleModel] != null }
        .map { field ->
            val componentType: Class<*> = field.type
            when {
                componentType == Boolean::class.javaPrimitiveType -> SwitchItem(field)
                componentType == Boolean::class.javaObjectType -> SwitchItem(field)
                componentType == String::class.java -> TextItem(field)
                componentType.isEnum -> SpinnerItem(field)
                else -> error("Unknown feature toggle found: ${field.name} ($componentType)")
            }
        }
        .sortedBy { field -> field.field.getFieldDisplayName() }

    private fun Field.getFieldDisplayName(): String {
        return getAnnotation(SerializedName::class.java)?.value ?: name
    }

    private fun createToggleLayout(field: Field, control: View) = LinearLayout(requireContext()).apply {
        val internPadding = requireContext().resources.getDimension(R.dimen.view_intern_padding).toInt()
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val textView = TextView(requireContext()).apply {
            // Width 0 with weight 1 lets the label take the free space and pushes the control to
            // the end of the row.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            text = field.getFieldDisplayName()
            setPadding(0, 0, internPadding, 0)
            setTextColor(Color.BLACK)
        }
        setPadding(internPadding, internPadding, internPadding, internPadding)
        addView(textView)
        addView(control)
    }

    private fun addViews(modelLocal: LocalFeatureToggleModel, items: List<ToggleItem<out Any, out View>>) {
        binding.togglesLayout.removeAllViews()

        items.forEach { item ->
            binding.togglesLayout.addView(createToggleLayout(item.field, item.createView(modelLocal)))
        }
    }

    private fun addViews(modelNetwork: FeaturesResponse, items: List<ToggleItem<out Any, out View>>) {
        binding.networkTogglesLinearLayout.removeAllViews()
        items.forEach { item ->
            binding.networkTogglesLinearLayout.addView(createToggleLayout(item.field, item.createView(modelNetwork)))
        }
    }

    // Copies the edited values into a fresh model instance and persists it
    private fun applyLocalChanges(modelLocal: LocalFeatureToggleModel, items: List<ToggleItem<out Any, out View>>) {
        // Reflection needs the model class's first public constructor to take no arguments; any
        // other signature throws here. Field values are not copied, so a field that has no editor
        // item keeps whatever the constructor assigns.
        val newModel = modelLocal::class.java.constructors.first().newInstance()
        items.forEach { item ->
            val newField = newModel::class.java.getDeclaredField(item.field.name)
            newField.isAccessible = true
            newField[newModel] = item.getValue(modelLocal)
        }
        newModel as LocalFeatureToggleModel
        // The same instance is saved to both local repositories.
        repositoryLocal.save(newModel)
        repositoryLocalCo.save(newModel)
    }
}
