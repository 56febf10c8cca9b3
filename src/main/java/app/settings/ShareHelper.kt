/*
 * Builds an image share intent from a list of URIs and opens the system chooser with it. One URI
 * becomes a single send and several become a multiple send. In both cases every URI is also placed
 * in the clip data, so the read and write grant flags cover each one.
 */
package app.settings

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vaib.ai.R

object ShareHelper {

    fun shareImages(
        context: Context,
        uris: List<Uri>
    ) {
        val intent = Intent()
        when {
            // An empty list returns before any intent is launched, so no chooser appears.
            uris.isEmpty() -> return
            uris.size == 1 -> {
                val uri = uris[0]
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.clipData = ClipData.newRawUri("", uri)
            }

            else -> {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                // The first URI seeds the clip data and the loop adds the rest, so three URIs give
                // items 0, 1 and 2.
                val clipData = ClipData.newRawUri("", uris[0])
                for (i in 1 until uris.size) {
                    val uri = uris[i]
                    clipData.addItem(ClipData.Item(uri))
                }
                intent.clipData = clipData
            }
        }
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            context.getString(R.string.share_to_social_extra_message)
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        context.startActivity(Intent.createChooser(intent, "title"))
    }
}
