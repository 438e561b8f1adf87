/*
 * Builds the app's main screen shell from R.layout.main in init(), caching the home, menu and
 * search buttons, the footer, the cast panel, the drawer and the content fragment stack, then
 * exposes calls that show or hide this chrome, open and close the side drawer, and handle back
 * navigation. setFullscreen hides most chrome depending on screen type and closes the drawer.
 * back() unwinds one step in a fixed priority: the open drawer, the expanded cast panel, the
 * selected fragment's own back handling, then a pop of the stack. After a pop, and whenever the
 * drawer closes, updateMenuSelection moves the menu to the top fragment's section. The view fields
 * are only assigned in init(), so that must run before the other methods use them.
 */
package com.fenvera.apps.svod.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.constants.Section;
import com.fenvera.apps.svod.menu.UIMenu;
import com.fenvera.apps.svod.sections.cast.UICastRouter;
import com.fenvera.apps.svod.utils.SectionUtil;
import com.jalsator.interfaces.IBackable;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.TransitionDefaults;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIDrawerLayout;
import com.jalsator.widget.UIFragmentStack;
import com.jalsator.widget.UISlidingVPanel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class UIInterface extends UIComponent
{
   /**
    * Only ever set to true, by setCastingEnabled, so it keeps the cast router from being added
    * twice.
    */
   protected boolean         m_castingEnabled;
   protected UIDrawerLayout  m_uiDrawerMgr;
   protected ViewGroup       m_uiCastRouterContainer;
   protected UISlidingVPanel m_uiCastPanel;
   protected View            m_uiContentFooter;
   protected View            m_uiDrawer;
   protected View            m_uiHomeBtn;
   protected UIFragmentStack m_uiContentNavigator;
   protected UIMenu          m_uiMenu;
   protected View            m_uiMenuBtn;
   protected View            m_uiSearchBtn;

   public UIInterface(Context context)
   {
      super(context, null, 0);
   }

   public UIInterface(Context context, AttributeSet atts)
   {
      super(context, atts, 0);
   }

   public UIInterface(Context context, AttributeSet atts, int style)
   {
      super(context, atts, style);
   }

   /**
    * Adds a UICastRouter only on the first call with true; a call with false, or a repeat with
    * true, changes nothing.
    */
   public void setCastingEnabled(boolean enabled)
   {
      if (enabled && enabled != m_castingEnabled)
      {
         m_castingEnabled = enabled;
         m_uiCastRouterContainer.addView(new UICastRouter(this.getContext()));
      }
   }

   public boolean isDrawerOpen()
   {
      return m_uiDrawerMgr != null && m_uiDrawerMgr.isDrawerOpen(m_uiDrawer);
   }

   /**
    * Returns early until init() has set m_uiMenu. For example, on a phone with fullscreen false
    * the home button stays hidden while the menu, menu button, cast container and search button
    * show; on a TV the cast container and search button stay hidden whatever the flag is.
    */
   public void setFullscreen(boolean fullscreen)
   {
      if (m_uiMenu == null)
      {
         return;
      }

      boolean isTV = ScreenUtil.getScreenType(this.getContext()) == ScreenType.TV;
      boolean isPhone = ScreenUtil.getScreenType(this.getContext()) == ScreenType.PHONE;

      // The home button is always hidden on phones, and on other screen types only in fullscreen.
      m_uiHomeBtn.setVisibility(isPhone || fullscreen ? View.GONE : View.VISIBLE);
      m_uiMenu.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
      m_uiMenuBtn.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
      m_uiCastRouterContainer.setVisibility(isTV || fullscreen ? View.GONE : View.VISIBLE);

      // Hide the search button on TVs.
      m_uiSearchBtn.setVisibility(isTV || fullscreen ? View.GONE : View.VISIBLE);

      // close the drawer if we're fullscreen.
      if (fullscreen)
      {
         this.closeDrawer();
      }
   }

   public void setHomeAction(Action onClick)
   {
      // Each call replaces the previous listener, and a null onClick throws NullPointerException
      // at click time.
      m_uiHomeBtn.setOnClickListener(view -> onClick.perform());
   }

   public void setFooterVisible(boolean visible)
   {
      m_uiContentFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
   }


   public void setSectionConsumer(Consumer<Section> consumer)
   {
      m_uiMenu.setSectionConsumer(consumer);
   }

   public void setSearchAction(Action onClick)
   {
      m_uiSearchBtn.setOnClickListener(view -> onClick.perform());
   }

   /**
    * The drawer may be toggled only while the menu is visible, so fullscreen mode blocks
    * toggleDrawer.
    */
   public boolean isToggleable()
   {
      return m_uiMenu.getVisibility() == View.VISIBLE;
   }

   /**
    * Returns true only when there is nothing left here to go back to, so the caller can handle it
    * itself, and false when the step was consumed. Fullscreen is left first, and each call takes
    * just one step before the menu selection is resynced.
    */
   public boolean back()
   {
      this.setFullscreen(false);

      if (this.isDrawerOpen())
      {
         this.closeDrawer();
      }
      else if (m_uiCastPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
      {
         m_uiCastPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      }
      else if (m_uiContentNavigator == null)
      {
         return true;
      }
      else if (m_uiContentNavigator.selected() == null || !(m_uiContentNavigator.selected() instanceof IBackable) || ((IBackable) m_uiContentNavigator.selected()).back() == false)
      {
         // When the value that remove returns reports a length of 0, the back press is passed to
         // the caller by returning true.
         if (m_uiContentNavigator.remove(TransitionDefaults.defaultPopTransition).length() == 0)
         {
            return true;
         }
      }

      this.updateMenuSelection();
      return false;
   }

   /**
    * Resets the shell: leaves fullscreen, closes the drawer and removes stack entries from index 0
    * onward with the pop transition.
    */
   public void clear()
   {
      this.setFullscreen(false);
      if (this.isDrawerOpen())
      {
         this.closeDrawer();
      }

      if (m_uiContentNavigator != null)
      {
         m_uiContentNavigator.remove(0, TransitionDefaults.defaultPopTransition);
      }
   }

   public void closeDrawer()
   {
      if (this.isDrawerOpen())
      {
         m_uiDrawerMgr.closeDrawer(m_uiDrawer);
      }
   }

   public void openDrawer()
   {
      if (this.isDrawerOpen() == false)
      {
         m_uiDrawerMgr.openDrawer(m_uiDrawer);
      }
   }

   /**
    * Does nothing while the menu is hidden, so fullscreen mode blocks the toggle.
    */
   public void toggleDrawer()
   {
      if (!this.isToggleable())
      {
         return;
      }
      else if (this.isDrawerOpen())
      {
         this.closeDrawer();
      }
      else
      {
         this.openDrawer();
      }
   }

   /**
    * When the drawer is open, releasing D-pad left or right closes it. The event is still passed
    * to super, so normal focus handling goes ahead.
    */
   @Override
   public boolean dispatchKeyEvent(KeyEvent ev)
   {
      if (this.isDrawerOpen() && ev.getAction() == KeyEvent.ACTION_UP && (ev.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || ev.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT))
      {
         this.closeDrawer();
      }

      return super.dispatchKeyEvent(ev);
   }

   protected void hideKeyboard()
   {
      InputUtil.hideSoftInput(this);
   }

   @Override
   protected void init()
   {
      // setContentView has to run before the findViewById lookups below, or they find nothing.
      super.init();

      this.setContentView(R.layout.main);

      m_uiHomeBtn              = this.findViewById(R.id.home_btn);
      m_uiContentFooter        = this.findViewById(R.id.content_footer);
      m_uiCastPanel            = this.findViewById(R.id.cast_panel);
      m_uiCastRouterContainer  = this.findViewById(R.id.cast_container);
      // Blocks focus from entering the cast router container, so D-pad navigation skips it.
      m_uiCastRouterContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

      m_uiContentNavigator     = this.findViewById(R.id.content);
      m_uiDrawer               = this.findViewById(R.id.drawer);
      m_uiDrawerMgr            = this.findViewById(R.id.drawerMgr);
      m_uiDrawerMgr.setDrawerListener(new DrawerLayout.DrawerListener(){
         @Override
         public void onDrawerSlide(View drawerView, float slideOffset)
         {
            // Hides the soft keyboard as soon as the drawer starts to slide.
            UIInterface.this.hideKeyboard();
         }
         @Override
         public void onDrawerOpened(View drawerView)
         {
            // Unlocks the drawer once it is open and moves focus into the menu.
            m_uiDrawerMgr.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            m_uiMenu.requestFocus();
         }
         @Override
         public void onDrawerClosed(View drawerView)
         {
            // Moves the menu to the top fragment's section on close, then drops the focus the menu
            // took on open.
            UIInterface.this.updateMenuSelection();
            m_uiMenu.clearFocus();
         }
         @Override
         public void onDrawerStateChanged(int newState) { }
      });

      // Assigned after the listener is registered; this is fine because the callbacks read
      // m_uiMenu only when drawer events fire.
      m_uiMenu                 = this.findViewById(R.id.menu);

      m_uiMenuBtn              = this.findViewById(R.id.menu_btn);
      m_uiMenuBtn.setOnClickListener(view -> this.openDrawer());

      m_uiSearchBtn            = this.findViewById(R.id.search_btn);
      // Search starts hidden on TV, the same rule setFullscreen applies.
      m_uiSearchBtn.setVisibility(ScreenUtil.getScreenType(this.getContext()) == ScreenType.TV ? View.GONE : View.VISIBLE);
   }

   /**
    * Reads the section of the top stack entry at length() - 1 and leaves the menu unchanged when
    * SectionUtil returns null.
    */
   protected void updateMenuSelection()
   {
      Section section = SectionUtil.getSection(m_uiContentNavigator.get(m_uiContentNavigator.length() - 1));
      if (section != null)
      {
         m_uiMenu.setSection(section);
      }
   }
}
