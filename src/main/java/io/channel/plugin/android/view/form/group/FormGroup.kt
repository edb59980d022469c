/*
 * Base view for one titled form field with a content container and an error line; subclasses add
 * their input view to the container. setData loads a value without reporting it. cacheData records
 * user input, refreshes the view, clears the error and tells the listener, keyed by index. release
 * detaches the listener, calls clear and then the subclass's onRelease hook.
 */
package io.channel.plugin.android.view.form.group

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentFormGroupBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.dsl.colored
import io.channel.plugin.android.dsl.spanned
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.view.form.listener.OnFormInputChangeListener

internal abstract class FormGroup(
    context: Context,
    title: String?,
    required: Boolean,
    hasContentPadding: Boolean = false,
    val index: Int
) : BaseView<ChComponentFormGroupBinding>(context) {

    /**
     * Last value from setData or cacheData; only this class can write it.
     */
    var data: Any? = null
        private set

    /**
     * Is null while setData runs and after release, so calls to cacheData in those windows notify
     * no one.
     */
    var listener: OnFormInputChangeListener? = null

    override fun initBinding(): ChComponentFormGroupBinding {
        return ChComponentFormGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    protected val container: LinearLayout
        get() = binding.chLayoutFormGroupContent

    init {
        clipChildren = false

        // Required fields get an orange " *" after the title; a null title then yields just " *".
        binding.chTextFormGroupTitle.text = if (required) {
            spanned {
                append(title.orEmpty())
                colored(ResUtils.getColor(context, R.color.ch_bgtxt_orange_normal)) {
                    append(" *")
                }
            }
        } else {
            title
        }

        // 4 dp of left and right padding when hasContentPadding, otherwise none.
        Utils.dpToPx(context, ifTrue(hasContentPadding, 4, 0)).toInt().let {
            binding.chLayoutFormGroupContent.setPadding(it, 0, it, 0)
        }
    }

    fun release() {
        listener = null
        clear()
        onRelease()
    }

    open fun setData(data: Any?) {
        this.data = data
        // A field's own watcher may fire while the value is loaded; that is not user input.
        val listener = listener
        // Held in a local and restored afterwards, so the group keeps its listener once loading is
        // done.
        this.listener = null
        handleData(data, init = true)
        this.listener = listener
    }

    protected fun cacheData(data: Any?) {
        this.data = data
        handleData(data, init = false)
        // Any new value hides a shown error before the listener is told.
        handleError(null)
        // The value change is reported before the error reset, both with this group's index.
        listener?.let { listener ->
            listener.onValueChange(index, data)
            listener.onResetError(index)
        }
    }

    open fun handleError(message: String?) {
        with(binding.chTextFormGroupError) {
            // Null hides the error text; any other message, including an empty one, is set and
            // shown.
            visibility = when {
                message == null -> GONE
                else -> {
                    setText(message)
                    VISIBLE
                }
            }
        }
    }

    protected open fun onRelease() {
        // NOP
    }

    /**
     * init is true when called from setData and false when called from cacheData.
     */
    abstract fun handleData(data: Any?, init: Boolean)
}
