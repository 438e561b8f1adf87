/*
 * Confirmation panel for a cancellation: init inflates the layout and binds the two buttons, and
 * the two setters attach Actions to them. UICancelDialog passes its own cancel and doCancellation
 * methods in here.
 */
package com.fenvera.apps.svod.sections.profile.cancel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvera.apps.svod.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

/**
 * Asks the user to confirm a cancellation, with cancel and OK buttons.
 */
public class UICancelConfirmation extends UIComponent {

    protected View m_uiCancelBtn;
    protected View m_uiOKBtn;

    public UICancelConfirmation(Context context) {
        super(context);
    }

    public UICancelConfirmation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UICancelConfirmation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCancelAction(Action action) {

        // Replaces any earlier listener; the Action runs on every click, with no guard against
        // repeated taps.
        m_uiCancelBtn.setOnClickListener(view -> action.perform());
    }

    public void setOKAction(Action action) {

        // Same as the cancel button: the latest Action wins and runs once per click.
        m_uiOKBtn.setOnClickListener(view -> action.perform());
    }

    @Override
    protected void init() {

        super.init();

        // The setters use the views bound below, so init must finish before they are called.
        setContentView(R.layout.profile_broker_cancel_confirmation);

        m_uiCancelBtn = findViewById(R.id.cancel_btn);
        m_uiOKBtn = findViewById(R.id.ok_btn);
    }
}
