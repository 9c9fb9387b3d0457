// Stand-in for Tom's Storage.
package com.tom.storagemod.inventory;

public class PlatformInventoryAccess {
    public static class BlockInventoryAccess {
    }
}
