/*
 * Declares the typed handle for the create-post options bottom sheet: two option rows and one
 * bindable CreatePostOptionsViewModel. The static inflate and bind factories pass the
 * dialog_create_post_options_bottom_sheet layout to ViewDataBinding's inflateInternal or bind.
 * They use DataBindingUtil.getDefaultComponent() when no component is given. A subclass such as
 * DialogCreatePostOptionsBottomSheetBindingImpl supplies setViewModel and turns the view model's
 * LiveData into each row's enabled state and alpha.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.dialog.CreatePostOptionsViewModel;
import com.vaib.ai.R;

public abstract class DialogCreatePostOptionsBottomSheetBinding extends ViewDataBinding {

    /**
     * Replace it through setViewModel so the subclass marks its bindings dirty; the subclass reads
     * two LiveData values from it.
     */
    @Bindable
    protected CreatePostOptionsViewModel mViewModel;

    /**
     * Row the subclass enables and fades from the view model's getProcessing() LiveData.
     */
    @NonNull
    public final LinearLayoutCompat firstOptionLayout;

    /**
     * Row driven the same way from the getCompleted() LiveData.
     */
    @NonNull
    public final LinearLayoutCompat secondOptionLayout;

    /**
     * _localFieldCount is the number of observed values; the subclass passes 2, one for each
     * LiveData.
     */
    protected DialogCreatePostOptionsBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayoutCompat firstOptionLayout,
            LinearLayoutCompat secondOptionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
    }

    public abstract void setViewModel(@Nullable CreatePostOptionsViewModel viewModel);

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned root stays
     * detached.
     */
    @NonNull
    public static DialogCreatePostOptionsBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCreatePostOptionsBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding
                .<DialogCreatePostOptionsBottomSheetBinding>inflateInternal(inflater,
                        R.layout.dialog_create_post_options_bottom_sheet, root, attachToRoot,
                        component);
    }

    @NonNull
    public static DialogCreatePostOptionsBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCreatePostOptionsBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding
                .<DialogCreatePostOptionsBottomSheetBinding>inflateInternal(inflater,
                        R.layout.dialog_create_post_options_bottom_sheet, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout and casts the generic result of bind.
     */
    public static DialogCreatePostOptionsBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCreatePostOptionsBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogCreatePostOptionsBottomSheetBinding) bind(component, view,
                R.layout.dialog_create_post_options_bottom_sheet);
    }
}
