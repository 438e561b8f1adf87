/*
 * Wraps a WebView with a status view. setURL swaps the content for a loading status and starts the
 * load. The client's onPageFinished then either puts the WebView in place or shows an error whose
 * retry loads m_URL again. onReceivedError only sets m_failed, and onPageFinished reads it, so the
 * WebView is added only after a load without errors. init creates both views, with JavaScript
 * enabled.
 */
package com.fenvera.apps.svod.sections.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIWebView extends UIComponent {

  //Protected Objects
  protected String m_URL;
  protected boolean m_failed;
  protected int m_errorLabelResourceID;
  protected Action m_retryAction;
  protected WebView m_uiContent;
  protected UIStatus m_uiStatus;

  //Constructor
  public UIWebView(Context context) {
    super(context);
  }

  public UIWebView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UIWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  //View
  @Override
  public void setBackgroundColor(int color) {
    // The color goes to the inner WebView, not this container, so init must have run.
    m_uiContent.setBackgroundColor(color);
  }


  //Public Methods
  public UIWebView setErrorLabel(int errorLabelResourceID) {
    m_errorLabelResourceID = errorLabelResourceID;
    return this;
  }

  public String getURL() {
    return m_URL;
  }

  public UIWebView setURL(String value) {
    // Compares String references, not contents. The same String object is skipped unless the last
    // load failed, while an equal but separate string reloads.
    if(value == m_URL && !m_failed) {
      return this;
    }
    m_failed = false;
    m_URL = value;
    m_uiStatus.showLoading();
    // Removes every child, the WebView included, so only the status shows while loading.
    removeAllViews();
    addView(m_uiStatus);
    m_uiContent.loadUrl(value);
    return this;
  }

  public UIWebView abort() {
    m_uiContent.stopLoading();
    return this;
  }


  //UIComponent
  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected void init() {
    super.init();
    Context context = getContext();
    m_failed = false;
    // Retry reloads the current URL. m_failed is true at that point, so setURL does not skip it.
    m_retryAction = () -> setURL(m_URL);
    m_uiContent = new WebView(context);
    m_uiContent.getSettings().setJavaScriptEnabled(true);
    m_uiContent.setWebViewClient(new InlineWebClient());
    m_uiStatus = new UIStatus(context);
  }


  //Auxiliary Classes
  private class InlineWebClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
      // onPageFinished runs after failed loads too, so the flag decides which view to show.
      if(m_failed) {
        m_uiStatus.showError(m_errorLabelResourceID, m_retryAction);
      } else {
        m_uiStatus.remove();
        // Detaching first avoids adding a view that already has a parent, which Android rejects.
        if(m_uiContent.getParent() != null) {
          ((ViewGroup)m_uiContent.getParent()).removeView(m_uiContent);
        }
        addView(m_uiContent);
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
      // mailto links go to an e-mail app; everything else loads inside this view
      if(url.startsWith("mailto:")) {
        // The mailto link becomes an ACTION_SEND intent with its recipient, and with subject and
        // body only when present.
        MailTo mailTo = MailTo.parse(url);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
        String subject = mailTo.getSubject();
        if (subject != null) {
          i.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        String body = mailTo.getBody();
        if (body != null) {
          i.putExtra(Intent.EXTRA_TEXT, body);
        }
        getContext().startActivity(Intent.createChooser(i,"Send Email"));
      } else {
        view.loadUrl(url);
      }
      // Returning true for every URL means the WebView never loads a link by itself. Non-mail
      // links are loaded explicitly above.
      return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Only records the failure. onPageFinished shows the error, and the next setURL clears the
      // flag.
      m_failed = true;
    }
  }

}
