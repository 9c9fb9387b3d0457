package com.dravarel.mixin;

import com.dravarel.DravaRel;
import com.tom.storagemod.inventory.IInventoryAccess;
import com.tom.storagemod.inventory.InventoryChangeTracker;
import com.tom.storagemod.inventory.PlatformInventoryAccess;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.capabilities.BlockCapabilityCache;
import net.neoforged.neoforge.items.IItemHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin that stops Tom's Storage block inventory access from using a missing or
 * invalidated BlockCapabilityCache.
 *
 * Only checks validity before specific access points - does NOT interfere with normal storage handling.
 */
@Mixin(value = PlatformInventoryAccess.BlockInventoryAccess.class, remap = false)
public abstract class BlockInventoryAccessMixin {

    /**
     * Shadowed names and types must match the target class exactly, or the mixin fails to apply.
     */
    @Shadow
    private boolean valid;

    @Shadow
    private BlockCapabilityCache<IItemHandler, Direction> itemCache;

    @Shadow
    private IInventoryAccess.IInventoryChangeTracker.Delegate tracker;

    /**
     * Check validity before accessing tracker; when the cache is missing or invalid,
     * the tracker is pointed at the null tracker and returned directly.
     */
    @Inject(method = "tracker",
            at = @At("HEAD"),
            cancellable = true)
    private void dravarel_checkValidBeforeTracker(CallbackInfoReturnable<IInventoryAccess.IInventoryChangeTracker> cir) {
        if (itemCache == null || !valid) {
            DravaRel.LOGGER.debug("DravaRel: Prevented invalid cache access in tracker()");
            // The returned delegate is repointed at the null tracker rather than left on whatever
            // it wrapped before.
            tracker.setDelegate(InventoryChangeTracker.NULL);
            // Setting a return value at HEAD cancels the original body, so it never touches
            // itemCache.
            cir.setReturnValue(tracker);
        }
    }

    /**
     * Report the inventory as not existing when the cache is missing or invalid.
     */
    @Inject(method = "exists", at = @At("HEAD"), cancellable = true)
    private void dravarel_checkValidBeforeExists(CallbackInfoReturnable<Boolean> cir) {
        if (itemCache == null || !valid) {
            DravaRel.LOGGER.debug("DravaRel: Prevented invalid cache access in exists()");
            // Same condition as tracker(), so both treat the inventory as gone together.
            cir.setReturnValue(false);
        }
    }
}
