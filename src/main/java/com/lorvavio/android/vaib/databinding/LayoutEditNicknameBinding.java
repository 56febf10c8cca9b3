/*
 * Declares the binding type for the nickname-editing layout: an input field, a hint text view and
 * a title text view, plus two bindable variables. The text variable is a MutableLiveData so that
 * edits can be written back into it, while the hint is a plain value. The static inflate and bind
 * methods resolve to inflateInternal or the library's bind with this layout's resource. They use
 * the default binding component when none is given.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

public abstract class LayoutEditNicknameBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView hintView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleView;
    // variables
    @Bindable
    protected com.lorvavio.android.vaib.utils.UiText mHint;
    /**
     * This holds the LiveData itself, not a string, because the implementation both observes it
     * and writes user input back into it.
     */
    @Bindable
    protected androidx.lifecycle.MutableLiveData<java.lang.String> mText;

    protected LayoutEditNicknameBinding(java.lang.Object _bindingComponent
            , View _root
            , int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText editText
            , com.google.android.material.textview.MaterialTextView hintView
            , com.google.android.material.textview.MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.hintView = hintView;
        this.titleView = titleView;
    }

    @NonNull
    public static LayoutEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutEditNicknameBinding>inflateInternal(inflater, R.layout.layout_edit_nickname, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
        // Inflates detached, so the caller attaches the root.
        return androidx.databinding.ViewDataBinding.<LayoutEditNicknameBinding>inflateInternal(inflater, R.layout.layout_edit_nickname, null, false, _bindingComponent);
    }

    public static LayoutEditNicknameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEditNicknameBinding bind(@NonNull View view, @Nullable java.lang.Object _bindingComponent) {
        // The cast assumes the view belongs to this layout.
        return (LayoutEditNicknameBinding) bind(_bindingComponent, view, R.layout.layout_edit_nickname);
    }

    /**
     * Replacing the LiveData changes which source the field reads from and writes to.
     */
    public abstract void setText(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Text);

    public abstract void setHint(@Nullable com.lorvavio.android.vaib.utils.UiText Hint);
}
