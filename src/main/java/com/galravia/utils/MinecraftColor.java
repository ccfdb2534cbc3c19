package com.galravia.utils;

import java.util.regex.Pattern;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class MinecraftColor {

    /**
     * Цвет "#rrggbb" перед текстом, но не внутри тега MiniMessage
     */
    private static final Pattern HEX = Pattern.compile("(?<![<:])#([0-9a-fA-F]{6})");
    private static final LegacyComponentSerializer LEGACY = LegacyComponentSerializer.builder()
            .character('§').hexColors().useUnusualXRepeatedCharacterHexFormat().build();

    /**
     * Переведет цвета "#rrggbb" и теги MiniMessage в текст с §, уже переведенный текст вернет как есть
     */
    public static String format(String text) {
        if (text.indexOf('§') >= 0) {
            return text;
        }
        return LEGACY.serialize(MiniMessage.miniMessage().deserialize(HEX.matcher(text).replaceAll("<#$1>")));
    }
}
