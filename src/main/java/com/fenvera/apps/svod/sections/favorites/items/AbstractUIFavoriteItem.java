/*
 * Base for a favorite grid tile that can reveal a trash panel. A long press slides the panel in
 * from the image's right edge, and another long press slides it back out. Clicking the panel hides
 * it and hands the item's data to the removal consumer. Subclasses supply the layout through
 * createContent, and that layout must contain the image and trash panel views. Both animations
 * move the panel's x over 250 ms.
 */
package com.fenvera.apps.svod.sections.favorites.items;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.list.AbstractUIContentItem;
import com.fenvera.data.ILikable;
import com.jalsator.animation.AnimatorListener;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIRemoteImage;

public abstract class AbstractUIFavoriteItem extends AbstractUIContentItem {

    protected View                 m_uiTrashPanel;
    protected UIRemoteImage        m_uiImage;
    /**
     * Receives the item when the trash panel is clicked; while it is null, a click only hides the
     * panel.
     */
    protected Consumer<ILikable> m_likeableConsumer;

    public AbstractUIFavoriteItem(Context context) {
        super(context);
    }

    public AbstractUIFavoriteItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractUIFavoriteItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the {@link Consumer} that will be invoked when an item is selected
     * to be removed from the favorites list.
     *
     * @param consumer
     *          The {@link Consumer} to be invoked.
     */
    public void setLikableConsumer( Consumer<ILikable> consumer )
    {
        m_likeableConsumer = consumer;
    }

    /**
     * Hides the trash panel view.
     */
    protected void hideTrashPanel()
    {
        // The early return stops a second hide from restarting the slide on a panel that is
        // already hidden or gone.
        if ( m_uiTrashPanel.getVisibility( ) != View.VISIBLE ) return;

        float fromPos    = m_uiTrashPanel.getX();
        // Sliding to the image's width places the panel just past the image's right edge, out of
        // view of the tile.
        float toPos      = m_uiImage.getWidth();

        ObjectAnimator animator = ObjectAnimator.ofFloat( m_uiTrashPanel, "x", fromPos, toPos );

        animator.setDuration(250);
        animator.addListener( new AnimatorListener()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Setting GONE only after the slide ends keeps the panel visible while it moves.
                m_uiTrashPanel.setVisibility( View.GONE );
            }

        } );
        animator.start();
    }

    @Override
    protected void init()
    {
        super.init();

        setLayoutParams( new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ) );

        // The subclass layout must be in place before the lookups below, because both ids come
        // from it.
        createContent();

        m_uiImage      = findViewById( R.id.image );
        m_uiTrashPanel = findViewById( R.id.trash_panel );
        m_uiTrashPanel.setOnClickListener( v -> removeFromFavorites() );

        setLongClickable( true );
        // Returning true consumes the long press, so it is not also handled as a click.
        setOnLongClickListener( v -> { toggleTrashPanel(); return true; } );
    }

    /**
     * Removes the content from the list of favorites.
     *
     * When invoked, this will hide the trash panel view and invoke the {@link Consumer}
     * that will remove the item from the list.
     */
    protected void removeFromFavorites()
    {
        hideTrashPanel();

        // Without data or a consumer, the panel still hides but nothing is removed; the cast
        // requires the bound data to be an ILikable.
        if ( m_likeableConsumer != null && m_data != null ) {
            m_likeableConsumer.accept( ( ILikable ) m_data );
        }
    }

    /**
     * Shows or hides the trash panel view.
     */
    protected void toggleTrashPanel()
    {
        if ( m_uiTrashPanel.getVisibility() != View.VISIBLE )
        {
            m_uiTrashPanel.setVisibility( View.VISIBLE );

            float thumbWidth      = m_uiImage.getWidth();
            float trashPanelWidth = ResourceUtil.getDimenAsFloat( R.dimen.trash_panel_width, getContext() );
            float fromPos         = thumbWidth;
            // With an image 300 px wide and an 80 px panel, the panel slides from x 300 to 220, so
            // its full width overlaps the image's right side.
            float toPos           = thumbWidth - trashPanelWidth;

            ObjectAnimator animator = ObjectAnimator.ofFloat( m_uiTrashPanel, "x", fromPos, toPos );

            animator.setDuration(250);
            animator.start();

        } else
        {
            hideTrashPanel();
        }
    }

    /**
     * Must inflate a layout containing R.id.image and R.id.trash_panel; init calls it before those
     * views are looked up.
     */
    protected abstract void createContent();


}
