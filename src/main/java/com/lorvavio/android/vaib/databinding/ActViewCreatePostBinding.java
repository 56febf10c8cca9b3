/*
 * Holds typed references to the create-post screen's root ConstraintLayout, its fragment host and
 * its title bar, found once in an inflated act_view_create_post layout. The inflate methods
 * inflate the layout and pass the root to bind. bind looks up each required child by id and either
 * builds the instance or throws, naming the first id it could not find.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.vaib.ai.R;

public final class ActViewCreatePostBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostContainer;

    @NonNull
    public final ToolBarTitleView titleView;

    private ActViewCreatePostBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHostContainer, @NonNull ToolBarTitleView titleView) {
        this.rootView = rootView;
        this.navHostContainer = navHostContainer;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActViewCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant: nothing is attached, so the null parent is acceptable here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActViewCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout parameters.
        // Attaching happens explicitly below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.act_view_create_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActViewCreatePostBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found.
        missingId: {
            // The field is named navHostContainer but is found under this id.
            id = R.id.navCreatePostHostContainer;
            FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer == null) {
                break missingId;
            }

            id = R.id.titleView;
            ToolBarTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast fails.
            return new ActViewCreatePostBinding((ConstraintLayout) rootView, navHostContainer,
                    titleView);
        }
        // getResourceName turns the numeric id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
