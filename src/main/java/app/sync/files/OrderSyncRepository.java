/*
 * Uploads a zipped order file for a company and seller and applies the server's reply to Realm.
 * The upload yields the names of the returned files. A first pass reads the answer file to decide
 * success. On success, stored BillPayment records are cleared and each orders file updates sync
 * status through RealmManager. Missing network, a missing answer and a failed answer all surface
 * as errors on the returned Observable.
 */
package app.sync.files;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.google.gson.Gson;

import app.config.ConnectivityChecker;
import app.realm.tx.DeleteClassTransaction;
import app.realm.tx.RealmManager;
import app.repository.SyncRepository;
import app.error.ServiceException;
import app.model.BillPayment;
import app.api.response.ApiResponse;
import app.api.response.OrdersResponse;

import rx.Observable;
import rx.functions.Func1;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class OrderSyncRepository implements OrderSync {

    public ConnectivityChecker connectivityChecker;
    public RealmManager realmManager;
    public SyncRepository syncRepository;

    /**
     * Values are substrings matched with contains against the returned file names.
     */
    public enum OrderFileType {
        RESPONSE("respuesta"),
        PEDIDOS("pedidos");

        public String value;

        OrderFileType(String value) {
            this.value = value;
        }
    }

    @Inject
    public OrderSyncRepository(ConnectivityChecker connectivityChecker, RealmManager realmManager, SyncRepository syncRepository) {
        this.connectivityChecker = connectivityChecker;
        this.realmManager = realmManager;
        this.syncRepository = syncRepository;
    }

    public Observable<Boolean> syncOrderZip(String company, String seller, File file) {
        // Checked when the method is called, so no upload starts while there is no network.
        if (!ConnectivityChecker.isNetworkAvailable()) return Observable.error(new NetworkErrorException());

        return syncRepository.uploadSyncFile(company, seller, file).flatMap((Func1<List<String>, Observable<? extends Boolean>>) files -> {
            Boolean isSuccess = true;
            ApiResponse answer = null;
            // The last file whose name contains the answer marker decides success, because answer
            // is overwritten on each match.
            for (int i = 0; i < files.size(); i++) {
                String fileName = files.get(i);
                try {
                    String path = syncRepository.getDestinationPath() + fileName;
                    if (fileName.contains(OrderFileType.RESPONSE.value)) {
                        // try-with-resources closes the reader even if Gson throws while parsing.
                        try (FileReader reader = new FileReader(path)) {
                            answer = new Gson().fromJson(reader, ApiResponse.class);
                        }
                        // A status containing "error" in any letter case, such as "Error: invalid
                        // seller", marks the answer as failed.
                        if (answer.getStatus().toLowerCase().contains("error"))
                            answer.setSuccess(false);
                    }
                } catch (IOException e) {
                    // A read failure becomes a failed answer, so the check below reports it
                    // instead of the exception escaping.
                    answer = new ApiResponse();
                    answer.setSuccess(false);
                    answer.setMessage("Error parse answer");
                    e.printStackTrace();
                }
            }

            if (answer == null)
                return Observable.error(new ServiceException("Error parse answer"));
            // The error message comes from the answer's describe(), not from its message field
            // directly.
            if (!answer.isSuccess())
                return Observable.error(new ServiceException(answer.describe()));

            // BillPayment records are cleared on every successful reply, even when no orders file
            // is returned.
            realmManager.openRealm().executeTransactionAsync(new DeleteClassTransaction(BillPayment.class));

            for (int i = 0; i < files.size(); i++) {
                String fileName = files.get(i);
                try {
                    Gson gson = new Gson();
                    String path = syncRepository.getDestinationPath() + fileName;
                    // Each orders file is parsed into an OrdersResponse and passed to
                    // updateSyncStatus. If one file cannot be read, the error is printed and the
                    // loop moves on to the next file.
                    if (fileName.contains(OrderFileType.PEDIDOS.value)) {
                        try (FileReader reader = new FileReader(path)) {
                            OrdersResponse orders = gson.fromJson(reader, OrdersResponse.class);
                            realmManager.updateSyncStatus(orders);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("ZIP_ORDERS", i + " -> " + files.get(i));
            }
            // isSuccess is never changed after it is set, so a successful reply always emits true.
            return Observable.just(isSuccess);
        });
    }
}
