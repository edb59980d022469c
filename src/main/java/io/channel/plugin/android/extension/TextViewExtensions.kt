/*
 * Sets bold or normal style; null is passed as the typeface, so only the style is given.
 */
package io.channel.plugin.android.extension

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setBold(bold: Boolean) {
    setTypeface(null, bold.ifTrue(Typeface.BOLD, Typeface.NORMAL))
}
