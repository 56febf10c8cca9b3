/*
 * Builds navigation actions out of the album set screen. Each static factory returns an action
 * object that keeps its arguments in a HashMap and reports a navigation-graph action id.
 * NavController.navigate uses getActionId to pick the destination and getArguments to get the
 * Bundle that the destination then parses. The landing action writes the same avatarOrder and
 * initMiniAlbumId keys that AlbumLandingFragmentArgs.fromBundle requires, so the key strings in
 * both files must match. Equality and hashing cover the action id as well as the argument values.
 */
package com.lorvavio.android.vaib.album;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorvavio.android.vaib.create.EntryChannel;
import com.lorvavio.android.vaib.http.response.AvatarOrder;
import com.vaib.ai.R;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class AlbumSetFragmentDirections {
  /**
   * Action: {@link com.vaib.ai.R.id#action_albumSetFragment_to_avatarClassBottomSheetDialog}
   */
  @NonNull
  public static ActionAlbumSetFragmentToAvatarClassBottomSheetDialog actionAlbumSetFragmentToAvatarClassBottomSheetDialog(
      @NonNull EntryChannel entryChannel) {
    // A null entryChannel throws here, in the private constructor, before any action object
    // exists.
    return new ActionAlbumSetFragmentToAvatarClassBottomSheetDialog(entryChannel);
  }

  /**
   * Action: {@link com.vaib.ai.R.id#action_albumSetFragment_to_albumLandingFragment}
   */
  @NonNull
  public static ActionAlbumSetFragmentToAlbumLandingFragment actionAlbumSetFragmentToAlbumLandingFragment(
      @NonNull AvatarOrder avatarOrder, @Nullable String initMiniAlbumId) {
    // A null avatarOrder throws in the constructor; a null initMiniAlbumId is kept and written to
    // the Bundle.
    return new ActionAlbumSetFragmentToAlbumLandingFragment(avatarOrder, initMiniAlbumId);
  }

  public static class ActionAlbumSetFragmentToAvatarClassBottomSheetDialog implements NavDirections {
    /**
     * Always holds entryChannel, because the only constructor stores it after the null check.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlbumSetFragmentToAvatarClassBottomSheetDialog(@NonNull EntryChannel entryChannel) {
      if (entryChannel == null) {
        throw new IllegalArgumentException("Argument \"entryChannel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entryChannel", entryChannel);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so callers may change it without affecting this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("entryChannel")) {
        EntryChannel entryChannel = (EntryChannel) arguments.get("entryChannel");
        // Parcelable is preferred over Serializable when EntryChannel is both.
        if (Parcelable.class.isAssignableFrom(EntryChannel.class) || entryChannel == null) {
          __result.putParcelable("entryChannel", Parcelable.class.cast(entryChannel));
        } else if (Serializable.class.isAssignableFrom(EntryChannel.class)) {
          __result.putSerializable("entryChannel", Serializable.class.cast(entryChannel));
        } else {
          throw new UnsupportedOperationException(EntryChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EntryChannel getEntryChannel() {
      // Cannot return null, since the constructor rejects null.
      return (EntryChannel) arguments.get("entryChannel");
    }

    @Override
    public int getActionId() {
      return R.id.action_albumSetFragment_to_avatarClassBottomSheetDialog;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumSetFragmentToAvatarClassBottomSheetDialog that = (ActionAlbumSetFragmentToAvatarClassBottomSheetDialog) object;
      if (arguments.containsKey("entryChannel") != that.arguments.containsKey("entryChannel")) {
        return false;
      }
      if (getEntryChannel() != null ? !getEntryChannel().equals(that.getEntryChannel()) : that.getEntryChannel() != null) {
        return false;
      }
      // Compared after the arguments, so two actions with the same arguments but different targets
      // are still unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEntryChannel() != null ? getEntryChannel().hashCode() : 0);
      // The action id is mixed into the hash as well, so equal objects, which must share the
      // action id, also share a hash.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlbumSetFragmentToAvatarClassBottomSheetDialog(actionId=" + getActionId() + "){"
          + "entryChannel=" + getEntryChannel()
          + "}";
    }
  }

  public static class ActionAlbumSetFragmentToAlbumLandingFragment implements NavDirections {
    /**
     * Always holds both keys, because the constructor stores initMiniAlbumId even when it is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlbumSetFragmentToAlbumLandingFragment(@NonNull AvatarOrder avatarOrder,
        @Nullable String initMiniAlbumId) {
      // The annotation is not enforced at runtime, so null is rejected here, matching the check
      // the landing screen makes in fromBundle.
      if (avatarOrder == null) {
        throw new IllegalArgumentException("Argument \"avatarOrder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("avatarOrder", avatarOrder);
      this.arguments.put("initMiniAlbumId", initMiniAlbumId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("avatarOrder")) {
        AvatarOrder avatarOrder = (AvatarOrder) arguments.get("avatarOrder");
        // A null value would take the Parcelable branch, but the constructor has already ruled
        // that out.
        if (Parcelable.class.isAssignableFrom(AvatarOrder.class) || avatarOrder == null) {
          __result.putParcelable("avatarOrder", Parcelable.class.cast(avatarOrder));
        } else if (Serializable.class.isAssignableFrom(AvatarOrder.class)) {
          __result.putSerializable("avatarOrder", Serializable.class.cast(avatarOrder));
        } else {
          throw new UnsupportedOperationException(AvatarOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Always true for this action, so the Bundle always carries the key that fromBundle
      // requires, even when its value is null.
      if (arguments.containsKey("initMiniAlbumId")) {
        String initMiniAlbumId = (String) arguments.get("initMiniAlbumId");
        __result.putString("initMiniAlbumId", initMiniAlbumId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AvatarOrder getAvatarOrder() {
      return (AvatarOrder) arguments.get("avatarOrder");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getInitMiniAlbumId() {
      return (String) arguments.get("initMiniAlbumId");
    }

    @Override
    public int getActionId() {
      return R.id.action_albumSetFragment_to_albumLandingFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlbumSetFragmentToAlbumLandingFragment that = (ActionAlbumSetFragmentToAlbumLandingFragment) object;
      // Both instances come from the same constructor and always hold both keys, so this check and
      // the one below always pass and only the values decide equality.
      if (arguments.containsKey("avatarOrder") != that.arguments.containsKey("avatarOrder")) {
        return false;
      }
      if (getAvatarOrder() != null ? !getAvatarOrder().equals(that.getAvatarOrder()) : that.getAvatarOrder() != null) {
        return false;
      }
      if (arguments.containsKey("initMiniAlbumId") != that.arguments.containsKey("initMiniAlbumId")) {
        return false;
      }
      if (getInitMiniAlbumId() != null ? !getInitMiniAlbumId().equals(that.getInitMiniAlbumId()) : that.getInitMiniAlbumId() != null) {
        return false;
      }
      // Both objects are of this class here, so they share one fixed action id and this check
      // always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Null values contribute 0, so the result is 961 plus the action id when both values are
      // null.
      result = 31 * result + (getAvatarOrder() != null ? getAvatarOrder().hashCode() : 0);
      result = 31 * result + (getInitMiniAlbumId() != null ? getInitMiniAlbumId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlbumSetFragmentToAlbumLandingFragment(actionId=" + getActionId() + "){"
          + "avatarOrder=" + getAvatarOrder()
          + ", initMiniAlbumId=" + getInitMiniAlbumId()
          + "}";
    }
  }
}
