/*
 * Shows photo-picking guidance: a carousel of good and bad example images, fed through
 * illustrationController, and below it groups of instruction text built by hand into
 * binding.container. setupViews wires the back button and the action button, and both close the
 * screen, with the action button also tracking a click. It then attaches the controller to the
 * carousel, gives it the illustration list, and rebuilds the guideline views. setupData does
 * nothing.
 */
package com.lorvavio.android.vaib.create

import app.analytics.DataTracker
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.create.adapter.PickGuideIllustrationController
import com.lorvavio.android.vaib.create.adapter.PickGuideItem
import com.lorvavio.android.vaib.databinding.ActivityPickGuideBinding
import com.lorvavio.android.vaib.databinding.ViewPickGuideInstructionBinding
import com.lorvavio.android.vaib.databinding.ViewPickGuideInstructionHeaderBinding
import com.vaib.ai.R
import app.extension.onClick

/**
 * Instructions for creating photo-set
 */
class PickGuideActivity : BaseActivity<ActivityPickGuideBinding>(ActivityPickGuideBinding::inflate) {

    private val illustrationController = PickGuideIllustrationController()

    companion object {
        fun newIntent(context: Context) = Intent(context, PickGuideActivity::class.java)
    }

    /**
     * Inflating with attachToParent true appends the header straight to binding.container, after
     * whatever was added before it.
     */
    private fun addHeader(@StringRes titleId: Int)
    {
        val header = ViewPickGuideInstructionHeaderBinding.inflate(layoutInflater,binding.container,true)
        header.title.setText(titleId)
    }

    /**
     * Each call adds one vertical group to binding.container, holding one row per string id, and
     * every row is marked good or bad through setCorrect. An empty vararg still adds an empty
     * group.
     */
    private fun addInstructions(isGood : Boolean, @StringRes vararg instructionIds : Int)
    {
        val topMargin = resources.getDimensionPixelSize(R.dimen.spacing_8)
        val bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_12)

        val container = LinearLayoutCompat(this).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayoutCompat.VERTICAL
        }

        instructionIds.forEachIndexed{index,instructionId ->
            val isFirstItem = (index == 0)
            // hasOtherItems is false only for the last row.
            val hasOtherItems = (index + 1 < instructionIds.size)
            val item = ViewPickGuideInstructionBinding.inflate(layoutInflater,container,true)
            item.root.apply {
                // The cast holds because inflating with container as parent gives the row
                // LinearLayoutCompat layout params, which carry margins.
                val layoutParams = item.root.layoutParams as ViewGroup.MarginLayoutParams
                // With three ids, row 0 gets spacing_8 on top and spacing_12 below, row 1 gets 0
                // on top and spacing_12 below, and row 2 gets 0 on top and spacing_8 below. A
                // single id gets spacing_8 on both sides.
                layoutParams.setMargins(0,if(isFirstItem) topMargin else 0,0,if(hasOtherItems) bottomMargin else topMargin)
                this.layoutParams = layoutParams
            }
            item.setCorrect(isGood)
            item.title.setText(instructionId)
        }

        binding.container.addView(container)
    }

    private fun createIllustrations() : List<PickGuideItem>
    {
        // List order is the carousel order, so good and bad examples alternate as written.
        return listOf(
            PickGuideItem(isGoodIllustration = true, imageRes = R.mipmap.img_pick_guide_good_lighting, labelRes = R.string.pick_photos_illustration_good_lighting),
            PickGuideItem(isGoodIllustration = false, imageRes = R.mipmap.img_pick_guide_messy_background, labelRes = R.string.pick_photos_illustration_messy_background),
            PickGuideItem(isGoodIllustration = true, imageRes = R.mipmap.img_pick_guide_variety_expressions, labelRes = R.string.pick_photos_illustration_variety_expressions),
            PickGuideItem(isGoodIllustration = false, imageRes = R.mipmap.img_pick_guide_bad_lighting, labelRes = R.string.pick_photos_illustration_bad_lighting),
            PickGuideItem(isGoodIllustration = true, imageRes = R.mipmap.img_pick_guide_different_angles, labelRes = R.string.pick_photos_illustration_different_angles),
            PickGuideItem(isGoodIllustration = false, imageRes = R.mipmap.img_pick_guide_more_than_1, labelRes = R.string.pick_photos_illustration_more_than_1),
        )
    }

    private fun populateGuidelines()
    {
        // Clearing first keeps repeated calls from stacking duplicate groups, and it also drops
        // any child views the layout itself put in container.
        binding.container.removeAllViews()

        // The order of calls is the order on screen: the human header, its good and bad groups,
        // then the same pattern for pets.
        addHeader(R.string.pick_photos_guideline_human_header)
        addInstructions(true,R.string.pick_photos_guideline_good_1,R.string.pick_photos_guideline_good_2,R.string.pick_photos_guideline_good_3)
        addInstructions(false,R.string.pick_photos_guideline_bad_1,R.string.pick_photos_guideline_bad_2,R.string.pick_photos_guideline_bad_3)

        addHeader(R.string.pick_photos_guideline_pet_header)
        addInstructions(true,R.string.pick_photos_guideline_pet_good_1,R.string.pick_photos_guideline_pet_good_2,R.string.pick_photos_guideline_pet_good_3)
        addInstructions(false,R.string.pick_photos_guideline_pet_bad_1,R.string.pick_photos_guideline_pet_bad_2,R.string.pick_photos_guideline_pet_bad_3)
    }

    override fun setupData() {}

    override fun setupViews() {
        with(binding) {
            titleView.setBackListener { finish() }
            actionButton.onClick(lifecycleScope) {
                DataTracker.trackClick("Got It Clicked")
                finish()
            }
            // The controller is attached before setData so the carousel is bound to it when the
            // illustration models are built.
            carousel.setController(illustrationController)
            illustrationController.setData(createIllustrations())
            populateGuidelines()
        }
    }
}
