/*
 * Describes the move from the create-post screen to the mood list. toMoodListFragment wraps a
 * possibly null selected UUID together with the action id. getArguments turns it into the Bundle
 * that MoodListFragmentArgs.fromBundle reads on the receiving side.
 */
package com.lorvavio.android.vaib.ui.post;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.vaib.ai.R;

import java.util.HashMap;

public class CreatePostFragmentDirections {
    @NonNull
    public static ActionCreatePostFragmentToMoodListFragment toMoodListFragment(@Nullable String selectedUUID) {
        return new ActionCreatePostFragmentToMoodListFragment(selectedUUID);
    }

    public static class ActionCreatePostFragmentToMoodListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCreatePostFragmentToMoodListFragment(@Nullable String selectedUUID) {
            // The key is stored even when the value is null, so getArguments always writes it and
            // MoodListFragmentArgs.fromBundle, which requires the key, accepts the result.
            arguments.put("selectedUUID", selectedUUID);
        }

        @Override
        public int getActionId() {
            return R.id.action_createPostFragment_to_moodListFragment;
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
            ActionCreatePostFragmentToMoodListFragment that = (ActionCreatePostFragmentToMoodListFragment) object;
            if (arguments.containsKey("selectedUUID") != that.arguments.containsKey("selectedUUID")) {
                return false;
            }
            if (getSelectedUUID() != null ? !getSelectedUUID().equals(that.getSelectedUUID()) : that.getSelectedUUID() != null) {
                return false;
            }
            // The action id is compared as well, so the same UUID under a different action is not
            // equal.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectedUUID() != null ? getSelectedUUID().hashCode() : 0);
            // With a null UUID the result is 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
            // actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changes to the returned one do not reach
            // this object.
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectedUUID")) {
                String selectedUUID = (String) arguments.get("selectedUUID");
                // putString keeps a null value under the key, and the receiving side reads it back
                // as null.
                __result.putString("selectedUUID", selectedUUID);
            }
            return __result;
        }

        @Override
        public String toString() {
            return "ActionCreatePostFragmentToMoodListFragment(actionId=" + getActionId() + "){"
                    + "selectedUUID=" + getSelectedUUID()
                    + "}";
        }
    }
}
