/*
 * Checks the web page screen the app opens for a URL: it loads that URL, lets ordinary https links
 * load in place and hands other schemes to other apps through intents. Each test starts the screen
 * from the main screen, builds the activity from the intent that start produced, and finds the web
 * view as the first child of the root layout. The back test fills the Robolectric web view's
 * history by hand so that back has a page to return to.
 */
package com.cytedex.netradio.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.cytedex.netradio.Screens;
import com.cytedex.netradio.activity.MainActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import api.global.X5WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /** The web page screen as the app starts it on https://page.invalid/news. */
    private static X5WebViewActivity open() {
        MainActivity main = Screens.startMain();
        X5WebViewActivity.startX5WebViewActivity(main, "https://page.invalid/news");
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.idle();
        return page;
    }

    private static WebView web(X5WebViewActivity page) {
        // Relies on the web view being the root layout's first child.
        return (WebView) ((ViewGroup) page.findViewById(com.dotools.webview.x5.R.id.rl_root)).getChildAt(0);
    }

    @Test
    public void webPageLoadsItsUrlAndHandsAppLinksToOtherApps() {
        X5WebViewActivity page = open();
        WebView web = web(page);
        assertEquals("https://page.invalid/news", web.getUrl());

        WebViewClient client = web.getWebViewClient();
        ShadowActivity shadow = shadowOf(page);
        // False lets the web view load the https link itself, and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://page.invalid/next"));
        assertNull(shadow.getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:10086", dial.getAction() + " " + dial.getDataString());
        // In the wtai scheme the number follows mc; and is dialled as a tel: URI.
        assertTrue(client.shouldOverrideUrlLoading(web, "wtai://wp/mc;10010"));
        assertEquals("tel:10010", shadow.getNextStartedActivity().getDataString());

        // The number becomes an smsto: URI, and the body query goes into the sms_body extra.
        assertTrue(client.shouldOverrideUrlLoading(web, "sms:10086?body=hi"));
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:10086 hi", sms.getAction() + " " + sms.getDataString() + " " + sms.getStringExtra("sms_body"));

        for (String url : new String[]{"mailto:help@page.invalid", "market://details?id=a.b", "weixin://dl/chat"}) {
            // Each of these other schemes is passed on as ACTION_VIEW with the URL unchanged.
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            Intent view = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " " + url, view.getAction() + " " + view.getDataString());
        }
    }

    @Test
    public void backThenTheFirstLinkAgainKeepsThePageOpen() {
        X5WebViewActivity page = open();
        WebView web = web(page);
        WebViewClient client = web.getWebViewClient();
        // A link (the web view keeps both pages), back to the page it was tapped on (the web view
        // reports it loaded), then the link again.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://page.invalid/next"));
        ShadowWebView history = shadowOf((android.webkit.WebView) web.getView());
        // Two history entries let back return to the first page instead of finishing the activity.
        history.pushEntryToHistory("https://page.invalid/news");
        history.pushEntryToHistory("https://page.invalid/next");
        page.onBackPressed();
        // Reports the first page as loaded, as the web view does after going back.
        client.onPageFinished(web, "https://page.invalid/news");
        // The same link tapped again from the first page loads in place, and the screen stays
        // open.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://page.invalid/next"));
        assertFalse(page.isFinishing());
    }
}
