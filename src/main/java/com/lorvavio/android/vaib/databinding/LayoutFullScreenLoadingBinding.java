/*
 * Declares the binding type for the full-screen loading layout, exposing its RelativeLayout root
 * and one nullable Boolean loading variable. The inflate and bind helpers go through
 * inflateInternal or the library's bind with this layout's resource, using the default binding
 * component unless one is given. The album-set binding sets the loading variable on this type when
 * the layout is included.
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

public abstract class LayoutFullScreenLoadingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    @Bindable
    protected java.lang.Boolean mLoading;

    /**
     * The root view is passed in from the implementation's mapped bindings array.
     */
    protected LayoutFullScreenLoadingBinding(java.lang.Object _bindingComponent
            , View _root
            , int _localFieldCount
            , android.widget.RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        // attachToRoot decides whether the inflated root is added to the given parent.
        return androidx.databinding.ViewDataBinding.<LayoutFullScreenLoadingBinding>inflateInternal(inflater, R.layout.layout_full_screen_loading, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutFullScreenLoadingBinding>inflateInternal(inflater, R.layout.layout_full_screen_loading, null, false, _bindingComponent);
    }

    public static LayoutFullScreenLoadingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFullScreenLoadingBinding bind(@NonNull View view, @Nullable java.lang.Object _bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (LayoutFullScreenLoadingBinding) bind(_bindingComponent, view, R.layout.layout_full_screen_loading);
    }

    /**
     * Takes a boxed Boolean, so callers may pass null, as the album-set binding does when its
     * LiveData has no value.
     */
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);
}
