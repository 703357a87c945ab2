/*
 * Sends a one-time chat greeting to each player on their first server-side login, with two
 * clickable support links. It runs on the game event bus and writes a boolean flag into the
 * player's persistent data before sending. Later logins by the same player find the flag set and
 * return early.
 */
package com.zallatia;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class FrogportWelcomeHandler {
    private static final String PATREON_URL = "https://patreon.example/creator";
    private static final String BUY_ME_A_COFFEE_URL = "https://coffee.example/creator";
    /**
     * The flag key is prefixed with the mod id, so it doesn't clash with other keys stored in the
     * same persistent data tag.
     */
    private static final String WELCOME_SEEN_KEY = ZallaTia.MOD_ID + ".welcome_seen";

    private FrogportWelcomeHandler() {
    }

    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Anything other than a ServerPlayer is ignored, so nothing is sent or stored for it.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // The welcome message is only shown once per player
        CompoundTag persistentData = player.getPersistentData();
        // getBoolean yields false when the key is absent, so a player without the flag counts as
        // not yet greeted.
        if (persistentData.getBoolean(WELCOME_SEEN_KEY)) {
            return;
        }

        // Setting the flag here is what keeps later logins from reaching the message code below.
        persistentData.putBoolean(WELCOME_SEEN_KEY, true);

        // Each link shows its own URL as hover text and opens it when clicked.
        Component patreonLink = Component.literal("Patreon")
                .withStyle(style -> style.withColor(ChatFormatting.GOLD)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, PATREON_URL))
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal(PATREON_URL))));
        Component coffeeLink = Component.literal("Buy Me a Coffee")
                .withStyle(style -> style.withColor(ChatFormatting.AQUA)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, BUY_ME_A_COFFEE_URL))
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Component.literal(BUY_ME_A_COFFEE_URL))));

        // The links are appended between plain text pieces, so only they carry the click, hover,
        // colour and underline styles.
        Component message = Component.literal("Thanks for playing Frogport Plus by ModCreator. ")
                .append(Component.literal("If you want to support the creator, check out "))
                .append(patreonLink)
                .append(Component.literal(" or "))
                .append(coffeeLink)
                .append(Component.literal("."));

        player.sendSystemMessage(message);
    }
}
