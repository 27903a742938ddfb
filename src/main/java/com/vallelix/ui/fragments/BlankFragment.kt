package com.vallelix.ui.fragments

import androidx.fragment.app.Fragment
import nl.vallelix.libema.R

/**
 * Placeholder fragment that only inflates [R.layout.fragment_blank].
 */
class BlankFragment : Fragment(R.layout.fragment_blank)
