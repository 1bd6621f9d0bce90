/*
 * Forwards every WebViewClient callback it overrides to a delegate client held by
 * DelegatingWebClient, so the WebView's events reach whichever client is currently plugged in.
 * Each method casts this to DelegatingWebClient, reads its delegate field once into a local, and
 * either calls the same method with the same arguments or, when delegate is null, returns at once.
 * Void callbacks then do nothing, boolean ones return false and the interception methods return
 * null. No method calls the WebViewClient superclass, so its own handling runs only through a
 * delegate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Usable only as a DelegatingWebClient: an instance of any other subclass throws
 * ClassCastException on the first callback, since every method casts this.
 */
public abstract class WebClientBase extends WebViewClient {

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // Read once per call, so a delegate swapped after this point affects only later callbacks.
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // Null means no client is plugged in, and the visit is simply not reported.
        if (webViewClient == null) {
            return;
        }



        webViewClient.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // Returning early sends neither dontResend nor resend, so the reply to the WebView comes
        // only from a delegate.
        if (webViewClient == null) {
            return;
        }



        webViewClient.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onLoadResource(webView, url);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onPageCommitVisible(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // With no delegate, request gets neither proceed, ignore nor cancel here.
        if (webViewClient == null) {
            return;
        }



        webViewClient.onReceivedClientCertRequest(webView, request);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // With no delegate, handler gets neither proceed nor cancel from this method.
        if (webViewClient == null) {
            return;
        }



        webViewClient.onReceivedHttpAuthRequest(webView, handler, host, realm);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onReceivedHttpError(webView, request, response);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // With no delegate, neither proceed nor cancel is called on handler here, so any decision
        // comes from a delegate.
        if (webViewClient == null) {
            return;
        }



        webViewClient.onReceivedSslError(webView, handler, sslError);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // False tells the WebView the loss was not handled, which on Android ends the app process
        // when the renderer crashed or was killed.
        if (webViewClient == null) {
            return false;
        }



        // Whatever the delegate returns is passed back unchanged, so its true or false decides the
        // outcome.
        return webViewClient.onRenderProcessGone(webView, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView webView, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // With no delegate, callback receives no choice such as showInterstitial, proceed or
        // backToSafety from this method.
        if (webViewClient == null) {
            return;
        }



        webViewClient.onSafeBrowsingHit(webView, request, threatType, callback);
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // Neither cancelMsg nor continueMsg is sent when no delegate exists.
        if (webViewClient == null) {
            return;
        }



        webViewClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent event) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        if (webViewClient == null) {
            return;
        }



        webViewClient.onUnhandledKeyEvent(webView, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // Null lets the WebView load the resource itself, the same answer a client gives when it
        // does not intercept.
        if (webViewClient == null) {
            return null;
        }



        return webViewClient.shouldInterceptRequest(webView, request);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // False leaves the key event to the WebView.
        if (webViewClient == null) {
            return false;
        }



        return webViewClient.shouldOverrideKeyEvent(webView, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // False lets the WebView load the URL itself instead of the app taking over.
        if (webViewClient == null) {
            return false;
        }



        // The request form goes to the delegate's request overload; the delegate, not this class,
        // decides whether that falls back to the String overload.
        return webViewClient.shouldOverrideUrlLoading(webView, request);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // This overload and the one taking errorCode each forward only to their own counterpart on
        // the delegate.
        if (webViewClient == null) {
            return;
        }



        webViewClient.onReceivedError(webView, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // Same null default as the request overload, so interception behaves alike whichever
        // overload the WebView calls.
        if (webViewClient == null) {
            return null;
        }



        return webViewClient.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebViewClient webViewClient = ((DelegatingWebClient) this).delegate;
        // Same false default as the request overload above.
        if (webViewClient == null) {
            return false;
        }



        return webViewClient.shouldOverrideUrlLoading(webView, url);
    }
}
