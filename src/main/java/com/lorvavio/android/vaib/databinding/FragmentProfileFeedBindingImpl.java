/*
 * Fills the profile feed binding's view fields from one scan of the layout and keeps
 * editorNameText showing the view model's nickname. setViewModel or a change in the nickname
 * LiveData sets a dirty bit and requests a rebind. executeBindings then re-reads the nickname,
 * re-registers its observer and writes the text. Bit 0x1 marks the nickname, 0x2 the view model
 * and 0x4 a full invalidate.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class FragmentProfileFeedBindingImpl extends FragmentProfileFeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 2 to 7; slots 0 and 1, the root and editorNameText, are not listed,
        // and mapBindings is asked for 8 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileHeader, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.img_editor_name, 4);
        sViewsWithIds.put(R.id.feedsRefresher, 5);
        sViewsWithIds.put(R.id.feedsRecycler, 6);
        sViewsWithIds.put(R.id.empty_layout, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the nickname LiveData; bindings[1] is
        // passed last and becomes editorNameText, the only child view with a binding expression.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.lorvavio.android.vaib.ui.NcwRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editorNameText.setTag(null);
        // Links root to this binding, then invalidateAll replaces the all-ones start value of
        // mDirtyFlags with 0x4 and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 38 is accepted; any other id returns false and changes nothing.
        if (38 == variableId) {
            setViewModel((com.lorvavio.android.vaib.ui.profile.ProfileFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.profile.ProfileFeedViewModel ViewModel) {
        // Sets bit 0x2, and because executeBindings tests 0x7, a new or null model always re-reads
        // and rewrites the nickname.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is 0 and marks bit 0x1; the LiveData argument is not read, because
     * executeBindings fetches the value again.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during the pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelNameGetValue = null;
        com.lorvavio.android.vaib.ui.profile.ProfileFeedViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;

        // Any of the three bits matches 0x7, so every pass does the same work; a null model or
        // null LiveData leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelName = viewModel.getNickname();
                }
                // Points slot 0 at the current model's nickname LiveData, or clears it when that
                // is null, so later nickname changes reach onChangeViewModelName.
                updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editorNameText, viewModelNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
