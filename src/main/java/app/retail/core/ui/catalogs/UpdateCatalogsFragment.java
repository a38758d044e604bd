package app.retail.core.ui.catalogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zennera.smartretail.ui.bases.BaseActivity;

/**
 * Starts the same catalog update as the drawer item when its screen opens.
 */
public class UpdateCatalogsFragment extends Fragment {

    public UpdateCatalogsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showUpdateCatalogDialog();
        }
    }
}
