/*
 * Declares the typed handle for the view_pick_guide_instruction layout. It holds the title text
 * view and a bindable Boolean, mCorrect, which a concrete subclass applies to the views through
 * setCorrect. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass the layout resource to ViewDataBinding's
 * inflateInternal or bind, which build the binding for that layout.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

public abstract class ViewPickGuideInstructionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  /**
   * Null is allowed here. ViewPickGuideInstructionBindingImpl unboxes it with safeUnbox, so null
   * gives the same icon as false.
   */
  @Bindable
  protected Boolean mCorrect;

  protected ViewPickGuideInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind rather than changing
   * any view directly.
   */
  public abstract void setCorrect(@Nullable Boolean correct);

  @NonNull
  public static ViewPickGuideInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPickGuideInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPickGuideInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPickGuideInstructionBinding>inflateInternal(inflater, R.layout.view_pick_guide_instruction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPickGuideInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPickGuideInstructionBinding>inflateInternal(inflater, R.layout.view_pick_guide_instruction, null, false, component);
  }

  public static ViewPickGuideInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPickGuideInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID passed here tells the library which binding to create for the given view.
    return (ViewPickGuideInstructionBinding)bind(component, view, R.layout.view_pick_guide_instruction);
  }
}
