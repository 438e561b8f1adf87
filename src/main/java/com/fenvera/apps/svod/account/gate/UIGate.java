/*
 * Gate screen that loops a background video behind login and purchase controls and can play a
 * trailer in the same UIVideo. playTrailer and closeTrailer flip m_isTrailerPlaying, swap the
 * controls with the video overlay and reload the video's source, scale mode and looping. The
 * trailer is closed by the back key, by the end of playback, by a media failure while it plays, or
 * by the overlay's close action. setPurchaseState sets the purchase button text, the trailer
 * button's visibility and the info text from the PurchaseState. The nested callback holders and
 * all views are created in init, so every setter needs init to have run.
 */
package com.fenvera.apps.svod.account.gate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.account.gate.links.UILinks;
import com.fenvera.apps.svod.account.gate.video.UIVideoOverlay;
import com.fenvera.apps.svod.config.data.LinksConfig;
import com.jalsator.layout.ScaleMode;
import com.jalsator.media.account.iap.constants.PurchaseState;
import com.jalsator.media.account.iap.data.Product;
import com.jalsator.media.players.events.MediaFailedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedAction;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIVideo;

public class UIGate extends UIComponent
{
    // subviews
    protected UILinks m_uiLinks;
    protected View m_uiControls;
    protected UIVideo m_uiVideo;
    protected UIVideoOverlay m_uiVideoOverlay;
    protected TextView m_uiInfoTxt;
    protected TextView m_uiLoginBtn;
    protected TextView m_uiPurchaseBtn;
    protected View m_uiTrailerBtn;

    // properties

    public Product product;

    // variables
    protected boolean m_isTrailerPlaying;
    /**
     * Holders that the init video subscriptions call through; the setters swap only the inner
     * callback, so no re-subscription is needed.
     */
    protected NestedAction m_trailerEndedAction;
    protected NestedConsumer<Boolean> m_trailerToggleConsumer;
    /**
     * Source passed to the video when the trailer button is tapped.
     */
    protected String m_trailerURL;

    // constructors

    public UIGate(Context context)
    {
        this(context, null);
    }

    public UIGate(Context context, AttributeSet attributes)
    {
        this(context, attributes, 0);
    }

    public UIGate(Context context, AttributeSet attributes, int defaultStyle)
    {
        super(context, attributes, defaultStyle);
    }

    // public methods

    public UIGate setLoginAction(final Action value)
    {
        m_uiLoginBtn.setOnClickListener(view -> value.perform());
        return this;
    }

    public UIGate setLoginText(int value)
    {
        m_uiLoginBtn.setText(value);
        return this;
    }

    public UIGate setPurchaseAction(final Action value)
    {
        m_uiPurchaseBtn.setOnClickListener(view -> value.perform());
        return this;
    }

    public UIGate setPurchaseState(PurchaseState value)
    {
        // EXPIRED, INVALID and NOT_FOUND each hide the trailer button and show an error message,
        // while any other state offers registration and the trailer. Switching on a null enum
        // throws NullPointerException.
        switch (value)
        {
            case EXPIRED:
                m_uiPurchaseBtn.setText(R.string.account_gate_renew);
                m_uiTrailerBtn.setVisibility(GONE);
                m_uiInfoTxt.setText(R.string.subscription_error_receipt_expired);
                break;

            case INVALID:
                m_uiPurchaseBtn.setText(R.string.account_gate_recheck);
                m_uiTrailerBtn.setVisibility(GONE);
                m_uiInfoTxt.setText(R.string.subscription_error_receipt_check_failed);
                break;

            case NOT_FOUND:
                m_uiPurchaseBtn.setText(R.string.account_gate_finish);
                m_uiTrailerBtn.setVisibility(GONE);
                m_uiInfoTxt.setText(R.string.subscription_error_product_notpurchased);
                break;

            default:
                m_uiPurchaseBtn.setText(R.string.account_gate_register);
                m_uiTrailerBtn.setVisibility(VISIBLE);

                // Replaces the ${PRICE} token in the price string. For example, a template "Only
                // ${PRICE}" with price "4.99" becomes "Only 4.99". Without a price the text is
                // cleared, so an earlier error message does not linger.
                if(product != null && product.price != null)
                    m_uiInfoTxt.setText(getResources().getString(R.string.account_gate_price).replace("${PRICE}", product.price));
                else
                    m_uiInfoTxt.setText("");
                break;
        }

        return this;
    }

    public UIGate setPurchaseVisible(boolean value)
    {
        m_uiPurchaseBtn.setVisibility(value ? VISIBLE : GONE);
        return this;
    }

    public UIGate setTrailerEndedAction(final Action value)
    {
        // Requires init, where the holder is created.
        m_trailerEndedAction.action = value;
        return this;
    }

    public UIGate setTrailerToggleConsumer(final Consumer<Boolean> consumer)
    {
        m_trailerToggleConsumer.consumer = consumer;
        return this;
    }

    public UIGate setTrailerURL(String value)
    {
        m_trailerURL = value;
        return this;
    }

    public UIGate setLinks(LinksConfig config)
    {
        // The links view may be absent from the layout, so it is null-checked.
        if(m_uiLinks != null) m_uiLinks.setLinks(config);
        return this;
    }

    // overrides

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent e)
    {
        // press back to exit trailer
        if (e.getKeyCode() == KeyEvent.KEYCODE_BACK && m_isTrailerPlaying)
        {
            // Both the down and up events are consumed while the trailer plays, so back does not
            // reach super; the trailer closes only on up, once per press.
            if (e.getAction() == KeyEvent.ACTION_UP)
                closeTrailer();

            return true;
        }

        // default
        return super.dispatchKeyEventPreIme(e);
    }

    @Override
    protected void init()
    {
        // super
        super.init();

        // add ui
        setContentView(R.layout.account_start);

        // subviews
        m_uiLinks = findViewById(R.id.links);

        // variables
        m_trailerEndedAction = new NestedAction();
        m_trailerToggleConsumer = new NestedConsumer<>();

        m_uiControls = findViewById(R.id.start_controls);
        m_uiInfoTxt = findViewById(R.id.info_txt);
        m_uiLoginBtn = findViewById(R.id.login_btn);
        m_uiPurchaseBtn = findViewById(R.id.purchase_btn);
        m_uiTrailerBtn = findViewById(R.id.trailer_btn);
        m_uiTrailerBtn.setOnClickListener(v -> playTrailer());

        // play default video
        m_uiVideo = findViewById(R.id.video);
        m_uiVideo.setDataSource(R.raw.gate_loop);
        m_uiVideo.setLooping(true);
        m_uiVideo.setScaleMode(ScaleMode.UNIFORM_FILL);

        // The ended callback runs before closeTrailer replaces the trailer with the loop.
        m_uiVideo.on(PlayEndedEvent.class, this).subscribe((e) ->
        {
            m_trailerEndedAction.perform();
            closeTrailer();
        });

        // A failure only closes a playing trailer; a failure of the background loop does not
        // trigger a reload.
        m_uiVideo.on(MediaFailedEvent.class, this).subscribe((e) -> { if (m_isTrailerPlaying) closeTrailer(); });
        m_uiVideo.start();

        // overlay
        m_uiVideoOverlay = findViewById(R.id.video_overlay);
        // The overlay is bound here and rebound each time the view is shown, since hiding detaches
        // it.
        m_uiVideoOverlay.setCloseAction(this::closeTrailer);
        m_uiVideoOverlay.setPlayer(m_uiVideo);
    }

    // protected methods

    protected void closeTrailer()
    {
        // toggle off
        m_isTrailerPlaying = false;
        // The owner is told of the change before the layers and video switch.
        m_trailerToggleConsumer.accept(false);

        // toggle controls
        m_uiControls.setVisibility(View.VISIBLE);
        m_uiVideoOverlay.setVisibility(View.GONE);

        // reset video
        m_uiVideo.setDataSource(R.raw.gate_loop);
        m_uiVideo.setScaleMode(ScaleMode.UNIFORM_FILL);
        m_uiVideo.setLooping(true);
        m_uiVideo.start();

        // force focus
        m_uiLoginBtn.requestFocus();
    }

    protected void playTrailer()
    {
        // toggle on
        m_isTrailerPlaying = true;
        m_trailerToggleConsumer.accept(true);

        // toggle controls
        m_uiControls.setVisibility(View.GONE);
        m_uiVideoOverlay.setVisibility(View.VISIBLE);

        // force video
        m_uiVideo.setDataSource(m_trailerURL);
        m_uiVideo.setScaleMode(ScaleMode.UNIFORM);
        // Looping is off so the trailer plays once.
        m_uiVideo.setLooping(false);
        m_uiVideo.start();
    }

    /**
     * When shown, the overlay is reattached and the layer that matches m_isTrailerPlaying is made
     * visible. When hidden, the overlay is detached from the player.
     */
    @Override
    protected void onShownAndAttachedChanged(boolean isShown)
    {
        // super
        super.onShownAndAttachedChanged(isShown);

        // is shown?
        if (isShown)
        {
            // attach overlay
            m_uiVideoOverlay.setPlayer(m_uiVideo);

            // toggle controls
            if (m_isTrailerPlaying)
            {
                m_uiControls.setVisibility(View.GONE);
                m_uiVideoOverlay.setVisibility(View.VISIBLE);
            }
            else
            {
                m_uiControls.setVisibility(View.VISIBLE);
                m_uiVideoOverlay.setVisibility(View.GONE);

                // force focus
                m_uiLoginBtn.requestFocus();
            }
        }
        else
        {
            // remove overlay
            m_uiVideoOverlay.setPlayer(null);
        }
    }
}
