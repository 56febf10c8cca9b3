/*
 * Binds the edit-profile screen to an EditProfileViewModel and an avatar source, and forwards the
 * nickname input and hint to an included nickname layout. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the LiveData whose bits are set, re-registers observers on them, and pushes values to
 * the save button, avatar, nickname and account views. The included binding shares this binding's
 * lifecycle owner, pending-state check and invalidation, and is executed last in each pass.
 */
package com.lorvavio.android.vaib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.settings.ProgressBindingsKt;
import app.settings.ProgressState;

import com.lorvavio.android.vaib.http.response.SocialAccountType;
import com.lorvavio.android.vaib.ui.profile.EditProfileViewModel;
import com.lorvavio.android.vaib.utils.BindingUtilsKt;
import com.lorvavio.android.vaib.utils.UiText;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.vaib.ai.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Describes the one include: the view at index 1 holds layout_edit_nickname, and its binding
    // is stored at index 6 of the 15-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
            new String[] {"layout_edit_nickname"},
            new int[] {6},
            new int[] {R.layout.layout_edit_nickname});
    // Views found by resource id rather than by binding tag take slots 7 to 14, after the tagged
    // views and the include in slots 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 7);
    sViewsWithIds.put(R.id.guidelineEnd, 8);
    sViewsWithIds.put(R.id.tvChangeAvatar, 9);
    sViewsWithIds.put(R.id.divider0, 10);
    sViewsWithIds.put(R.id.tvLabelNickname, 11);
    sViewsWithIds.put(R.id.divider1, 12);
    sViewsWithIds.put(R.id.tvLabelAccount, 13);
    sViewsWithIds.put(R.id.btnDeleteAccount, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final android.widget.ScrollView mboundView01;
  // variables
  // Dirty flags: 0x1-0x100 local fields 0-8 (view model LiveData and the nickname layout),
  // 0x200 viewModel, 0x400 avatarSrc, 0x800 invalidate all, 0x1000/0x2000 save disabled/enabled.
  private long mDirtyFlags = -1L;

  public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the view tree once and fills a 15-element array using sIncludes and
      // sViewsWithIds; the private constructor then reads that array by index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 9 is the number of observed local fields, matching cases 0 to 8 in onFieldChange and dirty
      // bits 0x1 to 0x100.
      super(bindingComponent, root, 9
      , (com.google.android.material.textview.MaterialTextView) bindings[14]
      , (com.google.android.material.textview.MaterialTextView) bindings[3]
      , (android.view.View) bindings[10]
      , (android.view.View) bindings[12]
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (androidx.constraintlayout.widget.Guideline) bindings[7]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
      , (com.lorvavio.android.vaib.databinding.LayoutEditNicknameBinding) bindings[6]
      , (com.google.android.material.textview.MaterialTextView) bindings[9]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    // Clearing the tags after mapping removes the binding markers from the bound views; setRootTag
    // then records this binding on the root.
    this.btnSave.setTag(null);
    this.ivAvatar.setTag(null);
    // Ties the included nickname binding to this one; its state is also checked in
    // hasPendingBindings, and it is run from executeBindings.
    setContainedBinding(this.layoutNickname);
    this.mboundView01 = (android.widget.ScrollView) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvNickname.setTag(null);
    this.tvSocialAccount.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so every view gets its initial values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: 0x800 is part of every mask in executeBindings, so this one bit
        // makes the next pass rebuild every view and re-register every LiveData.
        mDirtyFlags = 0x800L;
    }
    // The nested binding keeps its own flags, so it must be invalidated separately.
    layoutNickname.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock, since the nested binding guards its own flags.
    if (layoutNickname.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 38 is the same id that setViewModel reports through notifyPropertyChanged, and 11 the one
    // that setAvatarSrc reports; any other id returns false, so the caller knows the variable does
    // not belong here.
    if (38 == variableId) {
      setViewModel((com.lorvavio.android.vaib.ui.profile.EditProfileViewModel) variable);
    }
    else if (11 == variableId) {
      setAvatarSrc((com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorvavio.android.vaib.ui.profile.EditProfileViewModel Variable) {
    this.mViewModel = Variable;
    synchronized(this) {
        // 0x200 is in every view model mask, so a new view model makes the next pass read all its
        // LiveData and move each observer registration from the old model to the new one.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setAvatarSrc(@Nullable com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc Variable) {
    this.mAvatarSrc = Variable;
    synchronized(this) {
        // 0x400 appears only in the avatar mask 0xe80, so a new source reloads the avatar and
        // nothing else.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed slot to a handler that only sets that slot's dirty bit, 1 shifted left by
    // the slot number; slot 5, for example, sets 0x20. Unknown slots return false and cause no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onNicknameTextChanged((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.UiText>) object, fieldId);
      case 1 :
        return onNicknameLayoutChanged((com.lorvavio.android.vaib.databinding.LayoutEditNicknameBinding) object, fieldId);
      case 2 :
        return onSaveEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onAccountNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onNicknameInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onUserChanged((androidx.lifecycle.LiveData<ProgressState>) object, fieldId);
      case 6 :
        return onSocialLabelChanged((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.UiText>) object, fieldId);
      case 7 :
        return onAvatarRequestChanged((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.coil.CoilRequestSrc>) object, fieldId);
      case 8 :
        return onSocialTypeChanged((androidx.lifecycle.LiveData<com.lorvavio.android.vaib.http.response.SocialAccountType>) object, fieldId);
    }
    return false;
  }
  private boolean onNicknameTextChanged(androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.UiText> LiveData, int fieldId) {
    // fieldId 0 means the observed object as a whole changed; any other property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onNicknameLayoutChanged(com.lorvavio.android.vaib.databinding.LayoutEditNicknameBinding LayoutEditNicknameBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onSaveEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onAccountNameChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onNicknameInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> MutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onUserChanged(androidx.lifecycle.LiveData<ProgressState> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onSocialLabelChanged(androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.UiText> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onAvatarRequestChanged(androidx.lifecycle.LiveData<com.lorvavio.android.vaib.utils.coil.CoilRequestSrc> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onSocialTypeChanged(androidx.lifecycle.LiveData<com.lorvavio.android.vaib.http.response.SocialAccountType> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits and
      // cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelAccountNameValue = null;
    // Read once into locals, so a setter called during the pass cannot mix two view models in one
    // bind; the setter's dirty bit triggers the next pass.
    EditProfileViewModel viewModel = mViewModel;
    UiText viewModelNicknameTextValue = null;
    ProgressState viewModelUserValue = null;
    MutableLiveData<String> viewModelNicknameInput = null;
    String viewModelNicknameInputValue = null;
    CoilDrawableSrc avatarSrc = mAvatarSrc;
    SocialAccountType viewModelSocialTypeValue = null;
    CoilRequestSrc viewModelAvatarRequestValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabled = false;
    float androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabledBtnSave = 0f;
    int socialTypeGetIconId = 0;
    UiText viewModelSocialLabelValue = null;

    // 0xffd is every bit up to 0x800 except 0x2, so a change reported only by the nickname layout
    // skips all the view model reads below.
    if ((dirtyFlags & 0xffdL) != 0) {
        // Each block pairs one LiveData bit with 0x200 and 0x800. When only the nickname text
        // changes, dirtyFlags is 0x1, so only this block and the tvNickname text update below run,
        // and every other view is left as it is.
        if ((dirtyFlags & 0xa01L) != 0) {
            LiveData<UiText> viewModelNicknameText = null;
            if (viewModel != null) {
                // read viewModel.nicknameText
                viewModelNicknameText = viewModel.getSocialLoginText();
            }
            // Registering a null LiveData, as happens when the view model is null, drops the old
            // observer, and the value then stays null.
            updateLiveDataRegistration(0, viewModelNicknameText);
            if (viewModelNicknameText != null) {
                // read viewModel.nicknameText.getValue()
                viewModelNicknameTextValue = viewModelNicknameText.getValue();
            }
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            LiveData<Boolean> viewModelSaveEnabled = null;
            if (viewModel != null) {
                // read viewModel.saveEnabled
                viewModelSaveEnabled = viewModel.getCanSubmit();
            }
            updateLiveDataRegistration(2, viewModelSaveEnabled);
            Boolean viewModelSaveEnabledValue = null;
            if (viewModelSaveEnabled != null) {
                // read viewModel.saveEnabled.getValue()
                viewModelSaveEnabledValue = viewModelSaveEnabled.getValue();
            }
            // safeUnbox turns a null Boolean into false, so until the LiveData has a value the
            // button is disabled and drawn at 0.6 alpha.
            androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabled = ViewDataBinding.safeUnbox(viewModelSaveEnabledValue);
            if ((dirtyFlags & 0xa04L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // the save button is dimmed while disabled
            androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabledBtnSave = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabled) ? (1.0f) : (0.6f));
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            LiveData<String> viewModelAccountName = null;
            if (viewModel != null) {
                // read viewModel.accountName
                viewModelAccountName = viewModel.getAccount();
            }
            updateLiveDataRegistration(3, viewModelAccountName);
            if (viewModelAccountName != null) {
                // read viewModel.accountName.getValue()
                viewModelAccountNameValue = viewModelAccountName.getValue();
            }
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            if (viewModel != null) {
                // read viewModel.nicknameInput
                viewModelNicknameInput = viewModel.getNicknameInput();
            }
            updateLiveDataRegistration(4, viewModelNicknameInput);
            if (viewModelNicknameInput != null) {
                // read viewModel.nicknameInput.getValue()
                viewModelNicknameInputValue = viewModelNicknameInput.getValue();
            }
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            LiveData<ProgressState> viewModelUser = null;
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.getProgressState();
            }
            updateLiveDataRegistration(5, viewModelUser);
            if (viewModelUser != null) {
                // read viewModel.user.getValue()
                viewModelUserValue = viewModelUser.getValue();
            }
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            LiveData<UiText> viewModelSocialLabel = null;
            if (viewModel != null) {
                // read viewModel.socialLabel
                viewModelSocialLabel = viewModel.getHintText();
            }
            updateLiveDataRegistration(6, viewModelSocialLabel);
            if (viewModelSocialLabel != null) {
                // read viewModel.socialLabel.getValue()
                viewModelSocialLabelValue = viewModelSocialLabel.getValue();
            }
        }
        // 0xe80 adds 0x400, so the avatar is rebound when either the view model's request or
        // avatarSrc changes.
        if ((dirtyFlags & 0xe80L) != 0) {
            LiveData<CoilRequestSrc> viewModelAvatarRequest = null;
            if (viewModel != null) {
                // read viewModel.avatarRequest
                viewModelAvatarRequest = viewModel.getPictureRequest();
            }
            updateLiveDataRegistration(7, viewModelAvatarRequest);
            if (viewModelAvatarRequest != null) {
                // read viewModel.avatarRequest.getValue()
                viewModelAvatarRequestValue = viewModelAvatarRequest.getValue();
            }
        }
        // Without a social type the icon id stays 0, and 0 is what gets passed to setDrawables.
        if ((dirtyFlags & 0xb00L) != 0) {
            LiveData<SocialAccountType> viewModelSocialType = null;
            if (viewModel != null) {
                // read viewModel.socialType
                viewModelSocialType = viewModel.getSocialAccountType();
            }
            updateLiveDataRegistration(8, viewModelSocialType);
            if (viewModelSocialType != null) {
                // read viewModel.socialType.getValue()
                viewModelSocialTypeValue = viewModelSocialType.getValue();
            }
            if (viewModelSocialTypeValue != null) {
                // read viewModel.socialType.getValue().getIconId()
                socialTypeGetIconId = viewModelSocialTypeValue.getIconId();
            }
        }
    }
    // The view updates below use the same masks as the reads above, so each view is touched only
    // when an input it depends on was dirty.
    if ((dirtyFlags & 0xa20L) != 0) {
        ProgressBindingsKt.setProgressState(this.btnSave, viewModelUserValue);
    }
    // Alpha and enabled both come from the same unboxed flag, so the dimming always matches
    // whether the button can be clicked.
    if ((dirtyFlags & 0xa04L) != 0) {
        if(getBuildSdkInt() >= 11) {
            this.btnSave.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabledBtnSave);
        }
        this.btnSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabled);
    }
    if ((dirtyFlags & 0xe80L) != 0) {
        BindingUtilsKt.bindCoil(this.ivAvatar, viewModelAvatarRequestValue, avatarSrc, avatarSrc, avatarSrc, null, null, null, null);
    }
    if ((dirtyFlags & 0xa10L) != 0) {
        // Passes the MutableLiveData itself, not its current value, to the included layout.
        this.layoutNickname.setText(viewModelNicknameInput);
    }
    if ((dirtyFlags & 0xa40L) != 0) {
        // Unlike setText, the hint gets the LiveData's current value, so it changes only when bit
        // 0x40 triggers another pass.
        this.layoutNickname.setHint(viewModelSocialLabelValue);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
        BindingUtilsKt.setUiText(this.tvNickname, viewModelNicknameTextValue);
    }
    if ((dirtyFlags & 0xb00L) != 0) {
        BindingUtilsKt.setDrawables(this.tvNickname, socialTypeGetIconId, 0, 0, 0);
    }
    if ((dirtyFlags & 0xa08L) != 0) {
        TextViewBindingAdapter.setText(this.tvSocialAccount, viewModelAccountNameValue);
    }
    // Runs last so the included layout binds with the text and hint set above in this same pass.
    executeBindingsOn(layoutNickname);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout observes LiveData too, so it needs the same lifecycle owner to receive
    // updates.
    layoutNickname.setLifecycleOwner(lifecycleOwner);
  }
}
