package com.vallelix.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Common base of the app's plain list fragments.
 */
abstract class AbsFragment : Fragment()
