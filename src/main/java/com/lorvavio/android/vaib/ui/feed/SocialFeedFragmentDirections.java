/*
 * Supplies the navigation actions out of the social feed screen. One is a bare action id with no
 * arguments, and the other leads to the album landing action and carries an AvatarOrder plus an
 * optional mini album id. The static factory methods are the only way to get an action from
 * outside, because the action class has a private constructor. That constructor rejects a null
 * order and fills a map, getArguments turns the map into a Bundle for the navigation component,
 * and getActionId gives the resource id of the action to run.
 */
package com.lorvavio.android.vaib.ui.feed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lorvavio.android.vaib.http.response.AvatarOrder;
import com.vaib.ai.R;

import java.io.Serializable;
import java.util.HashMap;

public class SocialFeedFragmentDirections {

    /**
     * Returns a directions object holding only the action id, with an empty set of arguments.
     */
    @NonNull
    public static NavDirections actionSocialFeedFragmentToCreatePostOptionsBottomSheetDialog() {
        return new ActionOnlyNavDirections(R.id.action_socialFeedFragment_to_createPostOptionsBottomSheetDialog);
    }

    /**
     * Throws IllegalArgumentException when avatarOrder is null. The string may be null and is
     * still stored.
     */
    @NonNull
    public static ActionSocialFeedFragmentToAlbumLandingFragment actionSocialFeedFragmentToAlbumLandingFragment(@NonNull AvatarOrder avatarOrder, @Nullable String str) {
        return new ActionSocialFeedFragmentToAlbumLandingFragment(avatarOrder, str);
    }

    public static class ActionSocialFeedFragmentToAlbumLandingFragment implements NavDirections {
        /**
         * Filled once in the constructor with both keys, and nothing in this class changes it
         * afterwards.
         */
        private final HashMap arguments;

        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle from the map on every call. A key is written only if it is in
            // the map, and the constructor puts both there.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("avatarOrder")) {
                AvatarOrder avatarOrder = (AvatarOrder) this.arguments.get("avatarOrder");
                // AvatarOrder's class decides between Parcelable and Serializable. If it is
                // neither, the call throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AvatarOrder.class) || avatarOrder == null) {
                    bundle.putParcelable("avatarOrder", (Parcelable) Parcelable.class.cast(avatarOrder));
                } else if (Serializable.class.isAssignableFrom(AvatarOrder.class)) {
                    bundle.putSerializable("avatarOrder", (Serializable) Serializable.class.cast(avatarOrder));
                } else {
                    throw new UnsupportedOperationException(AvatarOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Written even when the value is null, because the constructor always puts the key.
            if (this.arguments.containsKey("initMiniAlbumId")) {
                bundle.putString("initMiniAlbumId", (String) this.arguments.get("initMiniAlbumId"));
            }
            return bundle;
        }

        /**
         * Private, so only the outer class's factory method can create an action.
         */
        private ActionSocialFeedFragmentToAlbumLandingFragment(@NonNull AvatarOrder avatarOrder, @Nullable String str) {
            this.arguments = new HashMap();
            // A null order is rejected before anything is stored, so getAvatarOrder never returns
            // null on an action that was built.
            if (avatarOrder != null) {
                this.arguments.put("avatarOrder", avatarOrder);
                this.arguments.put("initMiniAlbumId", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"avatarOrder\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public AvatarOrder getAvatarOrder() {
            return (AvatarOrder) this.arguments.get("avatarOrder");
        }

        @Nullable
        public String getInitMiniAlbumId() {
            return (String) this.arguments.get("initMiniAlbumId");
        }

        @Override
        public int getActionId() {
            return R.id.action_socialFeedFragment_to_albumLandingFragment;
        }

        /**
         * Compares key presence and then the value for each argument, then the action id. Because
         * the constructor always stores both keys, in practice only the values and the id decide.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionSocialFeedFragmentToAlbumLandingFragment actionSocialFeedFragmentToAlbumLandingFragment = (ActionSocialFeedFragmentToAlbumLandingFragment) obj;
            if (this.arguments.containsKey("avatarOrder") != actionSocialFeedFragmentToAlbumLandingFragment.arguments.containsKey("avatarOrder")) {
                return false;
            }
            if (getAvatarOrder() != null) {
                if (!getAvatarOrder().equals(actionSocialFeedFragmentToAlbumLandingFragment.getAvatarOrder())) {
                    return false;
                }
            } else if (actionSocialFeedFragmentToAlbumLandingFragment.getAvatarOrder() != null) {
                return false;
            }
            if (this.arguments.containsKey("initMiniAlbumId") != actionSocialFeedFragmentToAlbumLandingFragment.arguments.containsKey("initMiniAlbumId")) {
                return false;
            }
            if (getInitMiniAlbumId() != null) {
                if (!getInitMiniAlbumId().equals(actionSocialFeedFragmentToAlbumLandingFragment.getInitMiniAlbumId())) {
                    return false;
                }
            } else if (actionSocialFeedFragmentToAlbumLandingFragment.getInitMiniAlbumId() != null) {
                return false;
            }
            if (getActionId() == actionSocialFeedFragmentToAlbumLandingFragment.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            int i2 = 0;
            if (getAvatarOrder() != null) {
                i = getAvatarOrder().hashCode();
            } else {
                i = 0;
            }
            // Combines the order hash, the album id hash and the action id, multiplying by 31
            // between steps. For example, with an order hash of 1 and no album id this step gives
            // (1+31)*31 = 992, and the result is 992*31 = 30752 plus the action id.
            int i3 = (i + 31) * 31;
            if (getInitMiniAlbumId() != null) {
                i2 = getInitMiniAlbumId().hashCode();
            }
            return ((i3 + i2) * 31) + getActionId();
        }

        /**
         * Prints the action id and both arguments.
         */
        @Override
        public String toString() {
            return "ActionSocialFeedFragmentToAlbumLandingFragment(actionId=" + getActionId() + "){avatarOrder=" + getAvatarOrder() + ", initMiniAlbumId=" + getInitMiniAlbumId() + "}";
        }
    }
}
