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

/**
 * rv1 items open an article and rv2 items open an image preview, each after a video ad closes.
 */
class Tab4Fragment : AdFragment() {
    var model: Zxmodel? = null
    var model1: Dashimodel? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab4
    }

    override fun initKotlinWidget() {
        showFeedAd(view!!.findViewById<FrameLayout>(R.id.fl))
        view!!.findViewById<RecyclerView>(R.id.rv1).apply {
            // A horizontal list. A tap stores the item in model and starts the ad.
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = ArticleAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    model = getItem(position)
                    showVideoAd()
                }
            }
        }
        view!!.findViewById<RecyclerView>(R.id.rv2).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = PhotoAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    model1 = getItem(position)
                    showVideoAd()
                }
            }
        }
    }

    // Opens whatever item was picked before the video ad, then clears the selection.
    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // Posted to rv1's queue, so the item opens after this close callback returns, not inside
        // it.
        view!!.findViewById<RecyclerView>(R.id.rv1).post {
            if (model != null) {
                // The article body is read from the assets file named by the model's path.
                ArticleDetailActivity.showDetail(
                    mActivity, model!!.title,
                    Util.getStringFromAssets(model!!.path)
                )
            }
            // This check is independent of the one above. If both lists were tapped before the
            // close, both open.
            if (model1 != null) {
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(model1!!.img)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            // Clearing both stops a later ad close from reopening the same item.
            model = null
            model1 = null
        }
    }
}
