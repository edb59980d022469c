/*
 * Checks how ChLoadWrapperLayout switches on loadState. A child added to the wrapper ends up
 * inside the binding's content container. Each state shows its own view and hides the ones the
 * other states showed. The error view's refresh button calls onErrorRefreshClickListener.
 */
package io.channel.plugin.android.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChLoadWrapperLayoutTest {
    @Test
    fun switchesBetweenContentLoadingAndErrorAndRetries() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.ChTheme) }.setup().get()
        val wrapper = ChLoadWrapperLayout(activity)
        val content = View(activity)
        // addView on the wrapper places the child in chLayoutLoadWrapperContent, as the parent
        // check at the end confirms.
        wrapper.addView(content)
        var retried = false
        wrapper.onErrorRefreshClickListener = { retried = true }

        wrapper.loadState = LoadState.LOADING
        assertEquals(View.GONE, wrapper.binding.chLayoutLoadWrapperContent.visibility)
        assertEquals(View.VISIBLE, wrapper.binding.chProgressLoadWrapperDefault.visibility)

        wrapper.loadState = LoadState.ERROR
        // Moving from LOADING to ERROR must also hide the progress, so each state undoes the views
        // of the one before.
        assertEquals(View.GONE, wrapper.binding.chProgressLoadWrapperDefault.visibility)
        assertEquals(View.VISIBLE, wrapper.binding.chErrorLoadWrapperDefault.visibility)
        wrapper.findViewById<View>(R.id.ch_buttonErrorRefresh)!!.performClick()
        assertTrue(retried)

        wrapper.loadState = LoadState.IDLE
        assertEquals(View.GONE, wrapper.binding.chErrorLoadWrapperDefault.visibility)
        // After loading and the error, the content container still holds the same child and is
        // shown again.
        assertEquals(wrapper.binding.chLayoutLoadWrapperContent, content.parent)
        assertEquals(View.VISIBLE, wrapper.binding.chLayoutLoadWrapperContent.visibility)
    }
}
