package com.dravarel;

/** Constructs the mod as NeoForge's loader does. */
public class Launch {
    /**
     * Only the constructor runs; nothing else of the loader takes part.
     */
    public static void main(String[] args) {
        new DravaRel();
    }
}
