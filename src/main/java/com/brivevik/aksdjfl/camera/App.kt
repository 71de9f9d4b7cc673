/*
 * Seeds the Bizhi store from the asset on start and exposes the App through getContext, which
 * throws until onCreate has set app; Util reads assets through it.
 */
package com.brivevik.aksdjfl.camera

import android.app.Application

import com.brivevik.aksdjfl.camera.entity.Bizhi

import org.litepal.LitePal

/** Each start stores the wallpapers of assets/bizhi.txt ("type2,bigpicture") not stored yet. */
class App : Application() {
    // Download folder under Pictures.
    val imgPath = "camera"

    override fun onCreate() {
        super.onCreate()
        app = this
        assets.open("bizhi.txt").bufferedReader().forEachLine {
            // A line without a comma, blank ones included, throws here; fields past the second are
            // dropped, so "动物,a.png,x" stores a.png.
            val (type2, bigpicture) = it.split(",")
            if (LitePal.where("bigpicture = ?", bigpicture).count(Bizhi::class.java) == 0) {
                Bizhi(type2, bigpicture).save()
            }
        }
    }

    companion object {
        private lateinit var app: App

        fun getContext() = app
    }
}
