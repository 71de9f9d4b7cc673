/*
 * Reads a whole asset as text through the App context, closing the reader afterward.
 */
package com.brivevik.aksdjfl.camera.util

import com.brivevik.aksdjfl.camera.App

object Util {
    fun getStringFromAssets(path: String) = App.getContext().assets.open(path).reader().use { it.readText() }
}
