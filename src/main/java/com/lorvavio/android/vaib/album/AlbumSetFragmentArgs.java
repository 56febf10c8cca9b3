/*
 * Carries one optional ResumeBillingArgs argument for the album set screen, stored in a HashMap
 * under the key resumeBillingArgs. fromBundle always stores that key, using null when the Bundle
 * lacks it. toBundle always writes the key, so its output contains it even when the value is null.
 * The Builder starts empty and only setResumeBillingArgs adds the key, so an instance built
 * without the setter has no key, and equals treats that as different from one holding null.
 */
package com.lorvavio.android.vaib.album;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.lorvavio.android.vaib.manager.billing.ResumeBillingArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AlbumSetFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AlbumSetFragmentArgs() {
  }

  private AlbumSetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlbumSetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlbumSetFragmentArgs __result = new AlbumSetFragmentArgs();
    // Sets this class's loader so the Bundle can find ResumeBillingArgs when it unpacks the stored
    // value.
    bundle.setClassLoader(AlbumSetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("resumeBillingArgs")) {
      // Rejects a ResumeBillingArgs type that is neither Parcelable nor Serializable, since a
      // Bundle could not have carried it.
      if (!Parcelable.class.isAssignableFrom(ResumeBillingArgs.class) && !Serializable.class.isAssignableFrom(ResumeBillingArgs.class)) {
        throw new UnsupportedOperationException(ResumeBillingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // No null check follows, because this argument is optional; a stored null is kept as is.
      ResumeBillingArgs resumeBillingArgs = (ResumeBillingArgs) bundle.get("resumeBillingArgs");
      __result.arguments.put("resumeBillingArgs", resumeBillingArgs);
    } else {
      // A missing key becomes an explicit null, so getResumeBillingArgs returns null and toBundle
      // still writes the key.
      __result.arguments.put("resumeBillingArgs", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public ResumeBillingArgs getResumeBillingArgs() {
    return (ResumeBillingArgs) arguments.get("resumeBillingArgs");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("resumeBillingArgs")) {
      ResumeBillingArgs resumeBillingArgs = (ResumeBillingArgs) arguments.get("resumeBillingArgs");
      // A null value goes through putParcelable, since casting null to Parcelable succeeds.
      if (Parcelable.class.isAssignableFrom(ResumeBillingArgs.class) || resumeBillingArgs == null) {
        __result.putParcelable("resumeBillingArgs", Parcelable.class.cast(resumeBillingArgs));
      } else if (Serializable.class.isAssignableFrom(ResumeBillingArgs.class)) {
        __result.putSerializable("resumeBillingArgs", Serializable.class.cast(resumeBillingArgs));
      } else {
        throw new UnsupportedOperationException(ResumeBillingArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for a Builder-made instance whose setter was never called; the key is still
      // written with a null value.
      __result.putSerializable("resumeBillingArgs", null);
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
    AlbumSetFragmentArgs that = (AlbumSetFragmentArgs) object;
    // Key presence is compared first, so an instance with no key and one holding null are unequal.
    if (arguments.containsKey("resumeBillingArgs") != that.arguments.containsKey("resumeBillingArgs")) {
      return false;
    }
    if (getResumeBillingArgs() != null ? !getResumeBillingArgs().equals(that.getResumeBillingArgs()) : that.getResumeBillingArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null value contributes 0, giving 31 * 1 + 0 = 31.
    result = 31 * result + (getResumeBillingArgs() != null ? getResumeBillingArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AlbumSetFragmentArgs{"
        + "resumeBillingArgs=" + getResumeBillingArgs()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with no entries; the argument is added only by the setter.
     */
    public Builder() {
    }

    @NonNull
    public AlbumSetFragmentArgs build() {
      AlbumSetFragmentArgs result = new AlbumSetFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this Builder so calls can be chained before build.
     */
    @NonNull
    public Builder setResumeBillingArgs(@Nullable ResumeBillingArgs resumeBillingArgs) {
      this.arguments.put("resumeBillingArgs", resumeBillingArgs);
      return this;
    }
  }
}
