/*
 * Type that OrderSyncRepository implements and that the component's orderSyncProvider yields.
 */
package app.sync.files;

public interface OrderSync {
}
