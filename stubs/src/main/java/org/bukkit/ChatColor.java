// Bukkit stand-in.
package org.bukkit;

import java.util.regex.Pattern;

// In the order of their codes.
public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE,
	MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

	@Override
	public String toString() {
		return "\u00a7" + "0123456789abcdefklmnor".charAt(ordinal());
	}

	/**
	 * Keeps the code letter's case; Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
