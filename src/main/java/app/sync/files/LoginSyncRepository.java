/*
 * Logs a device in and imports the zip of data files the server returns into Realm. The login
 * result goes to the repository's zip download, which yields the extracted file names. A first
 * pass finds the answer file and decides success; only after that does a second pass parse each
 * known file with Gson and queue Realm writes for company, clients, bills and products. Network
 * availability is checked once, when the method is called, and with no network the result is a
 * NetworkErrorException and no request is sent.
 */
package app.sync.files;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.google.gson.Gson;
import com.zennera.smartretail.ui.utils.DateUtil;

import app.config.ConnectivityChecker;
import app.realm.tx.CopyListTransaction;
import app.realm.tx.CopyObjectTransaction;
import app.realm.tx.DeleteClassAndNotifyTransaction;
import app.realm.tx.DeleteClassTransaction;
import app.realm.tx.RealmManager;
import app.repository.LoginRepository;
import app.error.ServiceException;
import app.model.Bill;
import app.model.BillPayment;
import app.model.Client;
import app.model.Company;
import app.model.DeviceCredentials;
import app.model.ProductModel;
import app.model.RespuestaResponse;

import io.realm.Realm;

import rx.Observable;
import rx.functions.Func1;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class LoginSyncRepository implements LoginSync {

    public ConnectivityChecker connectivityChecker;
    public RealmManager realmManager;
    public LoginRepository loginRepository;

    /**
     * Each value is a substring matched with contains against downloaded file names, so a name
     * like "clientes_01.json" would match CLIENTS.
     */
    public enum LoginFileType {
        COMPANY("empresa"),
        CLIENTS("clientes"),
        PRODUCTS("productos"),
        BILL("facturas"),
        ANSWER("respuesta");

        public String value;

        LoginFileType(String value) {
            this.value = value;
        }
    }

    @Inject
    public LoginSyncRepository(ConnectivityChecker connectivityChecker, RealmManager realmManager, LoginRepository loginRepository) {
        this.connectivityChecker = connectivityChecker;
        this.realmManager = realmManager;
        this.loginRepository = loginRepository;
    }

    /**
     * clearRealm wipes the whole Realm only when gps is also true. A credentials.total of "1"
     * marks a total product sync. Once the writes are queued, the method emits the same list of
     * file names it received.
     */
    public Observable<List<String>> syncLoginZip(DeviceCredentials credentials, boolean clearRealm, boolean gps) {
        // The ternary runs when the method is called, not on subscription, so a later change in
        // connectivity does not affect an Observable that has already been returned.
        return ConnectivityChecker.isNetworkAvailable()
                ? loginRepository.api.login(credentials.imei, credentials.versionSo,
                credentials.deviceModel, credentials.userName,
                credentials.password, credentials.companyId,
                credentials.deviceBrand, credentials.total)
                .flatMap(loginRepository::downloadZip)
                .flatMap((Func1<List, Observable<? extends List<String>>>) files -> {
                    RespuestaResponse loginAnswer = null;
                    // If several names contain the answer marker, the last one read decides the
                    // outcome, because loginAnswer is overwritten on each match.
                    for (int i = 0; i < files.size(); i++) {
                        String fileName = (String) files.get(i);
                        try {
                            String path = loginRepository.getDestinationPath() + fileName;
                            if (fileName.contains(LoginFileType.ANSWER.value)) {
                                loginAnswer = new Gson().fromJson(new FileReader(path), RespuestaResponse.class);
                                // A status containing "error" in any letter case marks failure.
                                // Any other status has the login time stamped from
                                // DateUtil.getMillisAtTopOfMinute().
                                if (loginAnswer.getStatus().toLowerCase().contains("error")) {
                                    loginAnswer.setIsSuccess(false);
                                } else
                                    loginAnswer.setFechaLogin(DateUtil.getMillisAtTopOfMinute());
                            }
                        } catch (FileNotFoundException e) {
                            // A missing answer file becomes a failed answer instead of being
                            // thrown, so the check below reports it as a ServiceException carrying
                            // this message.
                            loginAnswer = new RespuestaResponse();
                            loginAnswer.setIsSuccess(false);
                            loginAnswer.setMessage("Error parse answer");
                            loginAnswer.setFechaLogin(DateUtil.getMillisAtTopOfMinute());
                            e.printStackTrace();
                        }
                    }

                    // After a failed or missing answer nothing is deleted or saved.
                    if (loginAnswer == null) return Observable.error(new ServiceException("Error parse answer"));
                    if (!loginAnswer.getIsSuccess()) return Observable.error(new ServiceException(loginAnswer.getMessage()));

                    // executeTransaction runs synchronously, so the wipe finishes before any of
                    // the asynchronous writes below are queued.
                    if (clearRealm && gps) realmManager.openRealm().executeTransaction(Realm::deleteAll);

                    if (files.size() > 0) {
                        // An effectively final copy is needed because loginAnswer is reassigned
                        // and so cannot be captured by the lambda.
                        RespuestaResponse finalLoginAnswer = loginAnswer;
                        // The answer record is replaced asynchronously, so it may not be stored
                        // yet when the Observable emits.
                        realmManager.openRealm().executeTransactionAsync(realm -> RealmManager.replaceRecord(finalLoginAnswer, realm));
                    }

                    // The markers are checked in a fixed order, so a name containing several of
                    // them is handled only by the first that matches. A name holding only the
                    // answer marker matches none of them and is skipped.
                    for (int i = 0; i < files.size(); i++) {
                        String fileName = (String) files.get(i);
                        try {
                            Gson gson = new Gson();
                            String path = loginRepository.getDestinationPath() + fileName;

                            if (fileName.contains(LoginFileType.COMPANY.value)) {
                                Company company = gson.fromJson(new FileReader(path), Company.class);
                                realmManager.openRealm().executeTransactionAsync(new CopyObjectTransaction(company));
                            } else if (fileName.contains(LoginFileType.CLIENTS.value)) {
                                Type token = new ClientsTypeToken().getType();
                                List<Client> clients = gson.fromJson(new FileReader(path), token);
                                realmManager.saveAllAsync(clients);
                            } else if (fileName.contains(LoginFileType.BILL.value)) {
                                Type typeToken = new BillsTypeToken().getType();
                                List<Bill> bills = gson.fromJson(new FileReader(path), typeToken);

                                // Stored BillPayment records are cleared whenever a bills file
                                // arrives, and this delete is queued before the new bills are
                                // saved.
                                realmManager.openRealm().executeTransactionAsync(new DeleteClassTransaction(BillPayment.class));

                                realmManager.saveAllAsync(bills);
                            } else if (fileName.contains(LoginFileType.PRODUCTS.value)) {
                                Type typeToken = new ProductsTypeToken().getType();
                                List<ProductModel> productModels = gson.fromJson(new FileReader(path), typeToken);
                                List<ProductModel> oList = new ArrayList<>();
                                // Each product's existencia is copied into tmpExistencia before
                                // saving; for example, a product read with existencia 12 is stored
                                // with tmpExistencia 12.
                                for (int j = 0; j < productModels.size(); j++) {
                                    ProductModel model = productModels.get(j);
                                    model.setTmpExistencia(model.getExistencia());
                                    oList.add(model);
                                }

                                // On a total sync the stored products are cleared before the new list is saved.
                                final String TOTAL = "1";
                                if (TOTAL.equals(credentials.total)) {
                                    // The copy is queued from the delete's success callback, so
                                    // new products are written only after the old ones are
                                    // removed, not queued alongside the delete.
                                    RealmManager.SuccessCallback successCallback = () -> realmManager.openRealm().executeTransactionAsync(new CopyListTransaction(oList));
                                    realmManager.openRealm().executeTransactionAsync(new DeleteClassAndNotifyTransaction(ProductModel.class, successCallback));
                                } else {
                                    // On a partial sync the list is written without first clearing
                                    // the stored products.
                                    realmManager.openRealm().executeTransactionAsync(new CopyListTransaction(oList));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Log.d("ZIP_LOGIN", i + " -> " + files.get(i));
                    }
                    return Observable.just(files);
                })
                : Observable.error(new NetworkErrorException());
    }
}
