package app.sync.files;

/**
 * The login sync repository is provided under this type.
 */
public interface LoginSync {
}
