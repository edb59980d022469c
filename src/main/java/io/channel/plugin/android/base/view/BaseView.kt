package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController

/**
 * A view made of a binding, built before the subclass initialises. Children added once the binding
 * exists (those declared in XML) go through onChildViewAdd.
 */
abstract class BaseView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BinderController {

    override val binderCollection = BinderCollection()

    /**
     * False while initBinding runs, so the binding's own views go straight into this layout.
     */
    private var bound = false

    /**
     * Runs during construction, before the subclass's fields and init blocks, so initBinding must
     * not use them.
     */
    val binding: B = initBinding()

    init {
        bound = true
    }

    abstract fun initBinding(): B

    open fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        // Adds at the end; the index asked for is not used.
        super.addView(child, -1, params)
    }

    /**
     * ViewGroup's shorter addView overloads all end up here.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (bound) {
            onChildViewAdd(child, params)
        } else {
            super.addView(child, index, params)
        }
    }
}
