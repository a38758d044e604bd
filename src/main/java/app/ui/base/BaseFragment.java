/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife, hands the
 * ready view to an overridable hook and unbinds when the view is destroyed.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewReady(view, savedInstanceState);
    }

    /**
     * Empty by default; subclasses override it to run setup after the views are bound.
     */
    public void onViewReady(View view, Bundle savedInstanceState) {
    }

    /**
     * unbinder is set only in the inflate method above. If that never ran, unbinder.unbind() throws
     * NullPointerException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
