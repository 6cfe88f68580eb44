/*
 * Holds one selectable list row with a label, an optional icon and a package name.
 */
package com.calnelin.data.models

import android.graphics.drawable.Drawable

data class AdvanceListItem(var itemName: String, var isSelected: Boolean, var itemImage: Drawable?, var packageName: String)
