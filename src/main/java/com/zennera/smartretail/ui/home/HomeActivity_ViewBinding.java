/*
 * Connects HomeActivity's view fields and footer clicks to the inflated layout, and undoes that on
 * unbind. The constructor lets the base binding run first, then looks each view up in the given
 * source view and writes it into the activity. The three footer tabs get click listeners that all
 * forward to onClickTabsFooter, and those views are kept in fields so unbind can remove the
 * listeners. unbind clears this class's fields first and calls the base binding's unbind last.
 */
package com.zennera.smartretail.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HomeActivity target;

  public View tabAddOrderView;

  public View tabSendOrderView;

  public View tabUpdateCatalogView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // None of these lookups fail on an absent id: findOptionalViewAsType and castView only check
    // the type, so a view missing from the layout leaves its field null.
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(source.findViewById(R.id.viewPager), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mToolbar = Utils.castView(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tabsFooterContainer = Utils.castView(source.findViewById(R.id.tabsFooterContainer), R.id.tabsFooterContainer, "field 'tabsFooterContainer'", LinearLayout.class);
    target.mDrawerLayout = Utils.castView(source.findViewById(R.id.drawerLayout), R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Each footer tab is optional. If the layout has no view with that id, no listener is set and
    // the matching field stays null, which the null checks in unbind rely on.
    view = source.findViewById(R.id.tabAddOrder);
    if (view != null) {
      tabAddOrderView = view;
      // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
      // processed, so a quick double tap does not start the same footer action twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickTabsFooter(v);
        }
      });
    }
    view = source.findViewById(R.id.tabSendOrder);
    if (view != null) {
      tabSendOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickTabsFooter(v);
        }
      });
    }
    view = source.findViewById(R.id.tabUpdateCatalog);
    if (view != null) {
      tabUpdateCatalogView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickTabsFooter(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind on the same binding throws instead of passing silently, because the first
    // call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mToolbar = null;
    target.tabsFooterContainer = null;
    target.mDrawerLayout = null;

    // The listeners are detached so the retained footer views no longer point back to the activity
    // through the anonymous listener objects.
    if (tabAddOrderView != null) {
      tabAddOrderView.setOnClickListener(null);
      tabAddOrderView = null;
    }
    if (tabSendOrderView != null) {
      tabSendOrderView.setOnClickListener(null);
      tabSendOrderView = null;
    }
    if (tabUpdateCatalogView != null) {
      tabUpdateCatalogView.setOnClickListener(null);
      tabUpdateCatalogView = null;
    }

    // The base binding is released after this subclass, the reverse of the constructor, where
    // super ran first.
    super.unbind();
  }
}
