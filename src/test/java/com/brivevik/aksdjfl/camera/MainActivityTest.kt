/*
 * Robolectric tests that drive MainActivity with the stubbed ad SDK, preview library and in-memory
 * LitePal. Tab actions pop a video-ad dialog first; closeAd presses its button and returns the
 * Intent started after it, or null. Each test then checks what the dismissal led to: a wallpaper
 * or photo preview, an article, or nothing.
 */
package com.brivevik.aksdjfl.camera

import android.app.AlertDialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.shinichi.library.ImagePreview

import com.brivevik.aksdjfl.camera.activity.ArticleDetailActivity
import com.brivevik.aksdjfl.camera.ad.AdFragment
import com.brivevik.aksdjfl.camera.entity.Bizhi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new test object for each method, so every test starts from a freshly created
     * activity and fresh tabs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Relies on the fragment list following the order of the adds, Tab3 then Tab4.
     */
    private val tabs = activity.fragmentManager.fragments.map { it as AdFragment }
    private val preview = ImagePreview.PreviewActivity::class.java.name

    // Closes the ad as a user does; returns what that opened.
    private fun closeAd() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).run {
        performClick()
        // Idling runs the dismiss listener, and through it fragmentAdClose, before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the close started nothing; reading it also takes the Intent off the queue.
        shadowOf(activity).nextStartedActivity
    }

    /**
     * The position must already have a laid-out holder, or the !! fails the test.
     */
    private fun tap(list: Int, position: Int) =
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun startShowsBothTabsWithFeedAds() {
        assertEquals(listOf("Tab3Fragment", "Tab4Fragment"), tabs.map { it.javaClass.simpleName })
        for (tab in tabs) assertEquals("广告", (tab.view.findViewById<ViewGroup>(R.id.fl).getChildAt(0) as TextView).text)
        // Running onCreate again must add nothing: the 动物 count stays at two, which expects two 动物
        // lines in bizhi.txt.
        App.getContext().onCreate()
        assertEquals(2, LitePal.where("type2 = ?", "动物").count(Bizhi::class.java))
    }

    @Test
    fun categoryPreviewsOneOfItsWallpapersAfterTheAdAndNoPickNothing() {
        tabs[0].showVideoAd()
        // An ad shown with no category picked must start nothing when it is closed.
        assertNull(closeAd())
        // Lines have the form type2,bigpicture, so each button's text joined by a comma to the
        // previewed image must be one of them.
        val lines = activity.assets.open("bizhi.txt").reader().readLines()
        for (id in listOf(R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7)) {
            val button = activity.findViewById<TextView>(id)
            button.performClick()
            // Each click shows a new ad dialog, and getLatestAlertDialog inside closeAd takes that
            // one.
            assertEquals(preview, closeAd().component!!.className)
            assertTrue("${button.text},${ImagePreview.getInstance().img}" in lines)
        }
    }

    @Test
    fun articleOpensWithItsTextAfterTheAd() {
        tap(R.id.rv1, 1)
        // Launching with the captured Intent brings in the title and text extras that the tap
        // packed.
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, closeAd()).setup().get()
        assertEquals("光线与曝光", detail.title)
        // android.R.id.content holds the ScrollView, whose first child is the TextView.
        val text = detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertTrue((text.getChildAt(0) as TextView).text.startsWith("清晨和傍晚光线柔和"))
    }

    @Test
    fun photographOpensAfterTheAdAndOnlyOnce() {
        tap(R.id.rv2, 0)
        assertEquals(preview, closeAd().component!!.className)
        assertEquals("ds1.png", ImagePreview.getInstance().img)
        tabs[1].showVideoAd()
        // Tab4's next ad must start nothing, so one tap opens one preview.
        assertNull(closeAd())
    }
}
