/*
 * Switches a container between a loading indicator and a message panel, each created once in init
 * and reused. Each show method first removes the other child, then adds the one it configures to
 * m_uiContainer. That container is this view itself unless a subclass points it at an inner
 * layout. The showError overloads show the icon and the showMessage overloads hide it; beyond
 * that, the overloads differ in how many buttons, actions and labels they set. All methods return
 * this for chaining.
 */
package com.fenvera.apps.svod.sections.common.status;

import android.content.Context;
import android.util.AttributeSet;

import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIStatus extends UIComponent {

  /**
   * Where the loader and message are attached. Subclasses can replace it after super.init().
   */
  protected UIComponent m_uiContainer;
  protected UILoader    m_uiLoader;
  protected UIMessage   m_uiMessage;

  public UIStatus (Context p_context) {
    super(p_context);
  }

  public UIStatus (Context p_context, AttributeSet p_attrs) {
    super(p_context, p_attrs);
  }

  public UIStatus (Context p_context, AttributeSet p_attrs, int p_defStyle) {
    super(p_context, p_attrs, p_defStyle);
  }

  public UIStatus showError (int p_messageResourceID) {

    // The loader is removed before the message is attached, so the two are not shown together.
    m_uiLoader.remove();

    m_uiContainer.addView(
      m_uiMessage
      .setButtonVisible(false)
      .setIconVisible(true)
      .setMessage(p_messageResourceID)
      .setMessageVisible(true)
      .setSecondaryButtonVisible(false));

    return this;
  }

  public UIStatus showError (int p_messageResourceID, Action p_primaryAction) {

    m_uiLoader.remove();

    m_uiContainer.addView(
      m_uiMessage
      .setButtonVisible(true)
      .setButtonAction(p_primaryAction)
      .setIconVisible(true)
      .setMessage(p_messageResourceID)
      .setMessageVisible(true)
      .setSecondaryButtonVisible(false));

    return this;
  }

  /**
   * Takes a String label for the button, while the other overloads take only resource IDs for
   * labels.
   */
  public UIStatus showError (int p_messageResourceID, Action p_primaryAction, String p_primaryActionLabel) {

    m_uiLoader.remove();

    m_uiContainer.addView(
      m_uiMessage
      .setButtonVisible(true)
      .setButtonLabel(p_primaryActionLabel)
      .setButtonAction(p_primaryAction)
      .setIconVisible(true)
      .setMessage(p_messageResourceID)
      .setMessageVisible(true)
      .setSecondaryButtonVisible(false));

    return this;
  }

  /**
   * The only error variant with a second button. Its action and label are set the same way as the
   * primary ones.
   */
  public UIStatus showError (int p_messageResourceID, Action p_primaryAction, int p_primaryActionLabelResourceID, Action p_secondaryAction, int p_secondaryActionLabelResourceID) {

    m_uiLoader.remove();

    m_uiContainer.addView(
      m_uiMessage
      .setButtonVisible(true)
      .setButtonLabel(p_primaryActionLabelResourceID)
      .setButtonAction(p_primaryAction)
      .setIconVisible(true)
      .setMessage(p_messageResourceID)
      .setMessageVisible(true)
      .setSecondaryButtonAction(p_secondaryAction)
      .setSecondaryButtonLabel(p_secondaryActionLabelResourceID)
      .setSecondaryButtonVisible(true));

    return this;
  }

  public UIStatus showMessage (int p_resourceID) {

    m_uiLoader.remove();

    m_uiContainer.addView(
      m_uiMessage
      .setButtonVisible(false)
      .setIconVisible(false)
      .setMessageVisible(true)
      .setMessage(p_resourceID)
      .setSecondaryButtonVisible(false));

    return this;
  }

  public UIStatus showMessage (int p_messageResourceID, Action p_primaryAction, int p_primaryActionLabelResourceID) {

    m_uiLoader.remove();

    m_uiContainer.addView(
      m_uiMessage
      .setButtonVisible(true)
      .setButtonLabel(p_primaryActionLabelResourceID)
      .setButtonAction(p_primaryAction)
      .setIconVisible(false)
      .setMessage(p_messageResourceID)
      .setMessageVisible(true)
      .setSecondaryButtonVisible(false));

    return this;
  }

  public UIStatus showMessage (int p_messageResourceID, Action p_primaryAction, int p_primaryActionLabelResourceID, Action p_secondaryAction, int p_secondaryActionLabelResourceID) {

    m_uiLoader.remove();

    m_uiContainer.addView(
      m_uiMessage
      .setButtonVisible(true)
      .setButtonLabel(p_primaryActionLabelResourceID)
      .setButtonAction(p_primaryAction)
      .setIconVisible(false)
      .setMessage(p_messageResourceID)
      .setMessageVisible(true)
      .setSecondaryButtonAction(p_secondaryAction)
      .setSecondaryButtonLabel(p_secondaryActionLabelResourceID)
      .setSecondaryButtonVisible(true));

    return this;
  }

  /**
   * The reverse of the show methods above: the message panel is taken out and the loader put back.
   */
  public UIStatus showLoading () {

    m_uiMessage.remove();
    m_uiContainer.addView(m_uiLoader);

    return this;
  }

  @Override protected void init () {

    super.init();

    Context context = getContext();

    // Defaults to this view, so children go straight into UIStatus. UIStatusModal redirects it to
    // an inner view.
    m_uiContainer = this;
    m_uiLoader = new UILoader(context);
    m_uiMessage = new UIMessage(context);
  }
}
