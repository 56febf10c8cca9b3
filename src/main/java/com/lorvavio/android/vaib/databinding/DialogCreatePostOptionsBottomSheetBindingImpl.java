/*
 * Concrete binding that turns two boolean LiveData of CreatePostOptionsViewModel into the enabled
 * state and alpha of the two option rows. Setting the view model or a LiveData change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads and re-observes only the LiveData whose mask matches, and writes only the
 * matching rows. The first row follows getProcessing() and the second follows getCompleted().
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.dialog.CreatePostOptionsViewModel;

public class DialogCreatePostOptionsBottomSheetBindingImpl extends
        DialogCreatePostOptionsBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * Bits: 0x1 first LiveData changed, 0x2 second changed, 0x4 view model set, 0x8 full
     * invalidation. The starting value -1 is replaced with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogCreatePostOptionsBottomSheetBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogCreatePostOptionsBottomSheetBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 0 is the root and slots 1 and 2 are the two rows; local field count 2 covers the
        // two observed LiveData.
        super(bindingComponent, root, 2
                , (LinearLayoutCompat) bindings[1]
                , (LinearLayoutCompat) bindings[2]
        );
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in both row masks, 0xd and 0xe, so a full invalidation rewrites both rows.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 38: viewModel
        if (38 == variableId) {
            setViewModel((CreatePostOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is also in both row masks, so a new view model re-reads and re-observes both
     * LiveData.
     */
    @Override
    public void setViewModel(@Nullable CreatePostOptionsViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Slot 0 is the first LiveData and slot 1 the second, matching the updateLiveDataRegistration
     * calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirst((LiveData<Boolean>) object,
                        fieldId);
            case 1:
                return onChangeViewModelSecond(
                        (LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFirst(
            LiveData<Boolean> ViewModelFirst, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecond(
            LiveData<Boolean> ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CreatePostOptionsViewModel viewModel = mViewModel;
        boolean firstEnabled = false;
        float secondAlpha;
        boolean secondEnabled;
        float firstAlpha;
        // Any of the four bits starts the read phase, and each half runs only when its own mask
        // matches. The other half keeps placeholder values, which are never written because the
        // apply blocks test the same masks.
        if ((dirtyFlags & 0xfL) != 0) {
            long firstDirtyFlags = dirtyFlags & 0xdL;
            secondAlpha = 1.0f;
            if (firstDirtyFlags != 0) {
                LiveData<Boolean> viewModelFirst = null;
                if (viewModel != null) {
                    // read viewModel.first
                    viewModelFirst = viewModel.getProcessing();
                }
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or clears it when there is no view model.
                updateLiveDataRegistration(0, viewModelFirst);
                // safeUnbox turns a null LiveData or null value into false, so the row is disabled
                // and drawn at 0.4 until the value becomes true.
                firstEnabled = safeUnbox(viewModelFirst != null ? viewModelFirst.getValue() : null);
                if (firstDirtyFlags != 0) {
                    dirtyFlags |= firstEnabled ? 0x80L : 0x40L;
                }
                // disabled options are drawn faded
                firstAlpha = firstEnabled ? 1.0f : 0.4f;
            } else {
                firstEnabled = false;
                firstAlpha = 0.0f;
            }
            // Example: with only bit 0x2 set, 0x2 & 0xd = 0, so the first row is neither read nor
            // written. Meanwhile 0x2 & 0xe = 0x2 reads getCompleted(), and a false value yields
            // enabled false and alpha 0.4.
            long secondDirtyFlags = dirtyFlags & 0xeL;
            if (secondDirtyFlags != 0) {
                LiveData<Boolean> viewModelSecond = null;
                if (viewModel != null) {
                    // read viewModel.second
                    viewModelSecond = viewModel.getCompleted();
                }
                updateLiveDataRegistration(1, viewModelSecond);
                secondEnabled = safeUnbox(viewModelSecond != null ? viewModelSecond.getValue() : null);
                if (secondDirtyFlags != 0) {
                    dirtyFlags |= secondEnabled ? 0x20L : 0x10L;
                }
                if (!secondEnabled) {
                    secondAlpha = 0.4f;
                }
            } else {
                secondEnabled = false;
                secondAlpha = 0.0f;
            }
        } else {
            secondEnabled = false;
            firstAlpha = 0.0f;
            secondAlpha = 0.0f;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // View.setAlpha exists only from API level 11.
            if (getBuildSdkInt() >= 11) {
                this.firstOptionLayout.setAlpha(firstAlpha);
            }
            this.firstOptionLayout.setEnabled(firstEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.secondOptionLayout.setAlpha(secondAlpha);
            }
            this.secondOptionLayout.setEnabled(secondEnabled);
        }
    }
}
