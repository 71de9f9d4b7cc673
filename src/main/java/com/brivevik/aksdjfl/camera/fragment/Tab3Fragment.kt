/*
 * Shows seven category buttons and a feed ad; tapping a button plays a video ad, and when the ad
 * closes a random wallpaper from that category opens in a full-screen image preview. onClick
 * stores the tapped view in mButton and starts the ad. fragmentAdClose, called from the AdFragment
 * base, reads mButton and maps its id to a category index for preview. preview counts the Bizhi
 * rows with the matching type2 value in LitePal, picks a random offset and loads that one row.
 * mButton is the only state linking the tap to the ad close, so the tap must happen first.
 */
package com.brivevik.aksdjfl.camera.fragment

import android.view.View
import android.widget.FrameLayout

import butterknife.OnClick

import cc.shinichi.library.ImagePreview

import com.brivevik.aksdjfl.camera.App
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.ad.AdFragment
import com.brivevik.aksdjfl.camera.entity.Bizhi

import java.util.Random

import org.litepal.LitePal

class Tab3Fragment : AdFragment() {
    /**
     * Last tapped category button, shared between onClick and fragmentAdClose; nothing clears it,
     * so it stays set until another button is tapped.
     */
    private var mButton: View? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }

    /**
     * Puts a feed ad into the R.id.fl container; view!! throws if this runs before the fragment's
     * view exists.
     */
    override fun initKotlinWidget() {
        showFeedAd(view!!.findViewById<FrameLayout>(R.id.fl))
    }

    // The clicked view is remembered; the preview opens once the video ad closes.
    @OnClick(
        R.id.qib1,
        R.id.qib2,
        R.id.qib3,
        R.id.qib4,
        R.id.qib5,
        R.id.qib6,
        R.id.qib7
    )
    fun onClick(v: View) {
        mButton = v
        showVideoAd()
    }

    override fun fragmentAdClose() {
        // The base close handling runs first; the early return on a null mButton covers an ad
        // closing before any button was tapped.
        super.fragmentAdClose()
        if (mButton == null) {
            return
        }
        // Button ids map in order to indices 0 to 6 of preview. Any other id does nothing.
        when (mButton?.id) {
            R.id.qib1 -> preview(0)
            R.id.qib2 -> preview(1)
            R.id.qib3 -> preview(2)
            R.id.qib4 -> preview(3)
            R.id.qib5 -> preview(4)
            R.id.qib6 -> preview(5)
            R.id.qib7 -> preview(6)
        }
    }

    // Shows a random wallpaper of the chosen category.
    private fun preview(i: Int) {
        // The branches differ only in the type2 value they filter on; within a branch, the count
        // query and the offset query must use the same value, or the random offset can point past
        // the filtered rows.
        when (i) {
            0 -> {
                val count = LitePal.where("type2 = ?", "小清新").count(Bizhi::class.java)
                // Random.nextInt(count) returns 0 to count minus 1 and throws when count is 0, so
                // every category needs at least one stored row; with 5 matching rows, page is one
                // of 0 to 4.
                val page = Random().nextInt(count)
                // offset(page) skips page matching rows and findFirst returns the next one, so a
                // page of 3 out of 5 rows yields the fourth row in the query's order.
                val bizhi = LitePal.where("type2 = ?", "小清新").offset(page).findFirst(
                    Bizhi::class.java
                )
                // ImagePreview is a shared instance set up afresh on each call: it shows the row's
                // bigpicture, offers download and close buttons, uses the app's imgPath as folder
                // name and zooms in over 500 ms.
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(bizhi.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            1 -> {
                val count = LitePal.where("type2 = ?", "动物").count(Bizhi::class.java)
                val page = Random().nextInt(count)
                val bizhi = LitePal.where("type2 = ?", "动物").offset(page).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(bizhi.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            2 -> {
                val count = LitePal.where("type2 = ?", "动漫").count(Bizhi::class.java)
                val page = Random().nextInt(count)
                val bizhi = LitePal.where("type2 = ?", "动漫").offset(page).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(bizhi.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            3 -> {
                val count = LitePal.where("type2 = ?", "风景").count(Bizhi::class.java)
                val page = Random().nextInt(count)
                val bizhi = LitePal.where("type2 = ?", "风景").offset(page).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(bizhi.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            4 -> {
                val count = LitePal.where("type2 = ?", "美女").count(Bizhi::class.java)
                val page = Random().nextInt(count)
                val bizhi = LitePal.where("type2 = ?", "美女").offset(page).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(bizhi.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            5 -> {
                val count = LitePal.where("type2 = ?", "明星").count(Bizhi::class.java)
                val page = Random().nextInt(count)
                val bizhi = LitePal.where("type2 = ?", "明星").offset(page).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(bizhi.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            6 -> {
                val count = LitePal.where("type2 = ?", "其他").count(Bizhi::class.java)
                val page = Random().nextInt(count)
                val bizhi = LitePal.where("type2 = ?", "其他").offset(page).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(bizhi.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
        }
    }
}
