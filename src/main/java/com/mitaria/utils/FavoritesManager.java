/*
 * Holds one static list for the whole process, so favourites are kept only in memory.
 */
package com.mitaria.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourites in memory for the favourites tab
 */
public class FavoritesManager {
	private static final List<ExtendedCheckBox> favorites = new ArrayList<ExtendedCheckBox>();

	public static void addToFavorites(ExtendedCheckBox item) {
		// Duplicates are not checked, so adding the same item twice stores it twice.
		favorites.add(item);
	}

	public static void removeFromFavorites(ExtendedCheckBox item) {
		// Matching uses equals(), which ExtendedCheckBox does not override, so only the same
		// instance is removed. Only its first occurrence is removed.
		favorites.remove(item);
	}

	public static List<ExtendedCheckBox> getFavorites() {
		// Returns the live list, not a copy.
		return favorites;
	}
}
