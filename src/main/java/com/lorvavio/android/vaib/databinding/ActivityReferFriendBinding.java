/*
 * Declares the typed handle for the refer-a-friend screen. It holds final references to the app
 * bar, search view, refresh layout, title, collapsing toolbar and loading frame, plus the bindings
 * of two included layouts. It also holds two bindable variables, a ReferFriendViewModel and a
 * click listener. The static inflate and bind factories hand the activity_refer_friend layout to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil.getDefaultComponent() when no
 * component is given. A concrete subclass such as ActivityReferFriendBindingImpl supplies
 * setViewModel and the rebinding work.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.referral.ReferFriendViewModel;
import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vaib.ai.R;

public abstract class ActivityReferFriendBinding extends ViewDataBinding {

    /**
     * Current view model, which the subclass reads on each rebind and passes to the included
     * layouts; replace it through setViewModel so the change is marked dirty and a rebind is
     * requested.
     */
    @Bindable
    protected ReferFriendViewModel mViewModel;
    /**
     * Click handler that the subclass forwards to the collapsing-toolbar include when it rebinds.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SearchView searchView;

    /**
     * Binding object for the included contact-list layout, not a plain view.
     */
    @NonNull
    public final LayoutReferFriendContactListBinding contactListBinding;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final LayoutReferFriendStatusBoardBinding statusBoardBinding;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ToolBarTitleView titleView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 2,
     * for the status board binding and the search-query LiveData. Views arrive already resolved
     * and are assigned once.
     */
    protected ActivityReferFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, SearchView searchView,
            LayoutReferFriendContactListBinding contactListBinding, FrameLayout loadingFrame,
            LayoutReferFriendStatusBoardBinding statusBoardBinding,
            SmartRefreshLayout swipeRefreshLayout, ToolBarTitleView titleView,
            CollapsingToolbarLayout collapsingToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.searchView = searchView;
        this.contactListBinding = contactListBinding;
        this.loadingFrame = loadingFrame;
        this.statusBoardBinding = statusBoardBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
        this.collapsingToolbar = collapsingToolbar;
    }

    public abstract void setViewModel(@Nullable ReferFriendViewModel viewModel);

    /**
     * With attachToRoot true the inflated root is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityReferFriendBinding>inflateInternal(inflater, R.layout.activity_refer_friend, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and must be added to a container
     * by the caller.
     */
    @NonNull
    public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityReferFriendBinding>inflateInternal(inflater, R.layout.activity_refer_friend, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_refer_friend and casts the generic result of
     * bind to this type.
     */
    public static ActivityReferFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReferFriendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReferFriendBinding)bind(component, view, R.layout.activity_refer_friend);
    }
}
