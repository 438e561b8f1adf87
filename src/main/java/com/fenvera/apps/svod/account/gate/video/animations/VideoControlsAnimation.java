/*
 * Fades a view between an almost transparent hidden alpha and full opacity, either at once or with
 * a 500 ms ObjectAnimator. The constructor starts the view hidden. Calls to show do nothing until
 * setEnabled(true) has been called. m_showing holds the state that was last requested, not the
 * alpha the view has partway through a fade.
 */
package com.fenvera.apps.svod.account.gate.video.animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.jalsator.animation.AnimatorListener;

public class VideoControlsAnimation {
    //** Constants
    protected static final float k_HIDE_ALPHA = 0.01f;

    //** Variables
    protected Animator m_animator;
    protected boolean m_enabled;
    protected boolean m_showing;
    protected View m_uiView;

    //** Constructors
    public VideoControlsAnimation(View view) {
        m_uiView = view;
        m_uiView.setAlpha(k_HIDE_ALPHA);
    }

    //** Accessors
    public void setEnabled(boolean value) {
        m_enabled = value;
    }

    //** Methods
    public boolean isShowing() {
        return m_showing;
    }
    public void show(boolean value, boolean animated) {
        // Asking for the state already held, or asking while disabled, returns before m_showing
        // changes. A request made while disabled is dropped, not replayed when the class is
        // enabled.
        if(value == m_showing || !m_enabled) return;

        m_showing = value;

        // The running fade is cancelled first, so the new fade starts from wherever the old one
        // left the alpha, because the start value is read from getAlpha.
        if(m_animator != null) m_animator.cancel();

        if(animated) {
            m_animator = ObjectAnimator.ofFloat(m_uiView, "alpha", m_uiView.getAlpha(), !value ? k_HIDE_ALPHA : 1f);
            m_animator.addListener(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Drops the reference once the fade finishes, so a later show call finds no
                    // animator to cancel.
                    m_animator = null;
                }
            });

            m_animator.setDuration(500);
            m_animator.start();

        } else {
            m_uiView.setAlpha(!value ? k_HIDE_ALPHA : 1f);
        }
    }
}
