/*
 * Lists the lounge's chats in a vertical RecyclerView under a count label and a read-all control.
 * The caller supplies the ChatsAdapter, then pushes items, a display limit and the total count.
 * setReadState picks which of the button, the icon and the spinner show. One listener object
 * serves both the label's open click and the read-all click.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.plugin.android.activity.chats.ChatsAdapter
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.showIf
import io.channel.plugin.android.feature.lounge.view.listener.OnLoungeChatsLabelClickListener

/**
 * The lounge's newest chats under a label with the chat count and a "read all" button.
 */
internal class LoungeChatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeChatsBinding>(context, attrs, defStyleAttr) {

    var labelClickListener: OnLoungeChatsLabelClickListener? = null
        set(value) {
            // Also handed to the label view, which keeps its own listener, so chat opens reach the
            // same object.
            field = value
            binding.chViewLoungeChatsLabel.listener = value
        }

    /**
     * Attached to this view on inflation; BaseView builds it before this class's init block runs.
     */
    override fun initBinding() = ChViewLoungeChatsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.chRecyclerViewLoungeChats.layoutManager = LinearLayoutManager(context)
        binding.chButtonLoungeChatsHeaderItemRead.setOnClickListener { labelClickListener?.onReadAllChats() }
    }

    fun setAdapter(adapter: ChatsAdapter) {
        binding.chRecyclerViewLoungeChats.adapter = adapter
    }

    /**
     * Fails unless setAdapter has set a ChatsAdapter first. Only the first limit items are shown
     * while the label shows count: 12 chats with a limit of 3 give 3 rows and a count of 12.
     */
    fun setChats(items: List<ChatItem>, limit: Int, count: Int) {
        (binding.chRecyclerViewLoungeChats.adapter as ChatsAdapter).setItems(items.take(limit))
        binding.chViewLoungeChatsLabel.setCount(count)
    }

    /**
     * READ hides the button, UNREAD shows it with the icon, and READING shows it with the spinner.
     */
    fun setReadState(state: ChatsReadState) {
        binding.chButtonLoungeChatsHeaderItemRead.showIf(state != ChatsReadState.READ)
        binding.chImageLoungeChatsHeaderItemRead.showIf(state == ChatsReadState.UNREAD)
        binding.chProgressLoungeChatsHeaderItemRead.showIf(state == ChatsReadState.READING)
    }
}
