/*
 * Shows an avatar image and lets the user pick a feeling, then create a post from that avatar. The
 * avatar comes from the navigation arguments. The activity-scoped view model feeds two flows that
 * are collected while the fragment is started: the selected feeling fills the text field, and the
 * UI state drives the continue button's progress indicator and enabled flag. setupViews wires the
 * feeling field to navigation and the button to createPost, whose results come back through the
 * state flow.
 */
package com.lorvavio.android.vaib.ui.post

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import app.analytics.DataTracker
import app.extension.launchRepeatSafely
import app.extension.onClick
import logging.AppLog
import com.lorvavio.android.vaib.app.state.CreatePostState
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentCreatePostBinding
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragment
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.vaib.ai.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CreatePostFragment : BaseFragment<FragmentCreatePostBinding>(FragmentCreatePostBinding::inflate) {
    private val args by navArgs<CreatePostFragmentArgs>()
    override fun initViewModel() {
        super.initViewModel()
        // Collectors are registered only once per fragment instance
        if (!viewModelInitialized) {
            // The flag is only set after this block, at the end of the method. The first call
            // registers both collectors, and later calls skip straight to the title and loading
            // updates.
            launchRepeatSafely(Lifecycle.State.STARTED) {
                viewModel.selectedItem.collect { item ->
                    binding.etFeeling.text = item?.second ?: ""
                }
            }
            launchRepeatSafely(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { event ->
                    when (event) {
                        // Idle restores the button label and re-enables it, for example after a
                        // Pending phase has finished.
                        CreatePostState.Idle -> {
                            with(binding.btnContinue) {
                                hideProgress(getString(R.string.create_post_cta_btn))
                                isEnabled = true
                            }
                        }

                        is CreatePostState.Pending -> {
                            if (event.active) {
                                with(binding.btnContinue) {
                                    showProgress {
                                        progressColor = Color.WHITE
                                        gravity = 2
                                    }
                                    isEnabled = false
                                }
                            } else {
                                // This branch only hides the progress indicator, and isEnabled is
                                // left as it was.
                                with(binding.btnContinue) {
                                    hideProgress(getString(R.string.create_post_cta_btn))
                                }
                            }
                        }

                        is CreatePostState.Failed -> {
                            // An active Failed state shows the same spinner as an active Pending
                            // state. An inactive one opens the social feed through
                            // launchWithStatus with a true flag.
                            if (event.active) {
                                with(binding.btnContinue) {
                                    showProgress {
                                        progressColor = Color.WHITE
                                        gravity = 2
                                    }
                                    isEnabled = false
                                }
                            } else {
                                SocialFeedFragment.launchWithStatus(requireContext(), null, null, true)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        viewModelInitialized = true
        // These two calls run on every invocation, not only the first, so the loading flag and
        // title are reset each time.
        viewModel.let {
            it.setLoading(false)
            it.setTitle(getString(R.string.create_post_caption))
        }
    }

    override fun setupViews() {
        // Any exception thrown while starting the image load is caught and logged, so the rest of
        // the view setup still runs.
        runCatching {
            binding.ivPostImg.load(args.avatarResponse.imageUrl) {
                placeholder(R.drawable.avatar_placeholder)
                error(R.drawable.avatar_placeholder)
            }
        }.onFailure { AppLog.d(it) }
        binding.etFeeling.onClick(lifecycleScope) {
            DataTracker.trackClick(
                "Select Post Feeling Clicked", Pair(
                    "avatar_id", args.avatarResponse.id
                )
            )
            // The first value of the current selection is passed along, or null if nothing has
            // been chosen yet.
            findNavController().navigate(
                CreatePostFragmentDirections.toMoodListFragment(
                    viewModel.selectedItem.value?.first
                )
            )
        }
        binding.btnContinue.onClick(lifecycleScope) {
            // Missing theme fields are sent as empty strings so every event carries the same keys.
            DataTracker.trackClick(
                "Create Post Clicked", Pair(
                    "avatar_id", args.avatarResponse.id
                ), Pair(
                    "theme_id",
                    args.avatarResponse.theme?.themeId ?: ""
                ), Pair(
                    "theme",
                    args.avatarResponse.theme?.themeName ?: ""
                )
            )
            DataTracker.updateTraits(Pair("posted_to_vaib", "true"))
            // The button is not changed here. Its progress and enabled state follow whatever
            // uiState emits in response.
            viewModel.createPost(args.avatarResponse.id)
        }

    }

    /**
     * The view model is obtained from the activity, so its flows outlive this fragment's view.
     */
    private val viewModel by activityViewModel<CreatePostViewModel>()
    private var viewModelInitialized = false
}
