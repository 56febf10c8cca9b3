/*
 * Runs the post-creation flow: start launches it with an avatar in the intent extras, onPostCreate
 * hands those extras to the navigation graph as start arguments, and the shared view model's
 * loading, title and success streams drive the title bar.
 */
package com.lorvavio.android.vaib.ui.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import app.extension.hide
import app.extension.show
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActViewCreatePostBinding
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.vaib.ai.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePostActivity : BaseActivity<ActViewCreatePostBinding>(ActViewCreatePostBinding::inflate) {
    companion object {
        fun start(context: Context, avatarResponse: AvatarResponse) {
            context.startActivity(Intent(context, CreatePostActivity::class.java).apply {
                // Because setGraph receives intent.extras, this key arrives unchanged as an
                // argument of the graph's start destination.
                putExtra("avatarResponse", avatarResponse)
            })
        }
    }

    private val viewModel by viewModel<CreatePostViewModel>()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Once per creation (the host's view exists only after onStart), with the launch extras; a
        // later resume keeps the screen where it was.
        findNavController(R.id.navCreatePostHostContainer).setGraph(R.navigation.nav_create_post, intent.extras)
    }

    override fun setupViews() {
        // The end icon finishes the activity, closing the whole flow whichever graph screen is
        // showing.
        binding.titleView.setEndImageResourceListener(R.drawable.ic_close) {
            finish()
        }
    }

    override fun setupData() {
        viewModel.loading.observe(this) {
            // The back button stays visible only while loading is true and hides when it turns
            // false.
            if (it) {
                binding.titleView.showBackButton()
            } else {
                binding.titleView.hideBackButton()
            }
        }
        viewModel.title.observe(this) {
            binding.titleView.setTitleText(it)
        }
        viewModel.postSuccess.observe(this) {
            // The whole title bar appears only once postSuccess is true and is hidden whenever it
            // is false.
            if (it) {
                binding.titleView.show()
            } else {
                binding.titleView.hide()
            }
        }
    }
}
