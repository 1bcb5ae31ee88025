// Stand-in for Bukkit's PersistentDataContainer.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    /**
     * The type is ignored, so no type check happens.
     */
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { put(key, value); }

    @SuppressWarnings("unchecked")
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return (C) get(key); }
}
