/*
 * Hosts the home screen: a toolbar, a drawer layout, a tab strip tied to a pager of home pages,
 * and a footer of action tabs. onCreate binds the views through HomeActivity_ViewBinding and
 * installs the toolbar. It then builds HomePagerAdapter and links the tab strip to the pager.
 * Footer taps arrive in onClickTabsFooter, and refreshContent, an override of the base activity,
 * reloads the orders page when it is the page on screen.
 */
package com.zennera.smartretail.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.bases.BaseActivity;
import com.zennera.smartretail.ui.clients.ClientsActivity;

import app.ui.home.adapter.HomePagerAdapter;

/**
 * Main landing activity with the home tabs.
 *
 */
public class HomeActivity extends BaseActivity {

    public DrawerLayout mDrawerLayout;

    public Toolbar mToolbar;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    public LinearLayout tabsFooterContainer;

    /**
     * Kept as a field so refreshContent can reach the orders page through the adapter's
     * ordersFragment reference.
     */
    public HomePagerAdapter pagerAdapter;

    @Override
    public Fragment createInitialFragment() {
        return null;
    }

    /**
     * Only page 0 is reloaded, through the adapter's ordersFragment reference. That reference is
     * null until the orders page has been created, so the call is skipped then rather than
     * failing.
     */
    @Override
    public void refreshContent() {
        //this is needed to refresh the datasource, basically, if is the first tab, the fragment is
        //is a OrdersPageFragment and thus data is reloaded.
        if (viewPager.getCurrentItem() == 0) {
            if (pagerAdapter.ordersFragment != null) {
                pagerAdapter.ordersFragment.reloadOrders();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come first: until it runs, mToolbar, viewPager and tabLayout are null, and
        // the calls below dereference them.
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(mToolbar);

        // The adapter is set on the pager before setupWithViewPager so the tab strip can build its
        // tabs from the pager's pages.
        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int currentTab = tab.getPosition();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Shared handler for the three footer tabs. HomeActivity_ViewBinding wires it only for those
     * tab views that exist in the layout, and a view id outside the three cases is ignored.
     */
    @Optional
    public void onClickTabsFooter(View view) {
        switch (view.getId()) {
            case R.id.tabAddOrder:
                Intent clientIntent = ClientsActivity.newIntent(this);
                clientIntent.putExtra("clients.is_home", true);
                startActivity(clientIntent);
                break;
            case R.id.tabSendOrder:
                showSyncOrdersDialog();
                break;
            case R.id.tabUpdateCatalog:
                showUpdateCatalogDialog();
                break;
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK finishes every activity in the existing task, so this home
     * screen starts as the task's only activity and Back from it leaves the app instead of
     * returning to the previous screen.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
