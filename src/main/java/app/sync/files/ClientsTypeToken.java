package app.sync.files;

import com.google.gson.reflect.TypeToken;

import app.model.Client;

import java.util.List;

// Captures the generic type of the clients list for Gson.
public class ClientsTypeToken extends TypeToken<List<Client>> {
}
