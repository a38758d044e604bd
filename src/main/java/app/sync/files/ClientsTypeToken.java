package app.sync.files;

import d.d.c.v.a_2;

import app.model.Client;

import java.util.List;

// Captures the generic type of the clients list for Gson.
public class ClientsTypeToken extends a_2<List<Client>> {
}
