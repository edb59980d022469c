/*
 * Visibility helpers that show a view when a condition holds or data is present, plus walks over a
 * ViewGroup's direct children and up a view's ancestors.
 */
package io.channel.plugin.android.extension

import android.view.View
import android.view.ViewGroup

inline fun <V: View> V.showIf(
    condition: Boolean,
    invisibleValue: Int = View.GONE,
    onTrue: (V) -> Unit = { }
) {
    if(condition) {
        visibility = View.VISIBLE
        onTrue(this)
    } else {
        // invisibleValue defaults to GONE; passing INVISIBLE keeps the view's layout space.
        visibility = invisibleValue
    }
}

inline fun <V: View, D> V.showIfNotNull(
    data: D?,
    invisibleValue: Int = View.GONE,
    onNotNull: (V, D) -> Unit = { _, _ -> }
): D? {
    if(data == null) {
        visibility = invisibleValue
    } else {
        visibility = View.VISIBLE
        onNotNull(this, data)
    }
    // data is returned unchanged, so the call can be used inline; null hides the view and gives
    // back null.
    return data
}

/**
 * loop direct children (one depth)
 */
inline fun ViewGroup.loopChild(action: (View) -> Unit) {
    for(inx in 0 until childCount) {
        getChildAt(inx)?.let { child ->
            action(child)
        }
    }
}

/**
 * loop only typed child (ex. LinearLayout)
 */
inline fun <reified T: View> ViewGroup.loopTypedChild(action: (T) -> Unit) {
    for(inx in 0 until childCount) {
        getChildAt(inx).let { child ->
            if(child is T) action(child)
        }
    }
}

/**
 * Climbs the ancestors, not checking the receiver itself, and returns the first parent that is an
 * instance of parentClass. It returns null at the root, or when the matching parent is not a View.
 */
fun View?.findParentView(parentClass: Class<*>): View? {
    var node = this
    while(node != null) {
        val parent = node.parent
        if(parent == null) {
            return null
        } else if(parentClass.isInstance(parent)) {
            return parent as? View
        } else {
            // A parent that is not a View makes node null, which ends the loop with null.
            node = parent as? View
        }
    }
    return null
}
