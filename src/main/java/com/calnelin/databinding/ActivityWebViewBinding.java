/*
 * Keeps the single WebView of the web-view screen in a final field, fixed when the subclass
 * constructor runs, and passes the other arguments unchanged to ViewDataBinding.
 */
package com.calnelin.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_web_view: the views the screen uses.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {

    public final WebView webView;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
