package com.lorvavio.android.vaib.feed.model

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/**
 * Which layout changes [container] animates for its children: a child that enters (becomes
 * visible), one that leaves (returns to gone), and the siblings that move because one entered or
 * left.
 */
data class TransitionConfig(
    val enter: Boolean,
    val exit: Boolean,
    val changeOnEnter: Boolean,
    val changeOnExit: Boolean,
    val container: View,
)

/**
 * Animates this view entering and leaving [TransitionConfig.container] (its parent), e.g. when a
 * binding toggles its visibility, instead of popping in and out.
 */
fun View.enterReturnTrans(config: TransitionConfig) {
    val group = config.container as? ViewGroup ?: return
    group.layoutTransition = (group.layoutTransition ?: LayoutTransition()).apply {
        if (config.enter) enableTransitionType(LayoutTransition.APPEARING) else disableTransitionType(LayoutTransition.APPEARING)
        if (config.exit) enableTransitionType(LayoutTransition.DISAPPEARING) else disableTransitionType(LayoutTransition.DISAPPEARING)
        if (config.changeOnEnter) enableTransitionType(LayoutTransition.CHANGE_APPEARING) else disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        if (config.changeOnExit) enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING) else disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
    }
}
