package com.pelnelix.ventures.devkit.web;

import android.webkit.WebViewClient;

/**
 * The app's WebViewClient. Certificate errors keep WebViewClient's default handling (the load is
 * cancelled).
 */
public class TmHttpsWebViewClient extends WebViewClient {
}
