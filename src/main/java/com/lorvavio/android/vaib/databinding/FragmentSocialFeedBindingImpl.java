/*
 * Builds the concrete social feed binding by looking up its views once and passing them to the
 * parent constructor. It has no variables and no observed fields. Its only binding work is a
 * one-time setting on feedsRecycler, run whenever invalidateAll marks the single dirty flag.
 * executeBindings is where that flag is read and cleared.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class FragmentSocialFeedBindingImpl extends FragmentSocialFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every view is found by id except feedsRecycler, which fills slot 1 through its binding
        // tag, and the root FrameLayout in slot 0.
        sViewsWithIds.put(R.id.motion_layout, 2);
        sViewsWithIds.put(R.id.feedsRefresher, 3);
        sViewsWithIds.put(R.id.generatingProgress, 4);
        sViewsWithIds.put(R.id.progressDesc, 5);
        sViewsWithIds.put(R.id.progressHint, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.progressText, 8);
        sViewsWithIds.put(R.id.avatars, 9);
        sViewsWithIds.put(R.id.notificationCard, 10);
        sViewsWithIds.put(R.id.notificationHint, 11);
        sViewsWithIds.put(R.id.notificationEnable, 12);
        sViewsWithIds.put(R.id.guideLeftMargin, 13);
        sViewsWithIds.put(R.id.guideRightMargin, 14);
        sViewsWithIds.put(R.id.btnCreate, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSocialFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 to 15: the root, the tagged recycler and the 14 id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSocialFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of any LiveData or observable in this
        // binding.
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.Carousel) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.lorvavio.android.vaib.ui.NcwRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        // feedsRecycler's tag was only needed to place it in slot 1, so it is cleared together
        // with the root's tag.
        this.feedsRecycler.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1, the one bit that executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so change animations are turned off on the first pass and
        // after each later invalidateAll call, not on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setSupportsChangeAnimations(this.feedsRecycler, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): com.lorvavio.android.vaib.utils.BindingUtilsKt.setSupportsChangeAnimations(feedsRecycler, false)
    flag mapping end*/
}
