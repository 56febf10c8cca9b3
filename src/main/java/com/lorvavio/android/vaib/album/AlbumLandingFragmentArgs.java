/*
 * Carries the arguments for the album landing screen: a required AvatarOrder and a mini-album id
 * string that may be null. Both are kept in a raw HashMap under the keys avatarOrder and
 * initMiniAlbumId. fromBundle checks a Bundle and copies it into that map, the Builder fills the
 * map from its constructor values, and toBundle writes the map back out. Every path uses the same
 * two key strings, so renaming one means changing them all together. Equality and hashing compare
 * the stored values, and equals also requires both sides to hold the same keys.
 */
package com.lorvavio.android.vaib.album;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.lorvavio.android.vaib.http.response.AvatarOrder;

import java.io.Serializable;
import java.util.HashMap;

public class AlbumLandingFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; a key mapped to null and a missing key both read back as null
   * through the getters, but equals and toBundle tell them apart.
   */
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after construction.
   */
  private AlbumLandingFragmentArgs() {
  }

  /**
   * Copies the Builder's entries so the built instance owns its own map.
   */
  private AlbumLandingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlbumLandingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlbumLandingFragmentArgs __result = new AlbumLandingFragmentArgs();
    // Sets this class's loader so the Bundle can resolve app classes such as AvatarOrder when it
    // unpacks its stored values.
    bundle.setClassLoader(AlbumLandingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("avatarOrder")) {
      // Fails early if AvatarOrder is neither Parcelable nor Serializable, since a Bundle could
      // not have carried it.
      if (!Parcelable.class.isAssignableFrom(AvatarOrder.class) && !Serializable.class.isAssignableFrom(AvatarOrder.class)) {
        throw new UnsupportedOperationException(AvatarOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns Object; a value of another type stored under this key fails here with a
      // ClassCastException.
      AvatarOrder avatarOrder = (AvatarOrder) bundle.get("avatarOrder");
      if (avatarOrder == null) {
        throw new IllegalArgumentException("Argument \"avatarOrder\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("avatarOrder", avatarOrder);
    } else {
      throw new IllegalArgumentException("Required argument \"avatarOrder\" is missing and does not have an android:defaultValue");
    }
    // The key must be present, but its value may be null: a Bundle holding initMiniAlbumId mapped
    // to null is accepted, while one without the key throws.
    if (bundle.containsKey("initMiniAlbumId")) {
      String initMiniAlbumId = bundle.getString("initMiniAlbumId");
      __result.arguments.put("initMiniAlbumId", initMiniAlbumId);
    } else {
      throw new IllegalArgumentException("Required argument \"initMiniAlbumId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public AvatarOrder getAvatarOrder() {
    return (AvatarOrder) arguments.get("avatarOrder");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getInitMiniAlbumId() {
    return (String) arguments.get("initMiniAlbumId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("avatarOrder")) {
      AvatarOrder avatarOrder = (AvatarOrder) arguments.get("avatarOrder");
      // Parcelable is tried first; a null value also takes this branch, because casting null
      // succeeds.
      if (Parcelable.class.isAssignableFrom(AvatarOrder.class) || avatarOrder == null) {
        __result.putParcelable("avatarOrder", Parcelable.class.cast(avatarOrder));
      } else if (Serializable.class.isAssignableFrom(AvatarOrder.class)) {
        __result.putSerializable("avatarOrder", Serializable.class.cast(avatarOrder));
      } else {
        throw new UnsupportedOperationException(AvatarOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // The private constructors are reached only through Builder and fromBundle, and both store
    // this key, so in practice it is always written.
    if (arguments.containsKey("initMiniAlbumId")) {
      String initMiniAlbumId = (String) arguments.get("initMiniAlbumId");
      __result.putString("initMiniAlbumId", initMiniAlbumId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AlbumLandingFragmentArgs that = (AlbumLandingFragmentArgs) object;
    // Key presence is checked before the values, so an absent key and a key mapped to null count
    // as different.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getAvatarOrder() != null ? getAvatarOrder().hashCode() : 0);
    result = 31 * result + (getInitMiniAlbumId() != null ? getInitMiniAlbumId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AlbumLandingFragmentArgs{"
        + "avatarOrder=" + getAvatarOrder()
        + ", initMiniAlbumId=" + getInitMiniAlbumId()
        + "}";
  }

  /**
   * Has no setters, so both values are fixed when the constructor runs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AvatarOrder avatarOrder, @Nullable String initMiniAlbumId) {
      // The annotation is not enforced at runtime, so null is rejected here, matching the check in
      // fromBundle.
      if (avatarOrder == null) {
            throw new IllegalArgumentException("Argument \"avatarOrder\" is marked as non-null but was passed a null value.");
        }
      this.arguments.put("avatarOrder", avatarOrder);
      this.arguments.put("initMiniAlbumId", initMiniAlbumId);
    }

    @NonNull
    public AlbumLandingFragmentArgs build() {
      AlbumLandingFragmentArgs result = new AlbumLandingFragmentArgs(arguments);
      return result;
    }
  }
}
