/*
 * A single focusable promo page that shows the promo's hero image and passes the promo to its
 * consumer when clicked. setData uses the image view that init finds, so init must run first.
 */
package com.fenvera.apps.svod.sections.featured.promos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fenvera.apps.svod.R;
import com.fenvera.data.Promo;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UIPromoItem extends UIComponent
{
  protected Promo m_promo;
  protected Consumer<Promo> m_promoConsumer;
  protected UIRemoteImage m_uiImage;

  public UIPromoItem(Context context)
  {
    super(context);
  }

  public UIPromoItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UIPromoItem(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public void setData(Promo promo)
  {
    m_promo = promo;

    m_uiImage.setURL(m_promo.getImageURL("hero"));
  }

  public void setPromoConsumer(Consumer<Promo> promoConsumer)
  {
    m_promoConsumer = promoConsumer;
  }

  @Override
  protected void init()
  {
    super.init();

    setFocusable(true);

    // Blocking focus to descendants keeps focus on the whole page rather than on views inside its
    // layout.
    setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    // Pressing up moves focus to the view with id menu_btn.
    setNextFocusUpId(R.id.menu_btn);

    setContentView(R.layout.featured_promo_item);

    setOnClickListener(view ->
    {
      // A click does nothing unless a consumer, a promo and the promo's url are all present.
      if(m_promoConsumer == null) return;
      if(m_promo == null) return;
      if(m_promo.url == null) return;

      m_promoConsumer.accept(m_promo);
    });

    m_uiImage = findViewById(R.id.image);
  }
}
