package app.sync.files;

import d.d.c.v.a_2;
import app.model.Bill;

import java.util.ArrayList;

// Captures the generic type of the bills list for Gson.
public class BillsTypeToken extends a_2<ArrayList<Bill>> {
}
