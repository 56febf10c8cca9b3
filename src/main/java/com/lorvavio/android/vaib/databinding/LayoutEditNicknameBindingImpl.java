/*
 * Two-way binds editText to the mText MutableLiveData and shows an optional hint. Value changes in
 * mText arrive through observable slot 0 and set bit 0x1, after which executeBindings copies the
 * current string into the field. User edits go the other way through textWatcher, which writes the
 * field's string back into mText. The watcher is attached only on full invalidation. hintView is
 * filled from mHint and hidden when mHint is null.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vaib.ai.R;

import app.extension.ViewExtensionsKt;

public class LayoutEditNicknameBindingImpl extends LayoutEditNicknameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleView is found by this id at index 3 instead of by a binding tag.
        sViewsWithIds.put(R.id.tvInputHint, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in editText. It reads the field's string and sets it on
        // whichever MutableLiveData is current, and does nothing when mText is null.
        @Override
        public void onChange() {
            // Inverse of mText.getValue()
            //         is mText.setValue((java.lang.String) callbackArg_0)
            java.lang.String mTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // mText
            androidx.lifecycle.MutableLiveData<java.lang.String> mText = LayoutEditNicknameBindingImpl.this.mText;
            // mText != null
            boolean mTextJavaLangObjectNull = false;

            mTextJavaLangObjectNull = (mText) != (null);
            if (mTextJavaLangObjectNull) {

                mText.setValue(((java.lang.String) mTextGetValue));
            }
        }
    };
    /**
     * Bits are 0x1 for the text LiveData being set or its value changing, 0x2 for the hint and 0x4
     * for full invalidation.
     */
    private long dirtyFlags = -1L;

    public LayoutEditNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutEditNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for mText.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
        );
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in every mask below, and it is the only bit that attaches textWatcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setHint((com.lorvavio.android.vaib.utils.UiText) variable);
        } else if (9 == variableId) {
            setText((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Text) {
        // Registering before the assignment drops the observer on the old LiveData and observes
        // the new one; a null argument only unregisters slot 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) Text);
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable com.lorvavio.android.vaib.utils.UiText Hint) {
        this.mHint = Hint;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> mText, int fieldId) {
        // This shares bit 0x1 with setText, so a new value and a new LiveData are handled the same
        // way.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvavio.android.vaib.utils.UiText mHint = this.mHint;
        androidx.lifecycle.MutableLiveData<java.lang.String> mText = this.mText;
        java.lang.String mTextGetValue = null;
        boolean mHintJavaLangObjectNull = false;

        // For example, setHint(null) sets 0x2. Since 0x2 & 0x6 is nonzero, the flag becomes false
        // and hintView is hidden; since 0x2 & 0x5 is 0, the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            mHintJavaLangObjectNull = (mHint) != (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null LiveData or a null value leaves mTextGetValue null, and that null is passed
            // on to editText.
            if (mText != null) {
                // read mText.getValue()
                mTextGetValue = mText.getValue();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, mTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change InverseBindingListener is supplied. Attaching it once is
            // enough, because it reads the current mText when it fires, not when it is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.lorvavio.android.vaib.utils.BindingUtilsKt.setUiText(this.hintView, mHint);
            // Visibility depends only on whether mHint is null, not on the text it produces.
            ViewExtensionsKt.setVisibleOrGone(this.hintView, mHintJavaLangObjectNull);
        }
    }
}
