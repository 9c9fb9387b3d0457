package com.dravarel;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * DravaRel - A NeoForge mod that guards Tom's Storage against accessing
 * invalidated BlockCapabilityCache objects.
 *
 * This mod uses Mixin injection to check cache validity before Tom's Storage
 * accesses it.
 */
@Mod(DravaRel.MODID)
public class DravaRel {

    public static final String MODID = "dravarel";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DravaRel() {
        LOGGER.info("DravaRel loaded - Tom's Storage BlockCapabilityCache fix active");
    }
}
