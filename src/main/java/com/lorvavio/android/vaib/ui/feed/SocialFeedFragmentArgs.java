/*
 * Carries the social feed screen's navigation arguments, an optional SocialFeedStatus and an
 * optional order id string, in one map keyed by argument name. fromBundle reads a Bundle into a
 * new instance, the builder fills a map that build copies, and toBundle writes the map back out,
 * while the getters cast map entries to their types. Whether a key is present is tracked apart
 * from its value. fromBundle always stores both keys, even as null, while the builder stores only
 * the keys whose setter was called, and equals tells those cases apart.
 */
package com.lorvavio.android.vaib.ui.feed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SocialFeedFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to value. An absent key and a key holding null both read as null
     * through the getters.
     */
    private final HashMap arguments = new HashMap();

    private SocialFeedFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so later builder calls do not
     * change it.
     */
    private SocialFeedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static SocialFeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SocialFeedFragmentArgs socialFeedFragmentArgs = new SocialFeedFragmentArgs();
        // Sets the class loader before reading, so that a Parcelable or Serializable status of
        // this app's type can be rebuilt from the bundle.
        bundle.setClassLoader(SocialFeedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("status")) {
            // The check is on the class, not the value. If SocialFeedStatus were neither
            // Parcelable nor Serializable, the method would throw whenever the key is present,
            // even with a null value.
            if (Parcelable.class.isAssignableFrom(SocialFeedStatus.class) || Serializable.class.isAssignableFrom(SocialFeedStatus.class)) {
                socialFeedFragmentArgs.arguments.put("status", (SocialFeedStatus) bundle.get("status"));
            } else {
                throw new UnsupportedOperationException(SocialFeedStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is stored as null, so after fromBundle both keys are always present.
            socialFeedFragmentArgs.arguments.put("status", null);
        }
        if (bundle.containsKey("orderId")) {
            socialFeedFragmentArgs.arguments.put("orderId", bundle.getString("orderId"));
        } else {
            socialFeedFragmentArgs.arguments.put("orderId", null);
        }
        return socialFeedFragmentArgs;
    }

    @Nullable
    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    @Nullable
    public SocialFeedStatus getStatus() {
        return (SocialFeedStatus) this.arguments.get("status");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("status")) {
            SocialFeedStatus socialFeedStatus = (SocialFeedStatus) this.arguments.get("status");
            // A null status takes the Parcelable branch whatever the type, because casting null to
            // Parcelable succeeds. A non-null status is written as Parcelable if its class is one,
            // and as Serializable otherwise.
            if (Parcelable.class.isAssignableFrom(SocialFeedStatus.class) || socialFeedStatus == null) {
                bundle.putParcelable("status", (Parcelable) Parcelable.class.cast(socialFeedStatus));
            } else if (Serializable.class.isAssignableFrom(SocialFeedStatus.class)) {
                bundle.putSerializable("status", (Serializable) Serializable.class.cast(socialFeedStatus));
            } else {
                throw new UnsupportedOperationException(SocialFeedStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Even an absent key is written, as null, so reading this bundle back with fromBundle
            // gives args where the key is present.
            bundle.putSerializable("status", null);
        }
        if (this.arguments.containsKey("orderId")) {
            bundle.putString("orderId", (String) this.arguments.get("orderId"));
        } else {
            bundle.putString("orderId", null);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SocialFeedFragmentArgs socialFeedFragmentArgs = (SocialFeedFragmentArgs) obj;
        // Presence is compared before values. Args built with setStatus(null) and args built
        // without calling setStatus both return null from getStatus, yet they are not equal.
        if (this.arguments.containsKey("status") != socialFeedFragmentArgs.arguments.containsKey("status")) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(socialFeedFragmentArgs.getStatus()) : socialFeedFragmentArgs.getStatus() != null) {
            return false;
        }
        if (this.arguments.containsKey("orderId") != socialFeedFragmentArgs.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null) {
            return getOrderId().equals(socialFeedFragmentArgs.getOrderId());
        }
        return socialFeedFragmentArgs.getOrderId() == null;
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        if (getStatus() != null) {
            i = getStatus().hashCode();
        } else {
            i = 0;
        }
        // Uses only the values, not key presence, so args that are not equal can share a hash.
        // With both values null the result is (0+31)*31 + 0 = 961.
        int i3 = (i + 31) * 31;
        if (getOrderId() != null) {
            i2 = getOrderId().hashCode();
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        return "SocialFeedFragmentArgs{status=" + getStatus() + ", orderId=" + getOrderId() + "}";
    }

    /**
     * Collects arguments for build. Only the keys whose setter was called end up in the map.
     */
    public static final class SocialFeedFragmentArgsBuilder {
        private final HashMap values = new HashMap();

        @NonNull
        public SocialFeedFragmentArgs build() {
            // Each build copies the current map, so one builder can make several independent
            // instances.
            return new SocialFeedFragmentArgs(this.values);
        }

        @NonNull
        public SocialFeedFragmentArgsBuilder setOrderId(@Nullable String str) {
            this.values.put("orderId", str);
            return this;
        }

        @NonNull
        public SocialFeedFragmentArgsBuilder setStatus(@Nullable SocialFeedStatus socialFeedStatus) {
            this.values.put("status", socialFeedStatus);
            return this;
        }
    }
}
