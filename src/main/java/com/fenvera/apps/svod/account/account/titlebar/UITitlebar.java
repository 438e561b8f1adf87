/*
 * Title bar for the account screens: it inflates account_titlebar in init and exposes chainable
 * setters for the back and close click actions, the back button's visibility and the title text.
 * The setters use views looked up in init, so they must be called after it.
 */
package com.fenvera.apps.svod.account.account.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UITitlebar extends UIComponent
{
    // subviews
    protected View m_uiBackBtn;
    protected View m_uiCloseBtn;
    protected TextView m_uiTitleTxt;

    // constructors

    public UITitlebar(Context context)
    {
        this(context, null);
    }

    public UITitlebar(Context context, AttributeSet attributes)
    {
        this(context, attributes, 0);
    }

    public UITitlebar(Context context, AttributeSet attributes, int defaultStyle)
    {
        super(context, attributes, defaultStyle);
    }

    // public methods

    public UITitlebar setBackAction(final Action action)
    {
        // Each call replaces the button's previous listener; the action runs on every click.
        m_uiBackBtn.setOnClickListener(v -> action.perform());
        return this;
    }

    public UITitlebar setBackVisible(boolean visible)
    {
        // GONE frees the button's layout space, unlike INVISIBLE.
        m_uiBackBtn.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public UITitlebar setCloseAction(final Action action)
    {
        m_uiCloseBtn.setOnClickListener(v -> action.perform());
        return this;
    }

    public UITitlebar setTitle(int value)
    {
        // value is a string resource id, so this resolves the text from resources.
        m_uiTitleTxt.setText(value);
        return this;
    }

    // component overrides

    @Override
    protected void init()
    {
        // super
        super.init();

        // add ui
        setContentView(R.layout.account_titlebar);
        m_uiBackBtn = findViewById(R.id.back_btn);
        m_uiCloseBtn = findViewById(R.id.close_btn);
        m_uiTitleTxt = findViewById(R.id.title_txt);
    }
}
