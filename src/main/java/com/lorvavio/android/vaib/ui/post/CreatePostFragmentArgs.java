/*
 * Reads the one required argument, a non-null AvatarResponse, out of a navigation Bundle and keeps
 * it in a private map behind a typed getter. fromBundle is the only way to build an instance, and
 * it rejects a missing key, a null value or a type that a Bundle cannot carry. As a result,
 * getAvatarResponse on any instance returns the value that was checked.
 */
package com.lorvavio.android.vaib.ui.post;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.lorvavio.android.vaib.http.response.AvatarResponse;

import java.io.Serializable;
import java.util.HashMap;

public class CreatePostFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CreatePostFragmentArgs() {
    }

    @NonNull
    public static CreatePostFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreatePostFragmentArgs __result = new CreatePostFragmentArgs();
        // The class loader is set to this class's own so that a Parcelable or Serializable
        // AvatarResponse can be read back from the Bundle.
        bundle.setClassLoader(CreatePostFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("avatarResponse")) {
            // The type is checked at run time because a Bundle can carry only such types; any
            // other type ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AvatarResponse.class) || Serializable.class.isAssignableFrom(AvatarResponse.class)) {
                AvatarResponse avatarResponse = (AvatarResponse) bundle.get("avatarResponse");
                if (avatarResponse == null) {
                    throw new IllegalArgumentException("Argument \"avatarResponse\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("avatarResponse", avatarResponse);
            } else {
                throw new UnsupportedOperationException(AvatarResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"avatarResponse\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public AvatarResponse getAvatarResponse() {
        return (AvatarResponse) arguments.get("avatarResponse");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CreatePostFragmentArgs that = (CreatePostFragmentArgs) object;
        if (arguments.containsKey("avatarResponse") != that.arguments.containsKey("avatarResponse")) {
            return false;
        }
        if (getAvatarResponse() != null ? !getAvatarResponse().equals(that.getAvatarResponse()) : that.getAvatarResponse() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a response whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null one
        // would give 31.
        result = 31 * result + (getAvatarResponse() != null ? getAvatarResponse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreatePostFragmentArgs{"
                + "avatarResponse=" + getAvatarResponse()
                + "}";
    }
}
