/*
 * Server-bound packet holding a multi display link's source id, target line, mode name, rotation
 * interval and entry list, applied by FrogportNetwork.handleMultiDisplayLink. The entries travel
 * as one compound tag: entriesTag wraps them in an "Entries" list for sending, and fromNetwork
 * rebuilds the record from it.
 */
package com.zallatia.network;

import com.zallatia.displaylink.MultiDisplayEntry;
import com.zallatia.displaylink.MultiDisplayMode;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record MultiDisplayLinkPayload(BlockPos pos, String sourceId, int targetLine, String modeName,
                                      int rotationIntervalTicks, List<MultiDisplayEntry> entries) implements CustomPacketPayload {
    public static final Type<MultiDisplayLinkPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zallatia", "multi_display_link"));

    /**
     * Encodes six fields in fixed order. The entry list is carried as a COMPOUND_TAG, converted by
     * entriesTag on write and by fromNetwork on read.
     */
    public static final StreamCodec<ByteBuf, MultiDisplayLinkPayload> STREAM_CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, MultiDisplayLinkPayload::pos, ByteBufCodecs.STRING_UTF8, MultiDisplayLinkPayload::sourceId, ByteBufCodecs.VAR_INT, MultiDisplayLinkPayload::targetLine, ByteBufCodecs.STRING_UTF8, MultiDisplayLinkPayload::modeName, ByteBufCodecs.VAR_INT, MultiDisplayLinkPayload::rotationIntervalTicks, ByteBufCodecs.COMPOUND_TAG, MultiDisplayLinkPayload::entriesTag, MultiDisplayLinkPayload::fromNetwork);

    private static MultiDisplayLinkPayload fromNetwork(BlockPos pos, String sourceId, int targetLine, String modeName, int rotationIntervalTicks, CompoundTag tag) {
        List<MultiDisplayEntry> entries = new ArrayList<>();
        // getList with TAG_COMPOUND yields an empty list when "Entries" is missing or holds
        // another element type, so such a tag decodes to no entries. Each element is cast and read
        // through MultiDisplayEntry.read.
        for (Tag entryTag : tag.getList("Entries", Tag.TAG_COMPOUND)) {
            entries.add(MultiDisplayEntry.read((CompoundTag) entryTag));
        }
        return new MultiDisplayLinkPayload(pos, sourceId, targetLine, modeName, rotationIntervalTicks, entries);
    }

    private CompoundTag entriesTag() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (MultiDisplayEntry entry : this.entries) {
            list.add(entry.write());
        }
        tag.put("Entries", list);
        return tag;
    }

    /**
     * The mode is sent as a name and resolved with MultiDisplayMode.byName on each call, not
     * cached.
     */
    public MultiDisplayMode mode() {
        return MultiDisplayMode.byName(this.modeName);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
