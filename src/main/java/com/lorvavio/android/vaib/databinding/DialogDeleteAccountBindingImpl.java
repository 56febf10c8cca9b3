/*
 * Concrete binding that keeps the checkbox, the delete button and a MutableLiveData<Boolean> in
 * step both ways. A new LiveData, or a change in its value, sets dirty bit 0x1. A binding pass
 * then reads the value, treating a null LiveData or a null value as false, checks the box to
 * match, enables the delete button and sets its alpha to 1.0 or 0.7. Bit 0x2, set by
 * invalidateAll, installs checkedChangeListener, which writes each user toggle back into the
 * LiveData. The setters and executeBindings share mDirtyFlags under this object's monitor.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.vaib.ai.R;

public class DialogDeleteAccountBindingImpl extends DialogDeleteAccountBinding {
  /**
   * A null value means the layout has no included sub-layouts to bind.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the IDs of views that have no binding expression to slots in the bindings array; slots 0
   * to 2 (root card, checkbox, delete button) are found through their layout tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvMessage, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
  }

  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  public DialogDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indices 0 to 5, match the three tagged views plus the three ID-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves local field id 0 for observing checkedState.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (android.widget.CheckBox) bindings[1]
      , (com.google.android.material.textview.MaterialTextView) bindings[4]
      , (com.google.android.material.textview.MaterialTextView) bindings[3]
      );
    // Clears the binding tags once the views have been found, so the views keep no leftover layout
    // tags.
    this.btnDelete.setTag(null);
    this.checkBox.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flags to 0x2, replacing the all-ones starting value, so the first pass both
    // installs the listener and, because 0x2 lies inside mask 0x3, applies the initial checked
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing loses any pending 0x1 bit, but 0x2 alone still triggers the
        // state block in executeBindings.
        mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it now.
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
    // Returns false for any ID other than checkedState, so callers can tell the variable does not
    // belong to this layout; a value that is not a MutableLiveData fails the cast.
    boolean variableSet = true;
    // 7 is the variable id of checkedState
    if (7 == variableId) {
      setCheckedState((MutableLiveData<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckedState(@Nullable MutableLiveData<Boolean> CheckedState) {
    // Moves observation in local field slot 0 to the new LiveData, so later value changes arrive
    // through onFieldChange.
    updateLiveDataRegistration(0, CheckedState);
    this.mCheckedState = CheckedState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding's own bindable property 7; the views change only after
    // the rebind below.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (checkedState) is observed; returning false for others means no rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 stands for a change to the LiveData's value; marking 0x1 and returning true makes
   * the base class request a rebind.
   */
  private boolean onLiveDataChanged(MutableLiveData<Boolean> CheckedState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags while holding the lock, so changes made during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<Boolean> checkedState = mCheckedState;
    boolean checkedStateGetValue = false;
    float checkedStateGetValueBtnDeleteAndroidAttrAlphaCheckedStateGetValueFloat10Float07 = 0f;

    // Mask 0x3 covers both the variable bit and the listeners bit, so the state is applied after
    // setCheckedState, after a value change, and after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {



            // read checkedState.getValue()
            checkedStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(checkedState != null ? checkedState.getValue() : null);
        if((dirtyFlags & 0x3L) != 0) {
            if(checkedStateGetValue) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read (checkedState.getValue()) ? (1.0f) : (0.7f)
        checkedStateGetValueBtnDeleteAndroidAttrAlphaCheckedStateGetValueFloat10Float07 = ((checkedStateGetValue) ? (1.0f) : (0.7f));
    }
    // Example: a null LiveData or a null value gives false, so the delete button is disabled at
    // alpha 0.7 and the box is unchecked; true enables the button at alpha 1.0.
    if ((dirtyFlags & 0x3L) != 0) {

        // View.setAlpha exists only from API level 11, so older builds keep the button enabled or
        // disabled with no fade.
        if (getBuildSdkInt() >= 11) {
            this.btnDelete.setAlpha(checkedStateGetValueBtnDeleteAndroidAttrAlphaCheckedStateGetValueFloat10Float07);
        }
        this.btnDelete.setEnabled(checkedStateGetValue);
        // When the listener has just written the user's choice back, this sets the same value
        // again, so the box raises no new change.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedStateGetValue);
    }
    // Bit 0x2 is set only by invalidateAll, so the listener is installed on the first pass and
    // again after each full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {

        // Installs no plain change listener, only the inverse-binding listener, so every toggle of
        // the box calls checkedChangeListener.onChange.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedChangeListener);
    }
  }
  /**
   * Pushes the box's new state into whichever LiveData is current; with no LiveData set, the
   * toggle is not stored anywhere.
   */
  private androidx.databinding.InverseBindingListener checkedChangeListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of checkedState.getValue()
          boolean val = checkBox.isChecked();
          // is checkedState != null
          boolean checkedStateJavaLangObjectNull = false;
          androidx.lifecycle.MutableLiveData<Boolean> checkedState = mCheckedState;



          checkedStateJavaLangObjectNull = (checkedState) != (null);
          if (checkedStateJavaLangObjectNull) {




              // Writing the value marks 0x1 through onLiveDataChanged, and the rebind then moves
              // the delete button's enabled state and alpha to follow the box.
              checkedState.setValue(((boolean) (val)));
          }
      }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): checkedState
      flag 1 (0x2L): listeners
      flag 2 (0x4L): checkedState.getValue() is false
      flag 3 (0x8L): checkedState.getValue() is true
    flag mapping end*/
}
