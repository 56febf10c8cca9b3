/*
 * Holds typed references to a picture list screen: a share button, a RecyclerView, a
 * SmartRefreshLayout and the title bar, all under a root ConstraintLayout inflated from
 * act_view_pictures. Inflation goes through bind, which checks the four children in a fixed order.
 * bind either builds the instance or throws, naming the first missing id. The references are
 * public and final, so callers read the views directly from them.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vaib.ai.R;

public final class ActViewPicturesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView btnShare;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ToolBarTitleView titleView;

    private ActViewPicturesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnShare, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull ToolBarTitleView titleView) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActViewPicturesBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant: nothing is attached, so the null parent is acceptable here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActViewPicturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so parent only supplies layout parameters. The explicit
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_view_pictures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActViewPicturesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: btnShare, recyclerView, swipeRefreshLayout, titleView. If
        // both recyclerView and titleView are absent, the exception names recyclerView, because
        // the block breaks at the first miss.
        missingId: {
            id = R.id.btnShare;
            MaterialTextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The field is typed as SmartRefreshLayout, so the view under this id must be one or
            // the assignment fails.
            id = R.id.swipeRefreshLayout;
            SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            ToolBarTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast fails.
            return new ActViewPicturesBinding((ConstraintLayout) rootView, btnShare, recyclerView,
                    swipeRefreshLayout, titleView);
        }
        // id still holds the lookup that failed; getResourceName turns it into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
