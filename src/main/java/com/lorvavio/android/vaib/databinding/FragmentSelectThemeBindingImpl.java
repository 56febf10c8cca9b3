/*
 * Connects the select-theme screen's views to an UploadPhotosViewModel. The view model's canSubmit
 * and themeCount LiveData values, and its minThemes value, are shown in four views. A setter or a
 * LiveData change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes the
 * bits and redoes only the reads and view writes that those bits cover. The LiveData slots used in
 * executeBindings (0 and 1) are the ids that onFieldChange switches on.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

public class FragmentSelectThemeBindingImpl extends FragmentSelectThemeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found only by id take slots 5 to 7 of the bindings array. Slots 0 to 4 are the
        // tagged root and text views that the constructor casts.
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.skip_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 8 slots, so every index used by the private
        // constructor must stay below 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers slot 0 (canSubmit) and slot 1 (themeCount), matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.lorvavio.android.vaib.ui.NcwRecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.lorvavio.android.vaib.widget.ToolBarTitleView) bindings[5]
            );
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.themeLabel.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with flag 0x8 alone. Every mask in
        // executeBindings includes 0x8, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 38 is accepted. Any other id changes nothing and returns false.
        if (38 == variableId) {
            setViewModel((com.lorvavio.android.vaib.create.UploadPhotosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavio.android.vaib.create.UploadPhotosViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is inside the 0xd, 0xe and 0xc masks, so a new view model refreshes all
            // three outputs and re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is canSubmit and 1 is
        // themeCount. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSubmit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelThemeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelThemeCount, int fieldId) {
        // Only fieldId 0 sets the bit. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean positiveViewModelCanSubmitGetValue = false;
        java.lang.String descAndroidStringInputThemeViewMinThemes = null;
        java.lang.String descAndroidStringSettingsChooseDenominatorViewMinThemes = null;
        com.lorvavio.android.vaib.create.UploadPhotosViewModel viewModel = this.viewModel;
        java.lang.String viewModelThemeCountBindingAdapterIntoString = null;

        // Each mask chooses which reads to redo: 0xd is canSubmit plus view model plus invalidate,
        // 0xe is themeCount plus the same two, and 0xc is only view model plus invalidate. For
        // example, if only themeCount fires, dirtyFlags is 0x2. Then 0x2 & 0xd and 0x2 & 0xc are
        // both 0, so only the count is read again and only actionText is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSubmit = null;
                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                // Registering even a null LiveData replaces what slot 0 observed before, so a
                // previous view model's canSubmit stops causing rebinds.
                updateLiveDataRegistration(0, viewModelCanSubmit);

                // read viewModel.canSubmit.getValue()
                positiveViewModelCanSubmitGetValue = safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelThemeCount = null;
                if (viewModel != null) {
                    // read viewModel.themeCount
                    viewModelThemeCount = viewModel.getThemeCount();
                }
                updateLiveDataRegistration(1, viewModelThemeCount);

                java.lang.Integer viewModelThemeCountGetValue = null;
                if (viewModelThemeCount != null) {
                    // read viewModel.themeCount.getValue()
                    viewModelThemeCountGetValue = viewModelThemeCount.getValue();
                }
                // A null count leaves the string null, so actionText receives null rather than the
                // word null.
                if (viewModelThemeCountGetValue != null) {
                    viewModelThemeCountBindingAdapterIntoString = viewModelThemeCountGetValue.toString();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // minThemes is a plain value, not LiveData, so it is read again only on a view
                // model change or invalidateAll. With no view model it stays 0, and both formatted
                // strings get 0.
                int viewModelMinThemes = 0;
                if (viewModel != null) {
                    // read viewModel.minThemes
                    viewModelMinThemes = viewModel.getMinThemes();
                }

                descAndroidStringSettingsChooseDenominatorViewMinThemes = titleText.getResources().getString(R.string.select_theme_denominator, java.lang.Integer.valueOf(viewModelMinThemes));
                descAndroidStringInputThemeViewMinThemes = descriptionText.getResources().getString(R.string.select_theme_desc, java.lang.Integer.valueOf(viewModelMinThemes));
            }
        }
        // Views are written only after all reads are done, each under the same mask as the read
        // that produced its value.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelThemeCountBindingAdapterIntoString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, descAndroidStringSettingsChooseDenominatorViewMinThemes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descAndroidStringInputThemeViewMinThemes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.themeLabel.setEnabled(positiveViewModelCanSubmitGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canSubmit
        flag 1 (0x2L): viewModel.themeCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
