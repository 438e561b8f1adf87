package com.jalsator.animation;

import android.animation.Animator;

/**
 * An {@link Animator.AnimatorListener} whose methods do nothing; subclasses override the ones they need.
 */
public class AnimatorListener implements Animator.AnimatorListener
{
    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
