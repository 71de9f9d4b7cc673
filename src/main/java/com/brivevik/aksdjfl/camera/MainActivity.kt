/*
 * Uses a vertical LinearLayout given id 1 as the container for both tab fragments, so the order of
 * the adds decides which tab is on top.
 */
package com.brivevik.aksdjfl.camera

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout

import com.brivevik.aksdjfl.camera.fragment.Tab3Fragment
import com.brivevik.aksdjfl.camera.fragment.Tab4Fragment

/** The launcher: Tab3 above Tab4. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; id = 1 })
        // After recreation the fragment manager restores the tabs itself; adding them again would
        // stack a second pair.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(1, Tab3Fragment()).add(1, Tab4Fragment()).commit()
        }
    }
}
