/*
 * Turns the slide list into pager pages, building a FeatureAnnouncementFragment from the slide at
 * each position; the page count is the list size.
 */
package com.vallelix.feature.featureannouncements

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.vallelix.module.data.model.api.response.FeatureAnnouncementResponse

/**
 * behaviour is handed to FragmentStatePagerAdapter; the activity passes the mode that resumes only
 * the current fragment.
 */
class FeatureAnnouncementsPagerAdapter(
    private val slides: List<FeatureAnnouncementResponse.Slide>,
    fragmentManager: FragmentManager,
    behaviour: Int
) : FragmentStatePagerAdapter(fragmentManager, behaviour) {

    override fun getItem(position: Int): Fragment = FeatureAnnouncementFragment.newInstance(slides[position])

    override fun getCount(): Int = slides.size
}
