/*
 * Carries the single required navigation argument, an EntryChannel, between a Bundle and a typed
 * object. fromBundle reads and checks a Bundle, the Builder takes the value directly, and toBundle
 * writes it back, and all three work on one map keyed by "entryChannel". Every instance reached
 * through fromBundle or Builder.build holds a non-null value under that key, because each path
 * either stores one or throws.
 */
package com.lorvavio.android.vaib.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AvatarClassBottomSheetDialogArgs implements NavArgs {
    /**
     * Raw map from argument name to value; only the "entryChannel" key is ever put into it here,
     * and getEntryChannel casts whatever it reads back.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AvatarClassBottomSheetDialogArgs() {
    }

    @SuppressWarnings("unchecked")
    private AvatarClassBottomSheetDialogArgs(HashMap argumentsMap) {
        // putAll copies the entries, so the new args object does not share the builder's map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AvatarClassBottomSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
        AvatarClassBottomSheetDialogArgs __result = new AvatarClassBottomSheetDialogArgs();
        // The class loader is set before reading so the Bundle can rebuild an EntryChannel stored
        // as a Parcelable or Serializable.
        bundle.setClassLoader(AvatarClassBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("entryChannel")) {
            EntryChannel entryChannel;
            // Both checks test the class itself, not the stored value, so the branch is fixed for
            // a given EntryChannel type; the else throws whenever that type is neither Parcelable
            // nor Serializable.
            if (Parcelable.class.isAssignableFrom(EntryChannel.class) || Serializable.class.isAssignableFrom(EntryChannel.class)) {
                entryChannel = (EntryChannel) bundle.get("entryChannel");
            } else {
                throw new UnsupportedOperationException(EntryChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present with a null value is rejected just like a missing key, which keeps
            // getEntryChannel non-null for objects built here.
            if (entryChannel == null) {
                throw new IllegalArgumentException("Argument \"entryChannel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("entryChannel", entryChannel);
        } else {
            throw new IllegalArgumentException("Required argument \"entryChannel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EntryChannel getEntryChannel() {
        return (EntryChannel) arguments.get("entryChannel");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("entryChannel")) {
            EntryChannel entryChannel = (EntryChannel) arguments.get("entryChannel");
            // A null value takes the Parcelable branch whatever the type, since
            // Parcelable.class.cast(null) succeeds and putParcelable then stores null.
            if (Parcelable.class.isAssignableFrom(EntryChannel.class) || entryChannel == null) {
                __result.putParcelable("entryChannel", (Parcelable) Parcelable.class.cast(entryChannel));
            } else if (Serializable.class.isAssignableFrom(EntryChannel.class)) {
                __result.putSerializable("entryChannel", (Serializable) Serializable.class.cast(entryChannel));
            } else {
                throw new UnsupportedOperationException(EntryChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AvatarClassBottomSheetDialogArgs that = (AvatarClassBottomSheetDialogArgs) object;
        if (arguments.containsKey("entryChannel") != that.arguments.containsKey("entryChannel")) {
            return false;
        }
        if (getEntryChannel() != null ? !getEntryChannel().equals(that.getEntryChannel()) : that.getEntryChannel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a value whose hashCode is h this gives 31 + h; with no value it gives 31.
        result = 31 * result + (getEntryChannel() != null ? getEntryChannel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AvatarClassBottomSheetDialogArgs{"
                + "entryChannel=" + getEntryChannel()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EntryChannel entryChannel) {
            if (entryChannel == null) {
                throw new IllegalArgumentException("Argument \"entryChannel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("entryChannel", entryChannel);
        }

        @NonNull
        public AvatarClassBottomSheetDialogArgs build() {
            AvatarClassBottomSheetDialogArgs result = new AvatarClassBottomSheetDialogArgs(arguments);
            return result;
        }
    }
}
