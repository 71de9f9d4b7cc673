// Stand-in for BigImageViewPager, not served: PreviewActivity zooms the asset image in, 下载 saves it
// under Pictures/folder and says where, 关闭 closes.
package cc.shinichi.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import java.io.File

class ImagePreview {
    lateinit var context: Context
    var img = ""
    var down = false
    var close = false
    var folder = ""
    var zoom = 0L

    fun setContext(c: Context) = apply { context = c }
    fun setImage(image: String) = apply { img = image }
    fun setShowDownButton(show: Boolean) = apply { down = show }
    fun setShowCloseButton(show: Boolean) = apply { close = show }
    fun setFolderName(name: String) = apply { folder = name }
    fun setZoomTransitionDuration(millis: Int) = apply { zoom = millis.toLong() }
    fun start() = context.startActivity(Intent(context, PreviewActivity::class.java))

    companion object {
        private val instance = ImagePreview()
        fun getInstance() = instance
    }

    class PreviewActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val box = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            if (instance.down) box.addView(Button(this).apply { text = "下载"; setOnClickListener { download() } })
            if (instance.close) box.addView(Button(this).apply { text = "关闭"; setOnClickListener { finish() } })
            val image = ImageView(this).apply { scaleX = 0.5f; scaleY = 0.5f }
            // Here img is opened as an asset name, whereas the library's setImage takes an image
            // URL or path and loads it itself.
            image.setImageBitmap(assets.open(instance.img).use { BitmapFactory.decodeStream(it) })
            image.animate().scaleX(1f).scaleY(1f).duration = instance.zoom
            box.addView(image, -1, -1)
            setContentView(box)
        }

        private fun download() {
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), instance.folder)
            val file = File(folder.apply { mkdirs() }, File(instance.img).name)
            assets.open(instance.img).use { file.writeBytes(it.readBytes()) }
            Toast.makeText(this, "已保存到 $file", Toast.LENGTH_LONG).show()
        }
    }
}
