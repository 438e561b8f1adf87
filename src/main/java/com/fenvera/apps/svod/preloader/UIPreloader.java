/*
 * Startup screen that plays a bundled intro video while the app configuration loads. Once both
 * have finished, in either order, it performs the completed action. start begins loading and is
 * guarded by m_processing, so only one attempt runs at a time. A failure shows an error status
 * whose retry clears the guard and calls start again. m_completed records success, so later start
 * calls skip reloading.
 */
package com.fenvera.apps.svod.preloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.config.Configurator;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.jalsator.layout.ScaleMode;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.NestedAction;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIVideo;

public class UIPreloader extends UIComponent {

    protected boolean m_completed;
    /**
     * Created in init; setCompletedAction only swaps the action inside it, so it needs init to
     * have run.
     */
    protected NestedAction m_completedAction;
    protected boolean m_configLoaded;
    protected Configurator m_configurator;
    protected boolean m_introEnded;
    /**
     * Set by start and cleared when configuration succeeds or when the error retry runs.
     */
    protected boolean m_processing;
    protected UIStatus m_uiStatus;
    protected UIVideo m_uiVideo;

    public UIPreloader(Context context) {
        super(context, null, 0);
    }

    public UIPreloader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public UIPreloader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean completed() {
        return m_completed;
    }

    public void setCompletedAction(Action action) {
        m_completedAction.action = action;
    }

    public void start(Activity activity) {
        if (m_processing) {
            return;
        }
        m_processing = true;

        // On success the loaded flag is set and the guard cleared before checking readiness. On
        // failure the guard stays set, so other start calls are ignored until the retry clears it.
        if (!m_completed) {
            // begin
            m_configurator.configure(activity).subscribe(config -> {
                m_configLoaded = true;
                m_processing = false;
                checkIfReady();
            }, e -> {
                showError(activity);
            });
        } else {
            // Already completed: both flags are still true, so the completed action is performed
            // again.
            checkIfReady();
        }
    }

    /*******************************************************************************************************************/
    // PROTECTED METHODS
    /*******************************************************************************************************************/

    protected void checkIfReady() {
        // Both flags must be set. If the config loads first, this returns and the intro-ended
        // handler completes it later, and the reverse also works.
        if (m_introEnded && m_configLoaded) {
            m_completed = true;
            m_completedAction.perform();
        }
    }

    /*******************************************************************************************************************/
    // OVERRIDES
    /*******************************************************************************************************************/

    @Override
    protected void init() {
        super.init();

        Context context = this.getContext();

        m_completedAction = new NestedAction();
        m_configurator = new Configurator(context);

        setContentView(R.layout.preloader);

        // Built here but added to the view only when configuration fails.
        m_uiStatus = new UIStatus(context);
        m_uiStatus.setBackgroundColor(Color.BLACK);

        m_uiVideo = this.findViewById(R.id.video);
        m_uiVideo.setDataSource(R.raw.intro);
        m_uiVideo.setScaleMode(ScaleMode.UNIFORM);
        // The intro ending is the second of the two readiness conditions.
        m_uiVideo.on(PlayEndedEvent.class, this).subscribe(event -> {
            m_introEnded = true;
            checkIfReady();
        });

        m_uiVideo.start();
    }

    /*******************************************************************************************************************/
    // PROTECTED METHODS
    /*******************************************************************************************************************/

    protected void showError(Activity activity) {
        // Retry removes the status view, clears the guard so start is not ignored, and reloads the
        // configuration with the same activity.
        this.addView(m_uiStatus);

        m_uiStatus.showError(R.string.configuration_error, () -> {
            m_uiStatus.remove();
            m_processing = false;
            this.start(activity);
        });
    }

}
