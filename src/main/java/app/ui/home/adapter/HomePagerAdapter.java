package app.ui.home.adapter;

import android.content.Context;

import b.k.d.b0;
import b.k.d.g0;

import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.home.OrdersPageFragment;

public class HomePagerAdapter extends g0 {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public OrdersPageFragment ordersFragment = null;
    public Context context;

    public HomePagerAdapter(Context context, b0 fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int a() {
        // Must match the cases in the title switch. Positions outside 0 and 1 get a null title.
        return 2;
    }

    @Override
    public CharSequence a(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.home_tab_1);
            case 1:
                return context.getString(R.string.home_tab_2);
            default:
                return null;
        }
    }
}
