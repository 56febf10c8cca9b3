/*
 * Provides file helpers: copying a file through a buffered stream, making sure directories and
 * files exist, saving images loaded by Coil as PNGs shared through a FileProvider, finding a cache
 * directory and hashing strings with MD5. copyFile depends on ensureDirectory and copyStream, and
 * copyStream depends on ensureFile and closeAll. Most helpers report failure as false or null,
 * while generateSharedAvatarUris throws when an image fails to load.
 */
package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import logging.AppLog
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

object FileUtil {

    /**
     * Returns true only when the source is an existing file, the destination does not exist yet,
     * its parent directory exists or can be made, and the copy finishes; an existing destination
     * is never overwritten.
     */
    fun copyFile(srcFile: File?, destFile: File?): Boolean {
        var result = false
        if (srcFile != null && destFile != null && srcFile.exists() && srcFile.isFile) {
            if (destFile.exists() && destFile.isFile) return false
            else if (ensureDirectory(destFile.parentFile)) {
                try {
                    result = copyStream(destFile, FileInputStream(srcFile), false)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * The input stream is closed on every path, including the early return, so the caller gives up
     * ownership of it; append false truncates the target.
     */
    private fun copyStream(file: File, input: InputStream?, append: Boolean): Boolean {
        if (!ensureFile(file) || input == null) {
            closeAll(input)
            return false
        }
        var outputStream: BufferedOutputStream? = null
        try {
            outputStream = BufferedOutputStream(FileOutputStream(file, append))
            val buffer = ByteArray(8192)
            var size = 0
            // read stores its byte count in size until it returns -1; writing only size bytes
            // stops the last partial chunk from adding stale buffer bytes, e.g. 10000 bytes are
            // written as 8192 and then 1808.
            while (input.read(buffer, 0, buffer.size).also { size = it } != -1) {
                outputStream.write(buffer, 0, size) // 保存文件
            }
            // The finally block still runs after this return, closing both streams, and closing
            // the buffered output flushes its remaining bytes.
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            closeAll(input, outputStream)
        }
        return false
    }

    private fun closeAll(vararg streams: Closeable?) {
        for (closeable in streams) {
            if (closeable == null) continue
            try {
                closeable.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Gives true for an existing directory or a successful mkdirs, and false for null or for an
     * existing path that is not a directory.
     */
    fun ensureDirectory(file: File?) = file?.let {
        if (it.exists()) it.isDirectory else it.mkdirs()
    } ?: false

    /**
     * An existing directory at the path gives false; a missing file is created only after its
     * parent directory exists.
     */
    fun ensureFile(file: File?): Boolean {
        if (file == null) return false
        else if (file.exists()) return file.isFile
        else if (ensureDirectory(file.parentFile)) {
            try {
                return file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    @Suppress("DeferredResultUnused")
    suspend fun generateSharedAvatarUris(context: Context, avatarUrlList: List<String>): List<Uri> =
        coroutineScope {
            val dir = File(context.externalCacheDir, "share_avatars/").apply { mkdirs() }
            // Each URL is loaded in parallel on the IO dispatcher; awaitAll returns the Uris in
            // input order and fails if any single load fails.
            avatarUrlList.withIndex().map { avatarItem ->
                async(Dispatchers.IO) {
                    val request = ImageRequest
                        .Builder(context)
                        .data(avatarItem.value)
                        .build()
                    val imageResult = Coil.imageLoader(context).execute(request)
                    when (imageResult) {
                        is SuccessResult -> {
                            AppLog.debug("store shared avatar, ${imageResult.memoryCacheKey}, ${avatarItem.value}")
                            // Names come from the list position, so a later call reuses them, e.g.
                            // the third URL is always written to sharedAvatar2.png.
                            val fileName = "sharedAvatar${avatarItem.index}.png"
                            val bitmap = (imageResult.drawable).toBitmap()
                            val imgFile = File(dir, fileName)
                            imgFile.outputStream().use {
                                // PNG is lossless, so Android ignores the quality value for this
                                // format.
                                bitmap.compress(
                                    Bitmap.CompressFormat.PNG, 96, it
                                )
                            }
                            imgFile.deleteOnExit()
                            // The authority string has to match the FileProvider authority
                            // declared in the app manifest, or getUriForFile throws.
                            FileProvider.getUriForFile(context, "com.vaib.ai.fileprovider", imgFile)
                        }
                        is ErrorResult -> {
                            // Throwing here fails this async and with it the whole coroutineScope,
                            // so no partial list is returned.
                            throw imageResult.throwable
                        }
                    }
                }
            }.awaitAll()
        }

    /**
     * 获取缓存文件夹路径
     *
     * @param context 上下文
     * @param dirName 文件夹名称
     */
    fun getOrCreateCacheDir(context: Context, dirName: String): String {
        //判断SD卡是否还有Context.getCacheDir()方法可以获取SD目录
        val state = Environment.getExternalStorageState()
        var path: String? = null
        if (Environment.MEDIA_MOUNTED == state) { //获取SD卡的应用程序目录
            path = context.externalCacheDir?.path
        }
        if (path == null) { //获取内置SD卡的缓存目录 data/data/包名/cache/
            context.cacheDir?.also { if (it.exists()) path = it.path }
        }
        // If neither cache directory is found, path stays null and the template yields "null"
        // followed by the separator and dirName.
        val cacheFullPath = path + File.separator + dirName

        val dirFile = File(cacheFullPath)
        if (!dirFile.exists()) {
            dirFile.mkdirs() //创建文件夹
        }

        return cacheFullPath
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the string's UTF-8 bytes, or null if hashing
     * throws.
     */
    fun md5(value: String): String? {
        return runCatching {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(value.toByteArray())
            val messageDigest = digest.digest()
            buildString {
                for (byte in messageDigest) {
                    // Masking with 0xFF turns a negative byte into 0 to 255, e.g. -1 gives "ff",
                    // and a single digit such as "a" is padded to "0a".
                    val str = Integer.toHexString(0xFF and byte.toInt())
                    if (str.length == 1) append('0')
                    append(str)
                }
            }
        }.getOrNull()
    }
}
