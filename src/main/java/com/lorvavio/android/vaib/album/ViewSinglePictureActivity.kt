/*
 * Shows one picture from a list of avatars inside a navigation host. Callers launch it through
 * start, which puts the list and the chosen position into the intent, and onPostCreate passes
 * those extras to the navigation graph as its arguments. The view model's LiveData values drive
 * the title bar, and its close icon finishes the activity.
 */
package com.lorvavio.android.vaib.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActViewSinglePicBinding
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.vaib.ai.R
import app.extension.hide
import app.extension.show
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewSinglePictureActivity :
    BaseActivity<ActViewSinglePicBinding>(ActViewSinglePicBinding::inflate) {

    companion object {
        fun start(
            context: Context,
            position: Int,
            list: List<AvatarResponse>?
        ) {
            // A null or empty list opens nothing, so start never launches the screen without
            // avatars.
            if (list.isNullOrEmpty()) return
            Intent(context, ViewSinglePictureActivity::class.java).apply {
                putExtra("image_position", position)
                // Copying into an ArrayList gives this extra the type it requires, whatever list
                // type the caller passed.
                putParcelableArrayListExtra("avatar_list", ArrayList(list))
            }.run {
                context.startActivity(this)
            }
        }
    }

    private val viewModel: ViewSinglePictureViewModel by viewModel()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Once per creation (the host's view exists only after onStart), with the intent extras as
        // its arguments; a later resume keeps the picture on screen.
        findNavController(R.id.navSingleViewHostContainer).setGraph(
            R.navigation.nav_single_picture_sharing,
            intent.extras
        )
    }

    override fun setupViews() {
        binding.titleView.setEndImageResourceListener(
            R.drawable.ic_close
        ) {
            finish()
        }
    }

    override fun setupData() {
        viewModel.loading.observe(this) {
            if (it) {
                binding.titleView.showBackButton()
            } else {
                binding.titleView.hideBackButton()
            }
        }

        viewModel.title.observe(this) {
            binding.titleView.setTitleText(it)
        }

        viewModel.shareEnabled.observe(this) {
            // This hides or shows the whole title bar, close icon included, not just a share
            // action.
            if (it) binding.titleView.show() else binding.titleView.hide()
        }
    }
}
