/*
 * Picks an avatar on top of ViewPicturesActivity, reading its title and group type from intent
 * extras. A click on an avatar either opens post creation with that avatar's raw response or
 * returns the avatar URL to the caller as an activity result. The companion builds the launch
 * intent and reads the returned URL back.
 */
package com.lorvavio.android.vaib.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.lorvavio.android.vaib.ui.post.CreatePostActivity
import com.vaib.ai.R

class PickAvatarActivity : ViewPicturesActivity() {

    override fun setupViews() {
        super.setupViews()

        binding.titleView.apply {
            // Uses the select-avatar title when the extra is absent.
            setTitleText(getString(intent.getIntExtra("KEY_TITLE_ID", R.string.select_avatar_title)))
            hideEndText()
        }

        // Defaults to "unlocked" when the extra is missing, the same default used by start and
        // createIntent.
        val groupType = intent.getStringExtra("KEY_GROUP_TYPE") ?: "unlocked"
        this.groupType = groupType
    }

    /**
     * Selection does nothing here; only clicks act.
     */
    override fun onItemSelected(position: Int, itemData: Avatar) {}

    override fun onItemClicked(position: Int, itemData: Avatar) {
        val result = Intent().apply {
            putExtra("extra_result_avatar_url", itemData.url)
        }

        // When post creation is requested, the picker stays open and starts CreatePostActivity.
        // Otherwise it finishes with RESULT_OK and the URL under extra_result_avatar_url, which
        // getAvatarUrl reads back.
        if (intent.getBooleanExtra("extra_is_create_post", false)) {
            CreatePostActivity.start(this, itemData.rawResponse)
        } else {
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    companion object {
        fun start(
            context: Context,
            @StringRes
            titleResId: Int = R.string.select_avatar_title,
            groupType: String = "unlocked",
            createPostActivity: Boolean = true
        ) {
            // start always sets the post-creation flag, which defaults to true. Callers that
            // launch createIntent themselves leave it unset and get the result path.
            context.startActivity(
                createIntent(context, titleResId, groupType).apply {
                    putExtra("extra_is_create_post", createPostActivity)
                }
            )
        }

        fun createIntent(
            context: Context,
            @StringRes
            titleRes: Int = R.string.select_avatar_title,
            groupType: String = "unlocked"
        ) = Intent(context, PickAvatarActivity::class.java).apply {
            putExtras(ViewPicturesActivity.createArguments(titleRes, groupType, null))
        }

        fun getAvatarUrl(data: Intent?): String? {
            return data?.getStringExtra("extra_result_avatar_url")
        }
    }
}
