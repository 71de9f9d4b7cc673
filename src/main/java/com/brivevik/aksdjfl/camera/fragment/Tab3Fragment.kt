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

/**
 * Seven category buttons. A pick opens a wallpaper only after the video ad closes. A feed ad fills
 * the fl container.
 */
class Tab3Fragment : AdFragment() {
    /**
     * Last clicked category button. It stays null until the first click, so an ad close before any
     * click opens nothing.
     */
    private var mV: View? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }

    override fun initKotlinWidget() {
        // view!! throws unless this runs after the fragment's view exists.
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
        mV = v
        showVideoAd()
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        if (mV == null) {
            return
        }
        // Button ids map in order to indices 0 to 6 of getdata. Any other id does nothing.
        when (mV?.id) {
            R.id.qib1 -> getdata(0)
            R.id.qib2 -> getdata(1)
            R.id.qib3 -> getdata(2)
            R.id.qib4 -> getdata(3)
            R.id.qib5 -> getdata(4)
            R.id.qib6 -> getdata(5)
            R.id.qib7 -> getdata(6)
        }
    }

    // Shows a random wallpaper of the chosen category.
    private fun getdata(i: Int) {
        // Every branch runs the same steps. Only the type2 value matched changes.
        when (i) {
            0 -> {
                val count1 = LitePal.where("type2 = ?", "小清新").count(Bizhi::class.java)
                // nextInt needs a positive bound, so a category with no rows throws here. The
                // result lies in [0, count): with 5 rows, page is 0 to 4.
                val page = Random().nextInt(count1)
                // Skipping page rows and taking the first one picks a single row at position page
                // within the category.
                val finds1 = LitePal.where("type2 = ?", "小清新").offset(page).findFirst(
                    Bizhi::class.java
                )
                // The preview offers download and close buttons. Downloads go to the app's imgPath
                // folder.
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(finds1.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            1 -> {
                val count2 = LitePal.where("type2 = ?", "动物").count(Bizhi::class.java)
                val page2 = Random().nextInt(count2)
                val finds2 = LitePal.where("type2 = ?", "动物").offset(page2).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(finds2.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            2 -> {
                val count3 = LitePal.where("type2 = ?", "动漫").count(Bizhi::class.java)
                val page3 = Random().nextInt(count3)
                val finds3 = LitePal.where("type2 = ?", "动漫").offset(page3).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(finds3.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            3 -> {
                val count4 = LitePal.where("type2 = ?", "风景").count(Bizhi::class.java)
                val page4 = Random().nextInt(count4)
                val finds4 = LitePal.where("type2 = ?", "风景").offset(page4).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(finds4.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            4 -> {
                val count5 = LitePal.where("type2 = ?", "美女").count(Bizhi::class.java)
                val page5 = Random().nextInt(count5)
                val finds5 = LitePal.where("type2 = ?", "美女").offset(page5).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(finds5.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            5 -> {
                val count6 = LitePal.where("type2 = ?", "明星").count(Bizhi::class.java)
                val page6 = Random().nextInt(count6)
                val finds6 = LitePal.where("type2 = ?", "明星").offset(page6).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(finds6.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
            6 -> {
                val count7 = LitePal.where("type2 = ?", "其他").count(Bizhi::class.java)
                val page7 = Random().nextInt(count7)
                val finds7 = LitePal.where("type2 = ?", "其他").offset(page7).findFirst(Bizhi::class.java)
                ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(finds7.bigpicture)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setFolderName(App.getContext().imgPath)
                    .setZoomTransitionDuration(500)
                    .start()
            }
        }
    }
}
