/*
 * Pager adapter for a two-tab home screen. Position 0 is an orders page whose instance is kept in
 * a field, and position 1 is a quotations page. Tab titles come from string resources.
 */
package app.ui.home.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.home.OrdersPageFragment;
import com.zennera.smartretail.ui.home.QuotationsPageFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts null; getItem assigns it when the pager creates the orders page.
     */
    public OrdersPageFragment ordersFragment = null;
    public Context context;

    public HomePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the cases in getPageTitle and getItem; any position other than 0 or 1 gets a
        // null title.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.home_tab_1);
            case 1:
                return context.getString(R.string.home_tab_2);
            default:
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Each call builds a new fragment and replaces the stored reference with it.
            ordersFragment = new OrdersPageFragment();
            return ordersFragment;
        }
        return new QuotationsPageFragment();
    }
}
