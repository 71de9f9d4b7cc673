/*
 * Shows two fixed Dashimodel photographs, each decoded from its asset into a full-width ImageView.
 */
package com.brivevik.aksdjfl.camera.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView

import com.brivevik.aksdjfl.camera.entity.Dashimodel
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/** The masters' photographs, shown as pictures. */
class PhotoAdapter : BaseQuickAdapter<Dashimodel, QuickViewHolder>(listOf(Dashimodel("ds1.png"), Dashimodel("ds2.png"))) {
    /**
     * -1 is MATCH_PARENT, so each row spans the list width and is 300 pixels tall.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(-1, 300) })

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Dashimodel?) {
        // Decodes again on every bind; use closes the stream even if decoding fails, and an asset
        // name that doesn't exist throws on open.
        val photo = context.assets.open(item!!.img).use { BitmapFactory.decodeStream(it) }
        (holder.itemView as ImageView).setImageBitmap(photo)
    }
}
