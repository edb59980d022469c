/*
 * Inflates each of the plugin's view bindings from one themed activity's inflater; the test passes
 * when none of them throws.
 */
package com.dordavel.channel.plugin.android.databinding

import androidx.appcompat.app.AppCompatActivity
import com.dordavel.channel.plugin.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    // One binding per screen whose views all exist; bind() throws on a missing id or a wrong type.
    @Test
    fun bindingsFindTheirViews() {
        // setTheme is called on the activity before setup() creates it, so the layouts resolve
        // their theme attributes under ChTheme. The inflater is taken from that activity.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.ChTheme)
        val inflater = controller.setup().get().layoutInflater

        // The returned bindings are dropped; only the inflate and bind steps matter here.
        ChPluginActivityWebViewBinding.inflate(inflater)
        ChPluginActivityPhotoPickerBinding.inflate(inflater)
        ChPluginActivityVideoViewerBinding.inflate(inflater)
        ChPluginViewVideoControllerBinding.inflate(inflater)
        ChDialogBaseBinding.inflate(inflater)
        ChDialogBottomsheetBaseBinding.inflate(inflater)
        ChComponentBezierButtonBinding.inflate(inflater)
        ChHolderItemLanguageEntryBinding.inflate(inflater)
        ChViewReactionsTabLayoutBinding.inflate(inflater)
        ChViewCountryCodeBinding.inflate(inflater)
        ChViewChannelButtonBinding.inflate(inflater)
        ChPluginAypPlayerMenuBinding.inflate(inflater)
        ChPluginActivityPhotoAlbumBinding.inflate(inflater)
        ChPluginItemPhotoPickerBinding.inflate(inflater)
        ChHolderItemCountryEntryBinding.inflate(inflater)
        ChPluginAypDefaultPlayerUiBinding.inflate(inflater)
        ChViewYoutubeVideoBinding.inflate(inflater)
        ChDialogBottomSheetCountryCodeBinding.inflate(inflater)
        ChPluginItemChatBinding.inflate(inflater)
        ChViewLinkButtonBinding.inflate(inflater)
        ChComponentTextFieldBinding.inflate(inflater)
        // KeyboardHeightProviderLegacy looks the root up by this id.
        assertEquals(R.id.ch_keyResizeContainer, ChViewKeyboardHeightProviderBinding.inflate(inflater).root.id)
    }
}
