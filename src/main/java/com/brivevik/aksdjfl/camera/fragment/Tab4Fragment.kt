/*
 * Shows a feed ad, a horizontal list of articles and a vertical list of photos, and opens the
 * tapped item only after a video ad closes. A tap stores the item in article or photo and starts
 * the ad. fragmentAdClose, called from the AdFragment base, then opens whatever is stored and
 * resets both fields to null.
 */
package com.brivevik.aksdjfl.camera.fragment

import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.shinichi.library.ImagePreview

import com.brivevik.aksdjfl.camera.App
import com.brivevik.aksdjfl.camera.R
import com.brivevik.aksdjfl.camera.activity.ArticleDetailActivity
import com.brivevik.aksdjfl.camera.ad.AdFragment
import com.brivevik.aksdjfl.camera.adapter.ArticleAdapter
import com.brivevik.aksdjfl.camera.adapter.PhotoAdapter
import com.brivevik.aksdjfl.camera.entity.Dashimodel
import com.brivevik.aksdjfl.camera.entity.Zxmodel
import com.brivevik.aksdjfl.camera.util.Util

class Tab4Fragment : AdFragment() {
    /**
     * article and photo are set by list taps and read and cleared in fragmentAdClose; null means
     * no item is waiting.
     */
    var article: Zxmodel? = null
    var photo: Dashimodel? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab4
    }

    override fun initKotlinWidget() {
        showFeedAd(view!!.findViewById<FrameLayout>(R.id.fl))
        view!!.findViewById<RecyclerView>(R.id.rv1).apply {
            // A horizontal list. A tap stores the item in article and starts the ad.
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = ArticleAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    article = getItem(position)
                    showVideoAd()
                }
            }
        }
        // Vertical by default; a tap stores the photo and starts the same video ad.
        view!!.findViewById<RecyclerView>(R.id.rv2).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = PhotoAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    photo = getItem(position)
                    showVideoAd()
                }
            }
        }
    }

    // Opens whatever item was picked before the video ad, then clears the selection.
    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Posting to rv1 defers the work to a later pass of the main thread's queue rather than
        // running it inside the close callback.
        view!!.findViewById<RecyclerView>(R.id.rv1).post {
            if (article != null) {
                // The article body is read from the assets file named by the article's path.
                ArticleDetailActivity.showDetail(
                    mActivity, article!!.title,
                    Util.getStringFromAssets(article!!.path)
                )
            }
            // The two checks are independent, so if both fields are set, both the article and the
            // preview open.
            if (photo != null) {
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(photo!!.img)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            // Both fields are cleared after every close, so an ad that closes with no new tap
            // opens nothing.
            article = null
            photo = null
        }
    }
}
