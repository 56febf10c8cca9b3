/*
 * Declares the binding type for the avatars-overview layout: three public views, four bindable
 * variables with abstract setters, and static methods that inflate a new view or wrap an existing
 * one. The plain inflate overloads fall through to the deprecated ones with the default binding
 * component, and both paths end in inflateInternal with this layout's resource. bind casts
 * whatever the library's bind returns for an existing view.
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

public abstract class LayoutAvatarsOverviewBinding extends ViewDataBinding {

    /**
     * The views are final and set once from the array the implementation's constructor maps.
     */
    @NonNull
    public final com.lorvavio.android.vaib.ui.NcwRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView actionView;
    // variables
    @Bindable
    protected Float mAlpha;
    /**
     * The variables are held boxed, so each may be null; the implementation unboxes the ones it
     * needs when binding.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    @Bindable
    protected Boolean mVisible;
    @Bindable
    protected java.lang.String mText;

    /**
     * _localFieldCount is the number of observable slots the implementation uses.
     */
    protected LayoutAvatarsOverviewBinding(java.lang.Object _bindingComponent
            , View _root
            , int _localFieldCount
            , com.lorvavio.android.vaib.ui.NcwRecyclerView recyclerView
            , android.widget.TextView titleView
            , android.widget.TextView actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.actionView = actionView;
    }

    @NonNull
    public static LayoutAvatarsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAvatarsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAvatarsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        return androidx.databinding.ViewDataBinding.<LayoutAvatarsOverviewBinding>inflateInternal(inflater, R.layout.layout_avatars_overview, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutAvatarsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
        // The null parent and false attachToRoot mean the caller must add the returned root view
        // itself.
        return androidx.databinding.ViewDataBinding.<LayoutAvatarsOverviewBinding>inflateInternal(inflater, R.layout.layout_avatars_overview, null, false, _bindingComponent);
    }

    public static LayoutAvatarsOverviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAvatarsOverviewBinding bind(@NonNull View view, @Nullable java.lang.Object _bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (LayoutAvatarsOverviewBinding) bind(_bindingComponent, view, R.layout.layout_avatars_overview);
    }

    /**
     * Each implemented setter stores its value, sets one dirty bit and schedules a rebind.
     */
    public abstract void setAlpha(@Nullable Float Alpha);

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    public abstract void setVisible(@Nullable Boolean Visible);

    public abstract void setText(@Nullable java.lang.String Text);
}
