// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Entity;

@Getter
@AllArgsConstructor
public class EntityDamageByEntityEvent {
    private final Entity damager, entity;
    @Setter
    private double damage;
}
