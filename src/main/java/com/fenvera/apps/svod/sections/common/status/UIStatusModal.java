/*
 * Hosts the loader and message from UIStatus inside the modal status layout.
 */
package com.fenvera.apps.svod.sections.common.status;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;

public class UIStatusModal extends UIStatus {

  public UIStatusModal (Context p_context) {
    super(p_context);
  }

  public UIStatusModal (Context p_context, AttributeSet p_attrs) {
    super(p_context, p_attrs);
  }

  public UIStatusModal (Context p_context, AttributeSet p_attrs, int p_defStyle) {
    super(p_context, p_attrs, p_defStyle);
  }

  @Override protected void init () {

    super.init();

    setContentView(R.layout.common_status_modal);

    // Must follow setContentView, and it overrides the container set by super.init(), so later
    // show calls add children to the layout's content view.
    m_uiContainer = findViewById(R.id.content);
  }
}
