/*
 * Displays one show's page: a large background image, an optional logo and a UICollectionViewer
 * that holds the details, menu and content list. setData loads both images from the show and hands
 * the whole Collection to the viewer. The callback setters only forward to the viewer, so they
 * need init to have run first. On phones the viewer reports its accumulated scroll distance back
 * here and the image fades as the list scrolls; other screens pin the image instead.
 */
package com.fenvera.apps.svod.sections.collections;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.collections.data.Collection;
import com.fenvera.apps.svod.sections.collections.viewer.UICollectionViewer;
import com.fenvera.data.IContent;
import com.fenvera.data.Title;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UICollection extends UIComponent {

    // Child Views
    protected UIRemoteImage m_uiImage;
    /**
     * Null when the inflated layout has no view with the logo id, which is why setData checks it
     * before use.
     */
    protected UIRemoteImage m_uiLogo;
    protected UICollectionViewer m_uiViewer;

    // Data
    protected Collection m_data;


    // Constructors
    public UICollection(Context context) {
        super(context);
    }
    public UICollection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public UICollection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // Getters & Setters
    public void setContentConsumer(Consumer<IContent> contentConsumer)
    { m_uiViewer.setContentConsumer(contentConsumer); }
    public void setData(Collection data)
    {
        m_data = data;
        // data.show is dereferenced here and below, so setData needs a Collection whose show is
        // set.
        m_uiImage.setURL(data.show.getImageURL("page"));

        if (m_uiLogo != null)
            m_uiLogo.setURL(data.show.getImageURL("logo"));

        m_uiViewer.setData(m_data);
        // Pushes the show's like flag into the details view once the viewer has its data.
        setLiked(data.show.isLiked());
    }
    public void setLikeAction(Action likeAction)
    { m_uiViewer.setLikeAction(likeAction); }
    public void setLiked(boolean liked)
    { m_uiViewer.setLiked(liked); }
    public void setRelatedConsumer(Consumer<IContent> relatedConsumer)
    { m_uiViewer.setRelatedConsumer(relatedConsumer); }
    public void setTitlePlayConsumer(Consumer<Title> titleConsumer)
    { m_uiViewer.setTitlePlayConsumer(titleConsumer); }
    public void setTitleRestartConsumer(Consumer<Title> titleConsumer)
    { m_uiViewer.setTitleRestartConsumer(titleConsumer); }


    // Public Methods
    public void refresh()
    { m_uiViewer.refresh(); }


    // Initialization
    @Override
    protected void init() {
        super.init();

        ScreenType screenType = ScreenUtil.getScreenType(getContext());

        setContentView(R.layout.show);

        m_uiImage = findViewById(R.id.image);
        m_uiLogo = findViewById(R.id.logo);
        m_uiViewer = findViewById(R.id.viewer);

        // On larger screens anchor the image to its left edge, centered vertically;
        // on phones fade the image out while scrolling
        if(screenType != ScreenType.PHONE) {
            m_uiImage.getHierarchy().setActualImageFocusPoint(new PointF(0, .5f));
            m_uiImage.getHierarchy().setPlaceholderImageFocusPoint(new PointF(0, .5f));
        }

        else {
            // Only phones subscribe to scroll updates, so onScrolled never runs on other screen
            // types.
            m_uiViewer.setScrollConsumer(this::onScrolled);
        }
    }



    // Event Handlers
    protected void onScrolled(int total)
    {
        // Opacity falls linearly with the scroll total plus a fixed offset, measured in image
        // heights; e.g. total 200, offset 100 and an image 600 high give 300 / 600 = 0.5, so alpha
        // is 0.5. At total 0 the image stays fully opaque and no division happens.
        float fadeOffset = total == 0? 0 :
            (total + ResourceUtil.getDimenAsFloat(R.dimen.show_details_scroll_fade_offset, getContext())) /
                m_uiImage.getHeight();

        // Clamped at 0 once the total plus offset reaches the image height.
        m_uiImage.setAlpha(Math.max(0, 1 - fadeOffset));
    }
}
