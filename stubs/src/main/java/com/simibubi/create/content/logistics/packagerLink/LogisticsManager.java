// Stand-in for Create's LogisticsManager: the links of each frequency with who placed them, and the networks
// that are locked to the players who placed their links.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.*;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.player.Player;

public class LogisticsManager {
    public final Map<UUID, Map<GlobalPos, UUID>> links = new HashMap<>();
    public final Set<UUID> lockedNetworks = new HashSet<>();

    public void linkAdded(UUID frequency, GlobalPos pos, UUID placedBy) {
        links.computeIfAbsent(frequency, id -> new HashMap<>()).put(pos, placedBy);
    }

    public boolean mayInteract(UUID frequency, Player player) {
        return !lockedNetworks.contains(frequency) || links.getOrDefault(frequency, Map.of()).containsValue(player.getUUID());
    }
}
