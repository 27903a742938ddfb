package com.vallelix.feature.translation

import com.vallelix.ui.models.TranslationState

/**
 * Resolves translation state from a [toggleState] and data availability flags.
 *
 * **Decision logic:**
 * ```
 * hasAnyTranslation = hasAutoTranslation || hasManualTranslation
 *
 * if !hasAnyTranslation               -> .original
 * else if toggleState != null         -> toggleState
 * else                                -> .translated
 * ```
 *
 * Based on the decision table:
 *
 * | Has translation? | Toggle state    | Result     |
 * |------------------|-----------------|------------|
 * | No               | -               | .original  |
 * | Yes              | null            | .translated|
 * | Yes              | .original       | .original  |
 * | Yes              | .translated     | .translated|
 *
 * - When translation is unavailable, the result is .original regardless of toggle state.
 *
 * @param T The type of the manual translation model.
 */
class TranslationResolver<T>(
    toggleState: TranslationState?,
    val hasAutoTranslation: Boolean,
    private val manualTranslation: T?,
) {
    /** True when a manual translation is present. */
    val hasManualTranslation = manualTranslation != null

    /** True when either auto or manual translation is available. */
    val hasAnyTranslation = hasAutoTranslation || hasManualTranslation

    /**
     * The resolved translation state.
     *
     * When a translation is available and the toggle state is null, defaults to TRANSLATED.
     */
    val translationState: TranslationState = resolveState(toggleState, hasAnyTranslation)

    /** Whether the translated content should be shown. */
    private val shouldShowTranslation = translationState == TranslationState.TRANSLATED

    /**
     * Extract translated content from the available source.
     *
     * @param fromAuto extracts content from the auto-translation data source
     * @param fromManual extracts content from the manual translation model
     * @return translated content, or null if [shouldShowTranslation] is false
     */
    fun <R> resolve(
        fromAuto: () -> R,
        fromManual: (T) -> R?,
    ): R? = if (!shouldShowTranslation) null else when {
        // Auto translation wins whenever both sources exist; fromManual is then never called.
        hasAutoTranslation -> fromAuto()
        // The elvis only satisfies the nullable type: hasManualTranslation already guarantees
        // manualTranslation is non-null, so this return is not reached.
        hasManualTranslation -> fromManual(manualTranslation ?: return null)
        else -> null
    }

    /**
     * Without any translation the toggle is ignored, e.g. toggleState TRANSLATED with no auto or
     * manual data still yields ORIGINAL.
     */
    private fun resolveState(toggleState: TranslationState?, hasTranslation: Boolean): TranslationState = when {
        // Keeps the invariant that TRANSLATED is never reported without content, which resolve
        // relies on to return non-null results.
        !hasTranslation -> TranslationState.ORIGINAL
        else -> toggleState ?: TranslationState.TRANSLATED
    }
}
