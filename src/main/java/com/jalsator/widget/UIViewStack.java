/*
 * Keeps an ordered list of views and shows one of them at a time, swapping it in and out with
 * animations. Add with select, next, prev and remove all end in to(). That method picks push or
 * pop animations by direction, animates the old view out and the new one in, then records the
 * index. The list, the selected view and the index are shared state, and the list is created in
 * init(), which must run before any other call.
 */
package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Provides the ability to stack views and transition between them
 */
public class UIViewStack extends UIComponent {

	protected Transition m_defaultPopTransition;
	protected Transition m_defaultPushTransition;

	/**
	 * -1 means nothing is selected, as after clear().
	 */
	protected int m_index = -1;
	protected View m_selectedView;
	protected ArrayList<View> m_views;

	public UIViewStack(Context context) {
		 this(context, null, 0);
	}
	public UIViewStack(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UIViewStack(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public Transition defaultPopTransition() {
		return m_defaultPopTransition;
	}

	public UIViewStack defaultPopTransition(Transition transition) {
		m_defaultPopTransition = transition;
		return this;
	}

	public Transition defaultPushTransition() {
		return m_defaultPushTransition;
	}

	public UIViewStack defaultPushTransition(Transition transition) {
		m_defaultPushTransition = transition;
		return this;
	}

	/** Return the current view */
	public View current() {
		return (m_index > -1 && m_index < m_views.size() && m_views.size() > 0) ? m_views.get(m_index) : null;
	}

	public int index() {
		return m_index;
	}

	public int length() {
		return m_views.size();
	}

	public UIViewStack add(View view) {
		return add(view, false);
	}

	public UIViewStack add(View view, boolean select) {
		m_views.add(view);
		if(select) to(m_views.size() - 1);
		return this;
	}

	/** Clear the stack */
	public UIViewStack clear() {
		m_index = -1;
		m_selectedView = null;
		m_views.clear();
		removeAllViews();
		return this;
	}

	public UIViewStack next() {
		return next(null);
	}

	public UIViewStack next(Transition transition) {
		// On the last view nothing happens, and with an empty list -1 >= -1 also holds.
		if(m_index >= length() - 1) return this;
		to(m_index + 1, transition);
		return this;
	}

	public UIViewStack prev() {
		return prev(null);
	}

	public UIViewStack prev(Transition transition) {
		if(m_index <= 0) return this;
		to(m_index - 1, transition);
		// Stepping back also drops the last list entry, like popping a stack.
		m_views.remove(m_views.size() - 1);
		return this;
	}

	public UIViewStack remove(int index) {
		if(index >= m_views.size()) return this;
		if(index == 0) return clear();
		// Selects the entry before index, then cuts the list from index on; with four views,
		// remove(2) shows view 1 and keeps views 0 and 1.
		to(index - 1, null);
		m_views.subList(index, m_views.size()).clear();
		return this;
	}

	/**
	 * Select view at index
	 * @param index index of view to select
	 * @return this view stack
	 */
	public UIViewStack to(int index) {
		to(index, null);
		return this;
	}

	/**
	 * Select view using transition
	 * @param index index of view to select
	 * @param transition transition to use
	 * @return this view stack
	 */
	public UIViewStack to(int index, Transition transition) {

		// Clamp index to the range of views; the requested index is still stored below
		int clampedIndex = Math.max(0, Math.min(index, m_views.size()));

		View view = m_views.get(clampedIndex);
		// Reselecting the shown view skips both animations, but m_index is still updated.
		if(view != m_selectedView) {
			Transition defaultTransition = m_defaultPopTransition != null ? m_defaultPopTransition : TransitionDefaults.defaultPopTransition;
			Transition defaultPushTransition = m_defaultPushTransition != null ? m_defaultPushTransition : TransitionDefaults.defaultPushTransition;

			// Moving to the same or a higher index uses the push default and a lower one the pop
			// default; from index 3, to(1) pops.
			if(index >= m_index) defaultTransition = defaultPushTransition;
			if(transition == null) transition = defaultTransition;

			// The old view is animated out only while it is still a child of this stack.
			if(m_selectedView != null && m_selectedView.getParent() == this) transitionOutView(m_selectedView, transition.out);
			m_selectedView = view;
			if(m_selectedView != null) transitionInView(m_selectedView, transition.in);
		}

		m_index = index;
		return this;
	}

	@Override
	protected void init() {
		super.init();
		m_views = new ArrayList<View>();
	}

	protected void removeViewSafely(View view) {
		if(view.getParent() != null)
			((ViewGroup)view.getParent()).removeView(view);
	}

	protected void transitionOutView(final View view, int animationId) {
		// An animation id of -1 detaches the view at once.
		if(animationId == -1) {
			removeViewSafely(view);
			return;
		}

		try {
			Animation anim = AnimationUtils.loadAnimation(getContext(), animationId);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// Detaching is posted instead of done inside the callback, so the hierarchy
					// does not change while the callback runs.
					UIViewStack.this.post(() -> removeViewSafely(view));
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}

				@Override
				public void onAnimationStart(Animation animation) {}
			});
			view.startAnimation(anim);

		} catch(Exception e) {
			// On failure every child is dropped; to() adds the incoming view after this, so that
			// view stays shown.
			removeAllViews();
		}
	}

	protected void transitionInView(View view, int animationId) {
		// Detach first, because addView rejects a child that already has a parent.
		removeViewSafely(view);
		addView(view);

		// A failing entry animation is ignored and the view stays shown.
		if(animationId != -1) {
			try {
				Animation anim = AnimationUtils.loadAnimation(getContext(), animationId);
				view.startAnimation(anim);

			} catch(Exception e) {
			}
		}
	}
}
