/*
 * Search text field that turns an IME search or go action, or an Enter key event, into a call to
 * the consumer set through setValueConsumer, passing the current text. m_focusEnabled gates focus:
 * setFocus shows the keyboard only while it is true, and setFocusEnabled updates the flag at once
 * but applies the matching descendant focusability 250 ms later through one reposted callback.
 * requestChildFocus shows the keyboard when focus first enters the prompt, except on TV screens.
 * init creates the consumer holder and the callback, so the setters need init to have run first.
 */
package com.fenvera.apps.svod.sections.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.search.list.SearchListAdapter;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIEditText;

public class UISearchPrompt extends UIComponent {

    protected SearchListAdapter m_adapter;
    /**
     * Holder whose consumer field setValueConsumer fills; doSearch calls accept on the holder, so
     * the editor listener never needs rewiring.
     */
    protected NestedConsumer<String> m_searchRequestConsumer;
    /**
     * Starts true in init; setFocusEnabled changes it, and setFocus and requestChildFocus both
     * read it.
     */
    protected boolean m_focusEnabled;
    protected Runnable m_focusCallback;
    protected UIEditText m_uiSearchTxt;

    public UISearchPrompt(Context context) {
        super(context);
    }

    public UISearchPrompt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UISearchPrompt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFocus(boolean value) {

        // The keyboard shows only when both value and the flag are true, so calling setFocus(true)
        // while focus is disabled hides it instead.
        if(value && m_focusEnabled) {

            m_uiSearchTxt.requestFocus();
            InputUtil.showSoftInput(getContext());
        }
        else {

            InputUtil.hideSoftInput(this);
        }
    }

    public void setFocusEnabled(boolean value) {

        // Setting the same value again does nothing, so repeated calls neither hide the keyboard
        // nor repost the callback.
        if(value != m_focusEnabled) {

            m_focusEnabled = value;

            if(!value) {

                InputUtil.hideSoftInput(this);
            }

            // apply the focusability change after a short delay

            removeCallbacks(m_focusCallback);
            // Removing the callback before posting means only the latest change is applied. For
            // example, false and then true within 250 ms runs the callback once, after the second
            // post, and since it reads the flag as true it allows descendant focus.
            postDelayed(m_focusCallback, 250);
        }
    }

    public void setValueConsumer(Consumer<String> consumer) {

        // The holder is created in init, so calling this before init throws a
        // NullPointerException.
        m_searchRequestConsumer.consumer = consumer;
    }

    protected void doFocusEnable() {

        // Reads the flag when the delayed callback runs, not when it was posted.
        setDescendantFocusability(m_focusEnabled ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    protected void doSearch() {

        // The text is sent as typed, without trimming, and may be empty.
        m_searchRequestConsumer.accept(m_uiSearchTxt.getText().toString());
    }

    @Override
    protected void init() {

        super.init();

        setContentView(R.layout.search_prompt);

        // One callback instance is kept so removeCallbacks can cancel a pending post of it.
        m_focusCallback = () -> doFocusEnable();
        m_focusEnabled = true;
        m_searchRequestConsumer = new NestedConsumer<>();

        m_uiSearchTxt = findViewById(R.id.searchTxt);
        m_uiSearchTxt.setOnEditorActionListener((view, actionId, keyEvent) -> {

            // Both the search and go IME actions count as a submit.
            boolean isActionSearch = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO;
            boolean isEnterKeyEvent = keyEvent != null &&
                    actionId == KeyEvent.ACTION_DOWN &&
                    keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
            ;

            // Returning false for any other action lets the editor handle it normally; returning
            // true below consumes it.
            if(!isActionSearch && !isEnterKeyEvent) {

                return false;
            }
            else {

                // The keyboard is hidden before the consumer runs.
                setFocus(false);
                doSearch();
            }

            return true;
        });
    }

    @Override
    public void requestChildFocus(View child, View focused) {

        // show the soft input only when focus first enters the prompt, and not on TV
        boolean isRequestingFirstFocus = getFocusedChild() == null;

        Context context = getContext();

        // The first-focus check is taken before this call because super records the newly focused
        // child, after which getFocusedChild() would no longer be null.
        super.requestChildFocus(child, focused);

        // The keyboard also needs focus enabled and a screen type other than TV.
        if(isRequestingFirstFocus && m_focusEnabled && ScreenUtil.getScreenType(context) != ScreenType.TV) {

            InputUtil.showSoftInput(context);
        }
    }
}
