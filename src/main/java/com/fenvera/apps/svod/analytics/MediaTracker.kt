/*
 * Turns Brightcove player events into MediaTrack analytics events, which it passes to the tracking
 * manager. start() stops any previous session, stores the player and title, and registers on the
 * player's emitter: this object handles playback events and a separate handler handles progress.
 * Progress positions feed a percentage milestone manager, and each milestone it fires comes back
 * as a progress track. Other events are mapped to an action in processEvent and sent through
 * track(). stop() sends a final stop track, resets milestones and removes the listeners.
 */
package com.fenvera.apps.svod.analytics

import com.fenvera.apps.svod.analytics.tracks.MediaTrack
import com.fenvera.apps.svod.analytics.tracks.MediaTrackType
import com.fenvera.data.Title
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.jalsator.analytics.TrackingManager
import com.jalsator.time.milestones.data.PercentageMilestone
import com.jalsator.time.milestones.timeline.TimelinePercentageManager
import com.jalsator.time.milestones.timeline.events.TimelineMilestoneFiredEvent
import kotlin.math.max
import kotlin.math.round

class MediaTracker(private val _trackingMgr: TrackingManager): EventListener {

    // Private Vars
    private var _events: EventEmitter? = null
    private var _player: BrightcoveExoPlayerVideoView? = null
    private var _started = false
    private var _title: Title? = null
    /**
     * Holds the token the emitter returned for each registered event type, because off() needs
     * that token to remove the listener.
     */
    private val _eventTokens = HashMap<String, Int>()
    private var _milestoneMgr = TimelinePercentageManager()

    /**
     * Milestones at 10% steps up to 90% fire onTimelineMilestoneFired. 100% is not among them, so
     * completion is reported from the COMPLETED event instead.
     */
    init {

        // Add milestones at 10% increments
        _milestoneMgr.setMilestones(arrayOf(10, 20, 30, 40, 50, 60, 70, 80, 90))
            .on(TimelineMilestoneFiredEvent::class.java, this).subscribe(this::onTimelineMilestoneFired)

    }

    // ################################ //
    // Public Methods                   //
    // ################################ //

    fun start(p_player: BrightcoveExoPlayerVideoView, p_title: Title) {

        // Stop
        stop()

        // Set
        _player = p_player
        // Reset so that the first PLAY for this title is reported as a play, not a resume.
        _started = false
        _title = p_title

        // Set player events
        if (p_player != null) {
            _events = p_player.eventEmitter
            toggleEvent(EventType.COMPLETED, this)
            toggleEvent(EventType.PLAY, this)
            toggleEvent(EventType.PAUSE, this)
            toggleEvent(EventType.DID_SEEK_TO, this)
            toggleEvent(EventType.STOP, this)
            toggleEvent(EventType.VIDEO_DURATION_CHANGED, this)
            toggleEvent(EventType.PROGRESS, this::onPostionChanged)
        }

    }

    /**
     * Must run while _title, _player and _events are still set: the stop track needs the title and
     * player, and removing listeners needs the emitter, so clearing comes last. Before the first
     * start the emitter is null, so removal does nothing.
     */
    fun stop() {

        // Track stop event
        if (_title != null) {
            track(MediaTrackType.STOP)
        }

        // Reset
        _milestoneMgr.reset()

        // Remove events
        toggleEvent(EventType.COMPLETED)
        toggleEvent(EventType.PLAY)
        toggleEvent(EventType.PAUSE)
        toggleEvent(EventType.DID_SEEK_TO)
        toggleEvent(EventType.STOP)
        toggleEvent(EventType.PROGRESS)
        toggleEvent(EventType.VIDEO_DURATION_CHANGED)

        // Clear
        _events = null
        _eventTokens.clear()
        _player = null
        _title = null

    }

    // ################################ //
    // Private Methods                  //
    // ################################ //

    private fun getAsInt(value: Any?): Int {
        // Event properties may hold a Long or an Int; any other value, including null, becomes 0.
        return (value as? Long)?.toInt() ?: ((value as? Int) ?: 0)
    }

    private fun toggleEvent(p_type: String, p_listener: EventListener? = null) {
        _events?.let { events ->

            // Remove events
            if (p_listener == null) {
                // Requires a token stored for this type by an earlier registration. start
                // registers every type that stop removes.
                events.off(p_type, _eventTokens[p_type]!!)
            }else {
                // Listen for the event and keep its token
                _eventTokens[p_type] = events.on(p_type, p_listener)
            }

        }
    }

    private fun track(p_action: String, p_milestone: Int = -1) {
        val title = _title
        val player = _player
        if (title != null && player != null) {

            // Get position
            val position = if (p_milestone == 100)
                // A milestone of 100 uses the duration as the position, so completion reports
                // 100%. Any other milestone value only selects the action, and percent comes from
                // the actual position.
                player.durationLong
                else
                player.currentPositionLong

            // Position in seconds and percentage watched
            val duration = player.durationLong
            // Time is in whole seconds, truncated, and percent is rounded. For example, a duration
            // of 120000 ms at position 30500 ms gives time 30 and percent 25. Both values are 0
            // when the duration is not positive.
            val time = if (duration <= 0) 0
                else position.toInt() / 1000
            val percent = if (duration <= 0) 0
                else max(0, round(time.toDouble() / (player.durationLong / 1000) * 100).toInt())

            // Track
            _trackingMgr.track(MediaTrack(percent, time, title, p_action))

        }
    }

    private fun trackMilestone(p_percent: Int) {
        track(MediaTrackType.PROGRESS, p_percent)
    }

    /**
     * Passes the current position in milliseconds to the milestone manager, which may then fire
     * the milestones set up in init.
     */
    private fun update(p_trigger: Boolean) {
        _player?.let { player ->
            _milestoneMgr.update(player.currentPositionLong.toInt(), p_trigger)
        }
    }

    // ################################ //
    // Event Handlers                   //
    // ################################ //

    private fun onPostionChanged(p_event: Event) {
        update(true)
    }

    private fun onTimelineMilestoneFired(p_event: TimelineMilestoneFiredEvent) {
        // The cast assumes every fired milestone is a PercentageMilestone, which matches how init
        // sets them up.
        trackMilestone((p_event.milestone as PercentageMilestone).percentage)
    }

    /**
     * Events not matched below, such as PAUSE and STOP, are tracked with the player's own event
     * type as the action.
     */
    override fun processEvent(p_event: Event) {

        // Default action
        var action = p_event.type

        // Match event
        when(p_event.type) {

            EventType.PLAY -> {
                // Only the first PLAY after start keeps the event type; every later PLAY is sent
                // as resume.
                if (_started) {
                    action = MediaTrackType.RESUME
                }
                _started = true
            }

            // After the direction is chosen, the milestone manager's position is updated with the
            // trigger flag false, whereas progress events pass true.
            EventType.DID_SEEK_TO -> {

                // Fast forward or rewind
                action = MediaTrackType.FASTFORWARD
                // Moving back, for example from 60000 to 20000, counts as a rewind. Equal
                // positions, or missing properties (both read as 0), count as fast forward.
                if (getAsInt(p_event.properties["fromSeekPosition"]) > getAsInt(p_event.properties["seekPosition"])) {
                    action = MediaTrackType.REWIND
                }

                // Update
                update(false)

            }
            EventType.COMPLETED -> {
                trackMilestone(100)
                // Returns so that completion is sent only as the 100% progress track and not again
                // under the raw event type.
                return
            }

            EventType.VIDEO_DURATION_CHANGED -> {
                val duration = getAsInt(p_event.properties["duration"])
                _milestoneMgr.setDuration(duration)
                // A duration change only updates the milestone manager and sends no track.
                return
            }

        }

        // Track
        track(action)

    }
}
