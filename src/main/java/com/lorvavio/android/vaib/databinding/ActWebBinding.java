/*
 * Holds typed references to a web page screen: a loading progress bar, the title bar and a
 * WebView, under a root LinearLayoutCompat inflated from act_web. The inflate methods pass the
 * inflated root to bind. bind checks the three children in that order and either builds the
 * instance or throws, naming the first id it could not find.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.widget.ToolBarTitleView;
import com.vaib.ai.R;

public final class ActWebBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ContentLoadingProgressBar loadingProgress;

    @NonNull
    public final ToolBarTitleView titleView;

    @NonNull
    public final WebView webView;

    private ActWebBinding(@NonNull LinearLayoutCompat rootView, @NonNull ContentLoadingProgressBar loadingProgress, @NonNull ToolBarTitleView titleView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant: nothing is attached, so the null parent is acceptable here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so parent only supplies layout parameters. The explicit
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActWebBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. If, for example, the progress bar is present but the title
        // bar is missing, the break leaves id at R.id.titleView, and the message names it.
        missingId: {
            id = R.id.loadingProgress;
            ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.titleView;
            ToolBarTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root here is a LinearLayoutCompat, unlike the ConstraintLayout roots of the
            // other screens, and this cast fails otherwise.
            return new ActWebBinding((LinearLayoutCompat) rootView, loadingProgress, titleView,
                    webView);
        }
        // getResourceName turns the failed numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
