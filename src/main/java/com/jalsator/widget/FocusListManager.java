/*
 * Moves a logical focus along an ordered list of child views with D-pad keys, while the container
 * itself holds the real Android focus. The container's focus and key listeners drive setFocused
 * and checkKeyEvent, and these step the index through next and prev into setIndex. setIndex
 * unfocuses the old view, passes the new one to the focus consumer, and focuses it if it is an
 * IFocusable and the container has focus. Center, Enter or button A clicks the focused view while
 * items are clickable.
 */
package com.jalsator.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalsator.interfaces.IFocusable;
import com.jalsator.layout.Orientation;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;

import java.util.ArrayList;

public class FocusListManager {

    protected ViewGroup m_container;
    protected View m_focusedView;
    protected NestedConsumer<View> m_focusConsumer;
    protected ArrayList<View> m_focusItems;
    protected boolean m_lockBounds;
    protected boolean m_focused;
    protected boolean m_focusItemsClickable;
    protected int m_focusedIndex;
    protected Orientation m_orientation;

    public FocusListManager(ViewGroup container) {
        m_container = container;
        // Children never take focus, so key events arrive at the container's listener.
        m_container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        m_container.setOnFocusChangeListener((v, focused) -> setFocused(focused));
        m_container.setOnKeyListener((v, keyCode, event) -> checkKeyEvent(event));
        m_focused = false;
        m_focusedIndex = -1;
        m_focusConsumer = new NestedConsumer<>();
        m_focusItems = new ArrayList<>();
        m_focusItemsClickable = true;
        m_lockBounds = true;
        m_orientation = Orientation.HORIZONTAL;
    }

    public View getFocus() {
        return m_focusedView;
    }
    public FocusListManager setFocus(View item) {
        // Each matching entry calls setIndex, so a view added twice ends up focused at its last
        // position.
        for(int i = 0 ; i < m_focusItems.size() ; i++) {
            if(m_focusItems.get(i) == item) {
                setIndex(i);
            }
        }
        return this;
    }
    public FocusListManager setFocusConsumer(Consumer<View> consumer) {
        m_focusConsumer.consumer = consumer;
        return this;
    }

    public int getIndex() {
        return m_focusedIndex;
    }
    public FocusListManager setIndex(int value) {
        // Clamps the value into 0..count-1: with 5 items, 9 becomes 4 and -3 becomes 0. With no
        // items the result is -1.
        int index = Math.min(Math.max(0, value), getCount()-1);
        if(index == m_focusedIndex)return this;
        clearFocus();
        m_focusedIndex = index;
        m_focusedView = getItemAt(m_focusedIndex);
        // The consumer receives each new focused view, even while the container itself is
        // unfocused.
        m_focusConsumer.accept(m_focusedView);
        if(m_focusedView instanceof IFocusable && m_focused) ((IFocusable)m_focusedView).setFocused(true);
        return this;
    }

    public FocusListManager setItemsClickable(boolean value) {
        m_focusItemsClickable = value;
        return this;
    }

    public FocusListManager setLockBounds(boolean value) {
        m_lockBounds = value;
        return this;
    }
    public FocusListManager setOrientation(Orientation value) {
        m_orientation = value;
        return this;
    }

    // operations
    public FocusListManager add(View item) {
        m_focusItems.add(item);
        // The container is focusable only with two or more items, so a list of one or no items
        // does not take focus.
        m_container.setFocusable(m_focusItems.size() > 1);
        return this;
    }
    public FocusListManager clear() {
        clearFocus();
        m_focusItems.clear();
        m_container.setFocusable(false);
        return this;
    }
    public FocusListManager remove(View item) {
        int removed = m_focusItems.indexOf(item);
        // Removing the focused view drops focus. Removing a view before it shifts the index down
        // so the index still names the same view: focused 3 becomes 2 after index 1 is removed.
        if(removed != -1 && removed == m_focusedIndex) clearFocus();
        else if(removed != -1 && removed < m_focusedIndex) m_focusedIndex--;
        // remove(Object) drops the first equal entry, which is the same one indexOf found.
        m_focusItems.remove(item);
        m_container.setFocusable(m_focusItems.size() > 1);
        return this;
    }

    // protected
    protected boolean checkKeyEvent(KeyEvent event) {
        if(!m_focused)return false;
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();

            if(m_orientation == Orientation.HORIZONTAL) {
                if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                    // At an edge, a locked list still consumes the key so focus stays in the
                    // container. When unlocked, the key falls through to normal focus search.
                    return prev() || m_lockBounds;
                } else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                    return next() || m_lockBounds;
                }
            } else {
                if(keyCode == KeyEvent.KEYCODE_DPAD_UP){
                    return prev() || m_lockBounds;
                } else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                    return next() || m_lockBounds;
                }
            }
            if(m_focusItemsClickable && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_A)) {
                if(m_focusedView != null && m_container.hasFocus()) {
                    m_focusedView.performClick();
                    return true;
                }
            }
        }
        return false;
    }
    protected void clearFocus() {
        if(m_focusedIndex != -1) {
            // The view is told to unfocus only while the container has focus, the only state in
            // which it was shown as focused.
            if(m_focusedView instanceof IFocusable && m_focused) ((IFocusable)m_focusedView).setFocused(false);
            m_focusedView = null;
        }
        m_focusedIndex = -1;
    }
    protected int getCount() {
        return m_focusItems.size();
    }
    protected View getItemAt(int position) {
        return m_focusItems.get(position);
    }
    protected void setFocused(boolean value) {
        if(value == m_focused)return;
        m_focused = value;
        if(m_focusedView != null) {
            if(m_focusedView instanceof IFocusable) ((IFocusable)m_focusedView).setFocused(value);
        } else {
            // m_focused is already true here, so setIndex(0) also focuses the first view.
            if(m_focused) {
                setIndex(0);
            }
        }
    }
    protected boolean next() {
        // From the starting index -1 this moves to 0. At the last item it returns false without
        // moving.
        if(m_focusedIndex+1 < m_focusItems.size()) {
            setIndex(m_focusedIndex+1);
            return true;
        }
        return false;
    }
    protected boolean prev() {
        if(m_focusedIndex-1 > -1) {
            setIndex(m_focusedIndex-1);
            return true;
        }
        return false;
    }
}
