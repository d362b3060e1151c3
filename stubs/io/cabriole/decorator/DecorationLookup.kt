// Stand-in for decorator (io.cabriole.decorator), not served by any registry: only the members this app calls.
package io.cabriole.decorator

import androidx.recyclerview.widget.RecyclerView

/** Decides per item whether a decoration applies. Callers override either form. */
interface DecorationLookup {
    fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean = true

    fun shouldApplyDecoration(viewHolder: RecyclerView.ViewHolder, itemCount: Int): Boolean =
        shouldApplyDecoration(viewHolder.layoutPosition, itemCount)
}

/** Lets callers write `DecorationLookup { position, itemCount -> ... }`. */
fun DecorationLookup(lookup: (position: Int, itemCount: Int) -> Boolean): DecorationLookup =
    object : DecorationLookup {
        override fun shouldApplyDecoration(position: Int, itemCount: Int) = lookup(position, itemCount)
    }

internal fun DecorationLookup?.applies(view: android.view.View, parent: RecyclerView, state: RecyclerView.State): Boolean {
    val holder = parent.getChildViewHolder(view) ?: return false
    return this == null || shouldApplyDecoration(holder, state.itemCount)
}
