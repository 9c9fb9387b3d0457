// Stand-in for Tom's Storage.
package com.tom.storagemod.inventory;

public interface IInventoryAccess {
    interface IInventoryChangeTracker {
        class Delegate implements IInventoryChangeTracker {
            public IInventoryChangeTracker delegate;

            public void setDelegate(IInventoryChangeTracker delegate) {
                this.delegate = delegate;
            }
        }
    }
}
