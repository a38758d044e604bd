/*
 * Reacts to a multiple-permission result on the order detail screen. If write storage access was
 * not denied, the current order detail fragment shares its PDF. Otherwise the user is sent to the
 * app's settings page or shown a message.
 */
package app.orders;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zennera.smartretail.R;
import com.zennera.smartretail.ui.orders.OrderDetailActivity;
import com.zennera.smartretail.ui.orders.OrderDetailFragment;

import java.util.List;

public class StoragePermissionListener implements MultiplePermissionsListener {

  public final OrderDetailActivity activity;

  public StoragePermissionListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPermissionsChecked(MultiplePermissionsReport report) {
    boolean onlyOther = true;
    boolean permanantlyDenied = false;
    // onlyOther stays true unless WRITE_EXTERNAL_STORAGE is among the denied responses.
    // permanantlyDenied ends up holding the flag of the last denied response, so with two denials
    // only the second one's flag counts.
    for (int i = 0; i < report.getDeniedPermissionResponses().size(); i++) {
      String name = report.getDeniedPermissionResponses().get(i).getPermissionName();
      permanantlyDenied = report.getDeniedPermissionResponses().get(i).isPermanentlyDenied();
      if (name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        onlyOther = false;
      }
    }
    // With no denials the loop does not run, so this branch also covers the fully granted case.
    if (onlyOther) {
      Fragment f = activity.getCurrentFragment();
      if (f instanceof OrderDetailFragment) {
        ((OrderDetailFragment) f).sharePdf();
      }
    } else if (permanantlyDenied) {
      Intent i = new Intent();
      i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      i.setData(Uri.fromParts("package", activity.getPackageName(), null));
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(i);
    } else activity.showMessage(activity.getString(R.string.pdf_permisions));
  }

  @Override
  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                 PermissionToken token) {
    // The request goes on without a rationale being shown first.
    token.continuePermissionRequest();
  }
}
