/*
 * Control bar for the player that looks up its back, restart, title and cast views once inflated,
 * and shows back and restart only on TV screens. Callers attach click actions for back and
 * restart, set the title text, and can turn casting on to add a cast router to its container.
 * requestLayout clears any frame-layout margins before each layout request.
 */
package com.fenvera.apps.svod.sections.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.cast.UICastRouter;
import com.brightcove.player.mediacontroller.BrightcoveControlBar;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.function.Action;

public class UIVideoControls extends BrightcoveControlBar
{
    protected boolean m_castingEnabled;
    protected View m_uiBackBtn;
    protected ViewGroup m_uiCastRouterContainer;
    protected View m_uiRestartBtn;
    protected TextView m_uiTitleTxt;


    public UIVideoControls(Context context)
    {
        this(context, null, 0);
    }
    public UIVideoControls(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    public UIVideoControls(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Needs inflation first: the button reference is set in onFinishInflate.
     */
    public void setBackAction(Action action)
    {
        m_uiBackBtn.setOnClickListener((v) -> action.perform());
    }
    /**
     * One-way switch: false is ignored and a second true adds nothing, so at most one router is
     * ever added.
     */
    public void setCastingEnabled(boolean value)
    {
        if(!value || value == m_castingEnabled) return;

        m_castingEnabled = value;

        UICastRouter router = new UICastRouter(getContext());

        m_uiCastRouterContainer.addView(router);
    }
    public void setRestartAction(Action action)
    {
        m_uiRestartBtn.setOnClickListener((v) -> action.perform());
    }
    public void setTitle(String value)
    {
        if(m_uiTitleTxt != null)
        {
            m_uiTitleTxt.setText(value);
        }
    }


    @Override
    public void requestLayout()
    {
        // The cast assumes the parent supplies FrameLayout params; the margins are zeroed on every
        // layout request.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        if(params != null)
        {
            params.setMargins(0,0,0,0);
        }

        super.requestLayout();
    }


    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // On non-TV screens the back and restart buttons are GONE, so they take no layout space.
        int visibility = ScreenUtil.getScreenType(getContext()) == ScreenType.TV ? View.VISIBLE : View.GONE;

        m_uiBackBtn = findViewById(R.id.back_btn);
        m_uiBackBtn.setVisibility(visibility);
        m_uiCastRouterContainer = findViewById(R.id.cast_container);
        m_uiRestartBtn = findViewById(R.id.restart_btn);
        m_uiRestartBtn.setVisibility(visibility);
        m_uiTitleTxt = findViewById(R.id.title_txt);
    }
}
