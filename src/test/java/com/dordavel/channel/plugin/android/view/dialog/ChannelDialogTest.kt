/*
 * Builds a ChannelDialog on a themed AppCompat activity and checks three things. Buttons added in
 * order sit in one horizontal row. Clicking the second child runs only that button's callback. The
 * click also dismisses the dialog.
 */
package com.dordavel.channel.plugin.android.view.dialog

import android.graphics.Color
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dordavel.channel.plugin.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelDialogTest {
    @Test
    fun aButtonCallsBackAndClosesTheDialog() {
        // The theme is set on the activity before setup, so views created during setup and by the
        // dialog see ChTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.ChTheme) }.setup().get()
        val clicked = mutableListOf<String>()
        val dialog = ChannelDialog(activity)
            .setTitle("Unsubscribe?")
            .setDescription("No more e-mails")
            .addButton("No", Color.GRAY, Color.BLACK) { clicked += "no" }
            .addButton("Yes", Color.BLUE, Color.WHITE) { clicked += "yes" }
        dialog.show()

        val buttons = dialog.findViewById<LinearLayout>(R.id.ch_layoutDialogButtonFrame)!!
        assertEquals(LinearLayout.HORIZONTAL, buttons.orientation)
        // Child index 1 is the second button added, Yes; the clicked list proves the No callback
        // did not run.
        buttons.getChildAt(1).performClick()

        assertEquals(listOf("yes"), clicked)
        assertFalse(dialog.isShowing)
    }
}
