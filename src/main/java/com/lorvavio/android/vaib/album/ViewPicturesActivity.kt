/*
 * Shows a paged three-column grid of avatar pictures and lets the user select several of them to
 * share. The title, group type and avatar order come from intent extras that createArguments
 * builds. Pull-to-refresh and load-more ask the view model for pages, and its observed response
 * appends items to the adapter. The title bar switches between a browse state and a selection
 * state through refreshSelectionMode. Selected URLs are resolved to Coil disk-cache files, copied
 * and shared through a FileProvider.
 */
package com.lorvavio.android.vaib.album

import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActViewPicturesBinding
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.vaib.ai.R
import app.settings.FileUtil
import app.settings.ShareHelper
import app.extension.hide
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

open class ViewPicturesActivity : BaseActivity<ActViewPicturesBinding>(ActViewPicturesBinding::inflate) {
    // The avatar order passed in the intent is handed to the view model as its parameter
    private val viewModel: AlbumLandingViewModel by viewModel {
        // From API 33 the typed getParcelableExtra is used and older releases use the deprecated
        // one. Both read the extra as a plain Parcelable.
        val avatarOrder = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("KEY_AVATAR_ORDER", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("KEY_AVATAR_ORDER")
        }
        Timber.w("XDDD $avatarOrder")
        parametersOf(avatarOrder)
    }

    /**
     * Resolved once in setupViews and restored by refreshSelectionMode when selection mode ends.
     */
    private var title: String = ""

    /**
     * Assigned in setupViews, so onStart and every listener depend on setupViews having run first.
     */
    lateinit var adapter: ViewAllPictureItemAdapter

    /**
     * Null when the extra is missing. It is passed to every loadAvatarsByGroup call.
     */
    var groupType: String? = null

    override fun setupViews() {
        binding.run {
            val titleId = intent.getIntExtra("KEY_TITLE_ID", 0)
            // A title id of 0 means no title, because getString(0) would throw
            // Resources.NotFoundException.
            title = if (titleId == 0) "" else getString(titleId)
            groupType = intent.getStringExtra("KEY_GROUP_TYPE")

            titleView.setTitleText(title)
                .setBackListener { finish() }
                .setLeftTextListener {
                    // The left text only shows "cancel" in selection mode, so it does nothing
                    // otherwise.
                    if (adapter.selectionMode) {
                        adapter.selectionMode = false
                        refreshSelectionMode()
                    }
                }
                .setEndTextColor(R.color.color_text_green)
                .setEndText(getString(R.string.select))
                .setEndTextListener {
                    adapter.selectionMode = true
                    adapter.notifyDataSetChanged()
                    refreshSelectionMode()
                }

            btnShare.onClick(lifecycleScope) {
                // URLs are shared in adapter order, limited to the selected items.
                shareMultiImage(adapter.items.filter { it.selected }.map { it.url })
            }

            swipeRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshAvatars()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMoreAvatars()
                }
            })

            adapter = ViewAllPictureItemAdapter()
            adapter.itemListener = object : AvatarSelectionListener {
                override fun onAvatarSelected(position: Int, itemData: Avatar) {
                    onItemSelected(position, itemData)
                }

                override fun onAvatarDeselected(position: Int, itemData: Avatar) {
                    // The adapter's deselect callback opens the single-picture viewer rather than
                    // updating the count.
                    onItemClicked(position, itemData)
                }
            }
            recyclerView.adapter = adapter
            // Three columns per row.
            recyclerView.layoutManager = GridLayoutManager(this@ViewPicturesActivity, 3)
        }
    }

    /**
     * URLs with no Coil disk-cache entry, or with no disk cache at all, are skipped without
     * notice. If none resolve, the share still runs with an empty list.
     */
    fun shareMultiImage(list: List<String>) {
        val cacheDir = FileUtil.getOrCreateCacheDir(this, "image_cache")

        lifecycleScope.launchWithDefaults {
            // Copy each cached image to the share cache under a hashed name and expose it via the FileProvider
            val uris = ArrayList<Uri>()
            list.forEach {
                var uri: Uri? = null
                // Coil keys its disk cache by the URL; "cache_" + URL is only the adapter's memory-cache key.
                val cacheKey = it
                val cacheEntry = Coil.imageLoader(this@ViewPicturesActivity).diskCache?.get(cacheKey)
                // use closes the cache snapshot after the copy.
                cacheEntry?.use { entry ->
                    val pathToEncrypted = entry.data.toString()
                    // The extension of the url's last path segment (e.g. "png") is kept for the
                    // copied file.
                    val suffix = Uri.parse(it).lastPathSegment.orEmpty().substringAfterLast('.', "")
                    // Naming by the MD5 of the cache path means the same entry always maps to the
                    // same file and overwrites it. For example, ".../a.png" gives "<md5>.png". A
                    // segment without a dot gives a name ending in ".".
                    val file = File(cacheDir, FileUtil.md5(pathToEncrypted) + "." + suffix)

                    file.let { _ ->
                        FileUtil.copyFile(File(pathToEncrypted), file)
                        uri = FileProvider.getUriForFile(this@ViewPicturesActivity, "com.vaib.ai.fileprovider", file)
                    }
                }

                uri?.let { u ->
                    uris.add(u)
                }
            }

            // Copying runs off the main thread, and the share intent is started back on Main.
            withContext(Dispatchers.Main) {
                ShareHelper.shareImages(this@ViewPicturesActivity, uris)
            }
        }
    }

    override fun setupData() {
        viewModel.getAvatarListResponse().observe(this) {
            // Both spinners are stopped because the same response answers both refresh and
            // load-more.
            binding.swipeRefreshLayout.finishRefresh()
            binding.swipeRefreshLayout.finishLoadMore()
            // A null hasMore is treated as no more data.
            if (it.hasMore == true) {
                binding.swipeRefreshLayout.setNoMoreData(false)
                binding.swipeRefreshLayout.setEnableLoadMore(true)
                binding.swipeRefreshLayout.setEnableAutoLoadMore(true)
            } else {
                binding.swipeRefreshLayout.setNoMoreData(true)
                binding.swipeRefreshLayout.setEnableLoadMore(false)
                binding.swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                binding.swipeRefreshLayout.finishRefreshWithNoMoreData()
                binding.swipeRefreshLayout.setEnableAutoLoadMore(false)
            }

            // Pages are appended. Refresh replaces the list only because refreshAvatars clears it
            // first.
            it.data?.let { data ->
                adapter.addItems(data.map { avatarResponse ->
                    Avatar(avatarResponse, false)
                })
            }
        }

        // This triggers onRefresh, which loads the first page.
        binding.swipeRefreshLayout.autoRefresh()
    }

    override fun onStart() {
        super.onStart()

        // Returning from the viewer or the share sheet leaves selection mode and clears the
        // selections.
        if (adapter.selectionMode) {
            adapter.selectionMode = false
            refreshSelectionMode()
        }
    }

    private fun refreshSelectionMode() {
        // Refresh calls clearItems, so it is disabled while selecting to keep the list, and the
        // user's choices, from being wiped.
        binding.swipeRefreshLayout.setEnableRefresh(!adapter.selectionMode)
        if (adapter.selectionMode) {
            binding.apply {
                titleView.setTitleText("").hideBackButton().setLeftText(getString(R.string.cancel))
                updateSelectedCount()
                btnShare.show()
            }
        } else {
            val avatars = adapter.items
            // Each item is replaced by a copy with selected=false. This needs adapter.items to be
            // a mutable list.
            avatars.forEachIndexed { index, avatar ->
                avatars[index] = avatar.copy(selected = false)
            }
            adapter.notifyDataSetChanged()
            // Resets the flag that updateSelectedCount may have set.
            adapter.singleSelect = false
            binding.apply {
                titleView
                    .showBackButton()
                    .hideLeftText()
                    .setTitleText(title)
                    .setEndTextColor(R.color.color_text_green)
                    .setEndText(getString(R.string.select))
                    .setEndTextListener {
                        adapter.selectionMode = true
                        adapter.notifyDataSetChanged()
                        refreshSelectionMode()
                    }
                btnShare.hide()
            }
        }
    }

    private fun updateSelectedCount() {
        val count = adapter.items.filter { it.selected }.size
        // For example, selecting a 6th item sets singleSelect to true, and dropping back to 5 sets
        // it to false.
        adapter.singleSelect = count >= 6

        binding.apply {
            // Sharing is disabled until at least one item is selected.
            btnShare.isEnabled = count > 0
            titleView.setEndTextColor(R.color.color_text_main)
                .setEndText(getString(R.string.share_selected_num, count))
                .setEndTextListener { }
        }
    }

    fun refreshAvatars() {
        adapter.clearItems()
        // A null cursor requests the first page.
        viewModel.loadAvatarsByGroup(groupType, null)
    }

    fun loadMoreAvatars() {
        val avatarListResponse = viewModel.getAvatarListResponse().value
        // The cursor is the id of the last item in the latest response, not in the adapter. An
        // empty or missing response gives null, which requests the first page again.
        viewModel.loadAvatarsByGroup(groupType, avatarListResponse?.data?.lastOrNull()?.id)
    }

    /**
     * Open hooks that subclasses may override.
     */
    open fun onItemSelected(position: Int, itemData: Avatar) {
        updateSelectedCount()
    }

    open fun onItemClicked(position: Int, itemData: Avatar) {
        // The whole list is passed with the adapter position so the viewer can open at that index.
        val avatarResponses = adapter.items.map { avatar -> avatar.rawResponse }

        ViewSinglePictureActivity.start(this, position, ArrayList(avatarResponses))
    }

    companion object {

        fun start(context: Context, @StringRes titleId: Int, groupType: String, avatarOrder: AvatarOrder) {
            val intent = Intent(context, ViewPicturesActivity::class.java).apply {
                putExtras(createArguments(titleId, groupType, avatarOrder))
            }
            context.startActivity(intent)
        }

        /**
         * The keys must match the ones read in the viewModel initializer and in setupViews.
         * avatarOrder may be null here, although start always supplies one.
         */
        fun createArguments(@StringRes titleId: Int, groupType: String, avatarOrder: AvatarOrder?): Bundle = bundleOf(
            "KEY_TITLE_ID" to titleId,
            "KEY_GROUP_TYPE" to groupType,
            "KEY_AVATAR_ORDER" to avatarOrder,
        )
    }

}
