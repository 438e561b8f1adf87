/*
 * A message panel with an icon, a text and two buttons, inflated from the common message layout in
 * init. Each setter returns the same instance, so UIStatus can configure a whole panel in one
 * chained expression before adding it. On resume the primary button takes focus when it is
 * visible.
 */
package com.fenvera.apps.svod.sections.common.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIMessage extends UIComponent {

  protected ImageView m_uiIcon;
  protected TextView  m_uiMessageTxt;
  protected TextView  m_uiPrimaryBtn;
  protected TextView  m_uiSecondaryBtn;

  public UIMessage (Context p_context) {
    super(p_context);
  }

  public UIMessage (Context p_context, AttributeSet p_attrs) {
    super(p_context, p_attrs);
  }

  public UIMessage (Context p_context, AttributeSet p_attrs, int p_defStyle) {
    super(p_context, p_attrs, p_defStyle);
  }

  /**
   * Replaces any earlier click listener, so each showError or showMessage call in UIStatus rebinds
   * the button to the newest action.
   */
  public UIMessage setButtonAction (Action p_value) {

    m_uiPrimaryBtn.setOnClickListener(v -> p_value.perform());
    return this;
  }

  public UIMessage setButtonLabel (int p_value) {

    m_uiPrimaryBtn.setText(p_value);
    return this;
  }

  public UIMessage setButtonLabel (String p_value) {

    m_uiPrimaryBtn.setText(p_value);
    return this;
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
   */
  public UIMessage setButtonVisible (boolean p_value) {

    m_uiPrimaryBtn.setVisibility(p_value ? View.VISIBLE : View.GONE);

    return this;
  }

  public UIMessage setIconResource (int p_value) {

    m_uiIcon.setImageResource(p_value);
    return this;
  }

  public UIMessage setIconVisible (boolean p_value) {

    m_uiIcon.setVisibility(p_value ? View.VISIBLE : View.GONE);
    return this;
  }

  /**
   * Resolves the resource to its string and goes through the String overload, so both paths end in
   * the same setText.
   */
  public UIMessage setMessage (int p_resourceID) {

    setMessage(getContext().getResources().getString(p_resourceID));
    return this;
  }

  public UIMessage setMessage (String p_value) {

    m_uiMessageTxt.setText(p_value);
    return this;
  }

  public UIMessage setMessageVisible (boolean p_value) {

    m_uiMessageTxt.setVisibility(p_value ? View.VISIBLE : View.GONE);
    return this;
  }

  public UIMessage setSecondaryButtonAction (Action p_value) {

    m_uiSecondaryBtn.setOnClickListener(v -> p_value.perform());
    return this;
  }

  public UIMessage setSecondaryButtonLabel (int p_value) {

    m_uiSecondaryBtn.setText(p_value);
    return this;
  }

  public UIMessage setSecondaryButtonLabel (String p_value) {

    m_uiSecondaryBtn.setText(p_value);
    return this;
  }

  public UIMessage setSecondaryButtonVisible (boolean p_value) {

    m_uiSecondaryBtn.setVisibility(p_value ? View.VISIBLE : View.GONE);
    return this;
  }

  @Override protected void init () {

    super.init();

    setContentView(R.layout.common_message);

    m_uiIcon = findViewById(R.id.icon);

    m_uiMessageTxt = findViewById(R.id.message_txt);

    // The primary button starts hidden, and callers show it with setButtonVisible(true).
    m_uiPrimaryBtn = findViewById(R.id.primary_btn);
    m_uiPrimaryBtn.setVisibility(View.GONE);

    m_uiSecondaryBtn = findViewById(R.id.secondary_btn);
    m_uiPrimaryBtn.setVisibility(View.GONE);
  }

  @Override protected void onResume () {

    super.onResume();

    // Focus is requested only for a visible button, since a view whose visibility is GONE cannot
    // take focus.
    if (m_uiPrimaryBtn.getVisibility() == VISIBLE) m_uiPrimaryBtn.requestFocus();
  }
}
