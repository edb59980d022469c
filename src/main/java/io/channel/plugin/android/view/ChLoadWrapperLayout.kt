/*
 * A container that shows one of four areas for a load state: the content, the error area, the
 * empty area or the progress area. Custom error, empty and progress views come from three ways:
 * attributes on the layout, XML children tagged with a contentType layout attribute, or calls to
 * the setters. Each way ends in a View setter, which replaces whatever that slot held. Assigning
 * loadState shows or hides each area. Children with no contentType go to the content layout, and
 * refresh clicks on the built-in error view are passed on to onErrorRefreshClickListener.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.common.error.OnErrorRefreshClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutLoadWrapperBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState

import io.channel.plugin.android.base.view.BaseView

open class ChLoadWrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginLayoutLoadWrapperBinding>(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block so it is ready when init calls the resource-id setters. Views
     * are inflated with a null root, so they take the setters' MATCH_PARENT params rather than
     * their XML root's params.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * A null slot means setWrapperVisibility toggles the built-in default view instead of the
     * wrapper layout.
     */
    private var errorView: View? = null
    private var emptyView: View? = null
    private var progressView: View? = null
    /**
     * Each assignment reapplies every area. For example, ERROR with no custom error view shows
     * chErrorLoadWrapperDefault, hides chProgressLoadWrapperDefault and hides the content.
     */
    var loadState: LoadState = LoadState.IDLE
        set(value) {
            field = value

            setWrapperVisibility(
                value == LoadState.ERROR,
                errorView,
                binding.chErrorLoadWrapperDefault,
                binding.chLayoutLoadWrapperError
            )
            // There is no built-in empty view, so with no custom empty view the EMPTY state
            // changes nothing here.
            setWrapperVisibility(
                value == LoadState.EMPTY,
                emptyView,
                defaultView = null,
                binding.chLayoutLoadWrapperEmpty
            )
            setWrapperVisibility(
                value == LoadState.LOADING,
                progressView,
                binding.chProgressLoadWrapperDefault,
                binding.chLayoutLoadWrapperProgress
            )
            // Only IDLE shows the content; every other state hides it.
            binding.chLayoutLoadWrapperContent.visibility =
                if (value == LoadState.IDLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

    var onErrorRefreshClickListener: (() -> Unit)? = null

    override fun initBinding(): ChPluginLayoutLoadWrapperBinding {
        return ChPluginLayoutLoadWrapperBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // The lambda reads the property at click time, so a listener assigned after construction
        // is still used.
        binding.chErrorLoadWrapperDefault.setOnErrorRefreshClickListener(
            OnErrorRefreshClickListener {
                onErrorRefreshClickListener?.invoke()
            }
        )

        // Reads the three layout ids. ID_NULL is the fallback, so an absent attribute becomes a
        // no-op in the setters. recycle() sits in finally so the TypedArray is returned even if a
        // read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChLoadWrapperLayout,
            0, 0
        ).apply {
            try {
                getResourceId(
                    R.styleable.ChLoadWrapperLayout_ch_errorView,
                    ResourcesCompat.ID_NULL
                ).apply { setErrorView(this) }
                getResourceId(
                    R.styleable.ChLoadWrapperLayout_ch_emptyView,
                    ResourcesCompat.ID_NULL
                ).apply { setEmptyView(this) }
                getResourceId(
                    R.styleable.ChLoadWrapperLayout_ch_progressView,
                    ResourcesCompat.ID_NULL
                ).apply { setProgressView(this) }
            } finally {
                recycle()
            }
        }
    }

    /**
     * An id of ID_NULL does nothing and leaves any current view in place; any other id is inflated
     * and handed to the View overload.
     */
    fun setErrorView(@LayoutRes id: Int) {
        if (id != ResourcesCompat.ID_NULL) {
            val view = inflater.inflate(id, null)
            setErrorView(view)
        }
    }

    fun setEmptyView(@LayoutRes id: Int) {
        if (id != ResourcesCompat.ID_NULL) {
            val view = inflater.inflate(id, null)
            setEmptyView(view)
        }
    }

    fun setProgressView(@LayoutRes id: Int) {
        if (id != ResourcesCompat.ID_NULL) {
            val view = inflater.inflate(id, null)
            setProgressView(view)
        }
    }

    /**
     * removeAllViews keeps at most one view in the slot. Storing errorView switches loadState from
     * toggling the default view to toggling the wrapper.
     */
    fun setErrorView(
        view: View,
        params: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    ) {
        errorView = view
        binding.chLayoutLoadWrapperError.removeAllViews()
        binding.chLayoutLoadWrapperError.addView(view, params)
    }

    fun setEmptyView(
        view: View,
        params: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    ) {
        emptyView = view
        binding.chLayoutLoadWrapperEmpty.removeAllViews()
        binding.chLayoutLoadWrapperEmpty.addView(view, params)
    }

    fun setProgressView(
        view: View,
        params: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    ) {
        progressView = view
        binding.chLayoutLoadWrapperProgress.removeAllViews()
        binding.chLayoutLoadWrapperProgress.addView(
            view,
            params
        )
    }

    override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        // Children declared in XML carry LoadWrapperLayoutParams, which subclasses LayoutParams,
        // so the casts below hold whenever a contentType matched.
        when ((params as? LoadWrapperLayoutParams)?.contentType) {
            ContentType.ERROR -> {
                setErrorView(child, params as LayoutParams)
                return
            }
            ContentType.EMPTY -> {
                setEmptyView(child, params as LayoutParams)
                return
            }
            ContentType.PROGRESS -> {
                setProgressView(child, params as LayoutParams)
                return
            }
            else -> {
                // no contentType: the child goes into the content layout
            }
        }
        // Content children are visible only while loadState is IDLE.
        binding.chLayoutLoadWrapperContent.addView(child, params)
    }

    /**
     * With a custom conditionView the targetView is shown or hidden,
     * otherwise the defaultView, if there is one.
     */
    private fun setWrapperVisibility(
        condition: Boolean,
        conditionView: View?,
        defaultView: View?,
        targetView: View
    ) {

        // Only one of the two views is touched. With no custom view, targetView keeps its
        // visibility; with one, defaultView keeps its own.
        when {
            conditionView == null ->
                defaultView?.visibility =
                    if (condition) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            else ->
                targetView.visibility =
                    if (condition) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }
    }

    /**
     * Children added from code without params have no contentType and go to the content layout.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Overridden so every child declared in XML carries LoadWrapperLayoutParams and can be given
     * a contentType.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LoadWrapperLayoutParams(context, attrs)
    }

    private inner class LoadWrapperLayoutParams(context: Context, attrs: AttributeSet?) : LayoutParams(
        context,
        attrs
    ) {
        /**
         * Stays null when the attribute is absent or holds a value no constant uses.
         */
        var contentType: ContentType? = null
            private set

        init {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ChLoadWrapperLayout_Layout,
                0, 0
            ).apply {
                try {
                    // The -1 fallback matches no id, so fromId returns null and the child is
                    // routed to the content layout.
                    contentType = ContentType.fromId(
                        getInt(R.styleable.ChLoadWrapperLayout_Layout_ch_layout_lwl_contentType, -1)
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * ch_layout_lwl_contentType attr 값
     */
    private enum class ContentType(val id: Int) {
        ERROR(0),
        EMPTY(1),
        PROGRESS(2);

        companion object {
            /**
             * Returns null for any id outside 0 to 2, including null.
             */
            fun fromId(id: Int?) = values().firstOrNull { it.id == id }
        }
    }
}
