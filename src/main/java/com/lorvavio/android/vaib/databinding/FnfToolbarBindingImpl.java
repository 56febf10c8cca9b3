/*
 * Concrete binding for the toolbar layout with no variables and no observed fields, so it only
 * maps views and clears its dirty flags on each binding pass.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vaib.ai.R;

public class FnfToolbarBindingImpl extends FnfToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only imgAppName is found by ID, at slot 1; the root toolbar at slot 0 is found through its
   * layout tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imgAppName, 1);
  }

  public FnfToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FnfToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable values are tracked.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[0]
      );
    // Clears the root's binding tag after mapping.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Its single flag only marks a pass as pending until executeBindings clears it.
        mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change is reported as needing no rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable ID as accepted, though nothing is stored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so a pass only resets the flags, which makes
        // hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
