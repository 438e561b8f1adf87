package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Stacks the Fragments of the hosting FragmentActivity: each one sits in a UIFragment view that the view stack
 * transitions. A fragment is detached while hidden (re-attached when shown) and removed with its view.
 */
public class UIFragmentStack extends UIViewStack {

	protected FragmentManager m_fragmentMgr;

	public UIFragmentStack(Context context) {
		this(context, null, 0);
	}

	public UIFragmentStack(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UIFragmentStack(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/** Add a fragment on top; the first one is selected */
	public UIFragmentStack add(Fragment fragment) {
		UIFragment uiFragment = new UIFragment(getContext());
		uiFragment.setFragment(fragment);
		// isEmpty is read before the add, so only the first fragment becomes selected.
		add(uiFragment, m_views.isEmpty());
		return this;
	}

	/** Return the fragment at index, or null when out of range */
	public Fragment get(int index) {
		// The cast holds because add only puts UIFragment views into m_views.
		return (index > -1 && index < m_views.size()) ? ((UIFragment)m_views.get(index)).getFragment() : null;
	}

	public Fragment selected() {
		return m_selectedView != null ? ((UIFragment)m_selectedView).getFragment() : null;
	}

	/** Remove the last fragment */
	@Override
	public UIFragmentStack remove() {
		// On an empty stack the index is -1, and the range check returns the stack unchanged.
		return remove(m_views.size() - 1, null);
	}

	public UIFragmentStack remove(Transition transition) {
		return remove(m_views.size() - 1, transition);
	}

	@Override
	public UIFragmentStack remove(int index) {
		return remove(index, null);
	}

	/**
	 * Remove the fragments from index to the end and select the one before
	 * @param index index of the first fragment to remove
	 * @param transition transition to use
	 * @return this fragment stack
	 */
	public UIFragmentStack remove(int index, Transition transition) {
		if(index < 0 || index >= m_views.size()) return this;

		// Selecting the kept fragment first runs its transactions while its container is still
		// attached.
		if(index > 0) to(index - 1, transition);
		else if(m_selectedView != null) {
			// Removing from index 0 leaves nothing selected, and no transition runs.
			removeViewSafely(m_selectedView);
			m_selectedView = null;
			m_index = -1;
		}

		// subList is a view: clear() below removes these views from m_views itself.
		List<View> views = m_views.subList(index, m_views.size());
		FragmentTransaction tx = m_fragmentMgr.beginTransaction();
		for(View view : views) tx.remove(((UIFragment)view).getFragment());
		// commit throws IllegalStateException once the activity has saved its state.
		tx.commit();
		views.clear();

		// Runs the removals now, so the fragments are gone when this returns.
		m_fragmentMgr.executePendingTransactions();
		return this;
	}

	/** Select the fragment at index; its transactions run now, while its container is in the window */
	@Override
	public UIFragmentStack to(int index, Transition transition) {
		super.to(index, transition);
		m_fragmentMgr.executePendingTransactions();
		return this;
	}

	@Override
	protected void init() {
		super.init();
		// The context must be a FragmentActivity; any other context throws ClassCastException.
		m_fragmentMgr = ((FragmentActivity)getContext()).getSupportFragmentManager();
	}

	@Override
	protected void transitionOutView(View view, int animationId) {
		((UIFragment)view).detach();
		super.transitionOutView(view, animationId);
	}
}
