/*
 * Shows one article from Intent extras: showDetail packs the title and text, and onCreate reads
 * them into the window title and a TextView inside a ScrollView, so long text scrolls.
 */
package com.brivevik.aksdjfl.camera.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

/** An article: its title in the bar, its text below. */
class ArticleDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which leaves the title or the text empty instead of failing.
        title = intent.getStringExtra("title")
        setContentView(ScrollView(this).apply { addView(TextView(context).apply { text = intent.getStringExtra("content") }) })
    }

    companion object {
        fun showDetail(context: Context, title: String, content: String) = context.startActivity(
            Intent(context, ArticleDetailActivity::class.java).putExtra("title", title).putExtra("content", content)
        )
    }
}
