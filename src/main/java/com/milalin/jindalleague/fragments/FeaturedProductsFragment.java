/*
 * Fills the fragment with a WebView that loads the page given by the featured_products_url string
 * resource.
 */
package com.milalin.jindalleague.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milalin.jindalleague.R;

/**
 * Shows the developer's featured products page.
 */
public class FeaturedProductsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built on each onCreateView, so the page is loaded again whenever the
        // view is recreated.
        WebView webView = new WebView(getActivity());
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.featured_products_url));
        return webView;
    }
}
