/*
 * Lists two fixed articles as padded TextViews showing each title; the Zxmodel path names the text
 * asset, which this adapter never reads.
 */
package com.brivevik.aksdjfl.camera.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.brivevik.aksdjfl.camera.entity.Zxmodel
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/** The articles, shown by title. */
class ArticleAdapter : BaseQuickAdapter<Zxmodel, QuickViewHolder>(
    listOf(Zxmodel("构图入门", "zx1.txt"), Zxmodel("光线与曝光", "zx2.txt"))
) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(TextView(context).apply { setPadding(30, 30, 30, 30) })

    /**
     * item!! throws if the adapter passes a null item.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Zxmodel?) {
        (holder.itemView as TextView).text = item!!.title
    }
}
