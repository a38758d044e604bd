/*
 * Full-screen transparent loading dialog used while printing. It shows a status line, closes on
 * any tap, and one second after its first resume calls the DismissListener from a background
 * thread. isVisibleToUser limits updateStatus to the span from onActivityCreated until dismiss.
 * setListener must be called before the first onResume, since the thread calls the listener
 * directly.
 */
package com.zennera.smartretail.ui.home.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennera.smartretail.R;

public class PrintLoading extends DialogFragment {
    /**
     * True from onActivityCreated until dismiss; updateStatus checks it before touching the text
     * view.
     */
    public Boolean isVisibleToUser;
    public TextView txtPrintStatus;

    public DismissListener listener;
    public Unbinder unbinder;
    /**
     * This is true only until the first onResume call, so at most one auto-dismiss thread is ever
     * started.
     */
    public Boolean pendingAutoDismiss;

    public PrintLoading() {
        isVisibleToUser = false;
        pendingAutoDismiss = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.view_print_loading, container, false);

        unbinder = ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pendingAutoDismiss) {
            pendingAutoDismiss = false;
            // onDismiss runs on this background thread, not the main thread, so UI work in the
            // listener has to switch threads itself.
            new Thread(()->{
                try {
                    // An interrupted sleep still falls through and calls onDismiss early.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                listener.onDismiss();
            }).start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isVisibleToUser = true;

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // MATCH_PARENT makes the root view cover the screen, so a tap anywhere reaches the click
        // listener below.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        // Any tap on the content closes the dialog through the overridden dismiss.
        getView().setOnClickListener(v->{
            this.dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Cleared before super.dismiss so status updates stop as soon as closing starts.
        isVisibleToUser = false;
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void updateStatus(String msg) {
        // Calls made before onActivityCreated or after dismiss are dropped.
        if (isVisibleToUser) {
            txtPrintStatus.setText(msg);
        }
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
