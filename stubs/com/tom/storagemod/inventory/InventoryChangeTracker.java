// Stand-in for Tom's Storage.
package com.tom.storagemod.inventory;

public class InventoryChangeTracker implements IInventoryAccess.IInventoryChangeTracker {
    public static final InventoryChangeTracker NULL = new InventoryChangeTracker();
}
