package app.sync.files;

import com.google.gson.reflect.TypeToken;
import app.model.Bill;

import java.util.ArrayList;

// Captures the generic type of the bills list for Gson.
public class BillsTypeToken extends TypeToken<ArrayList<Bill>> {
}
