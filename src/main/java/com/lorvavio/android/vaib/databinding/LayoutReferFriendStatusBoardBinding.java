/*
 * Declares the data-binding handle for the referral status board layout, holding typed references
 * to its button, list, root container and two text views, plus the bindable view model. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding and cast the
 * result to this type. The concrete subclass supplies setViewModel and performs the view updates.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.referral.ReferFriendViewModel;
import com.lorvavio.android.vaib.ui.NcwRecyclerView;
import com.vaib.ai.R;

public abstract class LayoutReferFriendStatusBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final NcwRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView tvCount;

  /**
   * Written by setViewModel and read by the subclass when it refreshes the views; null is accepted
   * and leaves the views with default values.
   */
  @Bindable
  protected ReferFriendViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable slots to allocate for change tracking.
   */
  protected LayoutReferFriendStatusBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, NcwRecyclerView recyclerView,
      ConstraintLayout rootLayout, TextView statusLabel, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.statusLabel = statusLabel;
    this.tvCount = tvCount;
  }

  public abstract void setViewModel(@Nullable ReferFriendViewModel viewModel);

  @NonNull
  public static LayoutReferFriendStatusBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferFriendStatusBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class; any other mapping would
    // throw ClassCastException.
    return (LayoutReferFriendStatusBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_refer_friend__status_board, null, false, component);
  }

  @NonNull
  public static LayoutReferFriendStatusBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through to the inflater, unlike the view-binding classes
    // that attach the view themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferFriendStatusBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutReferFriendStatusBoardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_refer_friend__status_board, root, attachToRoot, component);
  }

  public static LayoutReferFriendStatusBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReferFriendStatusBoardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (LayoutReferFriendStatusBoardBinding) ViewDataBinding.bind(component, view, R.layout.layout_refer_friend__status_board);
  }
}
