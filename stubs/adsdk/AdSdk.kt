// Stand-in for the ad network, which can't be had: a grey 广告 placeholder feed ad, and a video ad
// that is a dialog the user closes.
package adsdk

import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.TextView

object AdSdk {
    fun showFeed(container: ViewGroup) =
        container.addView(TextView(container.context).apply { text = "广告"; setBackgroundColor(0xFFCCCCCC.toInt()) })

    fun showVideo(activity: Activity, onClose: () -> Unit) {
        AlertDialog.Builder(activity).setMessage("广告").setPositiveButton("关闭", null)
            .setOnDismissListener { onClose() }.show()
    }
}
