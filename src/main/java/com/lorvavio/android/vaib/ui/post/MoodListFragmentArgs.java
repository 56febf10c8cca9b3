/*
 * Reads the selected UUID argument of the mood list screen out of a Bundle. The key must be
 * present but its value may be null, as the create-post action sends it; fromBundle is the only
 * way to build an instance.
 */
package com.lorvavio.android.vaib.ui.post;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MoodListFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private MoodListFragmentArgs() {
    }

    @NonNull
    public static MoodListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MoodListFragmentArgs __result = new MoodListFragmentArgs();
        bundle.setClassLoader(MoodListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedUUID")) {
            // getString returns null both for a stored null and for a value under this key that is
            // not a String.
            String selectedUUID = bundle.getString("selectedUUID");
            __result.arguments.put("selectedUUID", selectedUUID);
        } else {
            // Only a missing key fails; a present key holding null is accepted above.
            throw new IllegalArgumentException("Required argument \"selectedUUID\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    public String getSelectedUUID() {
        return (String) arguments.get("selectedUUID");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MoodListFragmentArgs that = (MoodListFragmentArgs) object;
        if (arguments.containsKey("selectedUUID") != that.arguments.containsKey("selectedUUID")) {
            return false;
        }
        if (getSelectedUUID() != null ? !getSelectedUUID().equals(that.getSelectedUUID()) : that.getSelectedUUID() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null UUID gives 31 * 1 + 0 = 31.
        result = 31 * result + (getSelectedUUID() != null ? getSelectedUUID().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MoodListFragmentArgs{"
                + "selectedUUID=" + getSelectedUUID()
                + "}";
    }
}
