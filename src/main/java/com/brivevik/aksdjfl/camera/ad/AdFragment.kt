/*
 * Lets each tab supply only its layout and setup while sharing the ad calls: a video ad reports
 * its close to fragmentAdClose, empty here, which a tab overrides to act once the ad is gone.
 */
package com.brivevik.aksdjfl.camera.ad

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import adsdk.AdSdk

import butterknife.ButterKnife

/** Base of the tabs: inflates getLayoutId(), binds its clicks, then calls initKotlinWidget(). */
abstract class AdFragment : Fragment() {
    lateinit var mActivity: Activity

    abstract fun getLayoutId(): Int

    abstract fun initKotlinWidget()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false).also { ButterKnife.bind(this, it) }

    override fun onViewCreated(view: View, state: Bundle?) {
        // Set before initKotlinWidget runs, so setup code and later showVideoAd calls have an
        // activity; before this point mActivity is unset and reading it throws.
        mActivity = activity
        initKotlinWidget()
    }

    fun showFeedAd(container: ViewGroup) = AdSdk.showFeed(container)

    fun showVideoAd() = AdSdk.showVideo(mActivity) { fragmentAdClose() }

    open fun fragmentAdClose() {}
}
