/*
 * Exercises a mixin guard without a running game: run fills the mixin's fields by reflection,
 * calls one handler with a cancellable callback and returns that callback for assertions. A second
 * test checks the mod metadata resource.
 */
package com.dravarel;

import com.dravarel.mixin.BlockInventoryAccessMixin;
import com.tom.storagemod.inventory.IInventoryAccess.IInventoryChangeTracker.Delegate;
import com.tom.storagemod.inventory.InventoryChangeTracker;

import net.neoforged.neoforge.capabilities.BlockCapabilityCache;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import static org.junit.Assert.*;

public class DravaRelTest {
    private final Delegate tracker = new Delegate();

    private CallbackInfoReturnable<Object> run(Object method, Object cache, boolean valid) throws Exception {
        var access = new BlockInventoryAccessMixin() {};
        for (var field : BlockInventoryAccessMixin.class.getDeclaredFields()) {
            field.setAccessible(true);
            // Boolean fields get the validity flag, Delegate fields get the shared tracker, and
            // every other field gets the cache, which may be null.
            field.set(access, field.getType() == boolean.class ? valid : field.getType() == Delegate.class ? tracker : cache);
        }
        var cir = new CallbackInfoReturnable<Object>("" + method, true);
        // Handler names are this prefix plus Exists or Tracker, and each handler takes only the
        // callback.
        var handler = BlockInventoryAccessMixin.class.getDeclaredMethod("dravarel_checkValidBefore" + method, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        handler.invoke(access, cir);
        return cir;
    }

    @Test
    public void guardCancelsOnlyOnMissingOrInvalidCache() throws Exception {
        Object cache = new BlockCapabilityCache<>();
        // Each row pairs a handler suffix with the return value the guard should set when it
        // fires.
        for (Object[] expected : new Object[][] {{"Exists", false}, {"Tracker", tracker}}) {
            assertEquals(expected[1], run(expected[0], null, true).getReturnValue());
            assertEquals(expected[1], run(expected[0], cache, false).getReturnValue());
            // A present, valid cache must let the call proceed.
            assertFalse(run(expected[0], cache, true).isCancelled());
        }
        // The guard runs must leave the shared tracker pointing at InventoryChangeTracker.NULL.
        assertSame(InventoryChangeTracker.NULL, tracker.delegate);
    }

    @Test
    public void modsTomlDeclaresModAndMixinConfig() throws Exception {
        // Reads the whole metadata file from the test classpath as text.
        String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        assertTrue(toml.contains("modId = \"" + DravaRel.MODID + "\""));
        assertTrue(toml.contains("config = \"dravarel.mixins.json\""));
    }
}
