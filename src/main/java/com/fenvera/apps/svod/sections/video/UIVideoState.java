/*
 * Image view that tracks one playback state from a fixed set and becomes visible on every state
 * change. Pause and the rewind and fast-forward states keep the current image, while playing and
 * uninitialized clear it. No image is assigned here for any state.
 */
package com.fenvera.apps.svod.sections.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class UIVideoState extends AppCompatImageView
{
    public enum State
    {
        PAUSED,
        PLAYING,
        FASTFORWARD,
        FASTFORWARD_X2,
        FASTFORWARD_X3,
        REWINDING,
        REWINDING_X2,
        REWINDING_X3,
        UNINITIALIZED
    }

    protected State m_state;


    public State getState() { return m_state; }
    public void setState(State value)
    {
        // Setting the current state again does nothing, so visibility is not forced back on.
        if(value == m_state) return;

        m_state = value;

        setVisibility(View.VISIBLE);

        switch(value)
        {
            case PAUSED:
            case FASTFORWARD:
            case FASTFORWARD_X2:
            case FASTFORWARD_X3:
            case REWINDING:
            case REWINDING_X2:
            case REWINDING_X3:
                break;

            default:
                setImageDrawable(null);
                break;
        }
    }


    public UIVideoState(Context context) { this(context, null, 0); }
    public UIVideoState(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public UIVideoState(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // m_state starts null, so this call always runs: it clears the image and makes the view
        // visible.
        setState(State.UNINITIALIZED);
    }
}
