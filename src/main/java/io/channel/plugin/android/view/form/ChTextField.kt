/*
 * Implements a form text field view around an inflated layout holding an edit text, outer and
 * inner bordered layouts, a click wrapper and left and right content slots. The readOnly, style,
 * hasError and text setters, plus every focus change, call resolveTheme, which recolors text,
 * borders and background from the current Style. The init block first applies XML attributes
 * through those same setters, then installs a TextWatcher that forwards the text to
 * onTextChangedListener. Child views declared inside the field are moved into the left or right
 * slot according to their TextFieldParams. Integer ids read from XML map to the nested enums, and
 * an unknown id falls back to a default entry.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.text.Editable
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NULL
import android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
import android.text.InputType.TYPE_NUMBER_FLAG_SIGNED
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentTextFieldBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.io.Keyboard
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.orElse

class ChTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentTextFieldBinding>(context, attrs, defStyleAttr), ChTextFieldKind {

    /**
     * When true, the edit text is disabled and cannot take focus, and the click wrapper is shown.
     * Taps on the wrapper reach onContentsClickListener instead of editing.
     */
    override var readOnly = false
        set(value) {
            field = value
            binding.chLayoutTextFieldClickWrapper.isVisible = value
            binding.chEditTextField.isCursorVisible = !value
            binding.chEditTextField.isEnabled = !value
            binding.chEditTextField.isFocusable = value.not()
            binding.chEditTextField.isFocusableInTouchMode = value.not()
            resolveTheme()
        }

    override var style = Style.NORMAL
        set(value) {
            field = value
            resolveTheme()
        }

    /**
     * Error colors take priority over focused colors for both borders. The background color
     * ignores this flag.
     */
    override var hasError: Boolean = false
        set(value) {
            field = value
            resolveTheme()
        }

    /**
     * The enum's mask is written directly to the edit text's inputType, replacing any earlier
     * value.
     */
    var inputType = InputType.TEXT
        set(value) {
            field = value
            binding.chEditTextField.inputType = value.mask
        }

    /**
     * The key is resolved through ResUtils.getString, and the resulting string becomes the hint.
     */
    var hintKey: String? = null
        set(value) {
            field = value
            binding.chEditTextField.hint = ResUtils.getString(context, field)
        }

    override var onTextChangedListener: ((String) -> Unit)? = null

    var onContentsClickListener: ((ChTextField) -> Unit)? = null

    /**
     * The watcher set here last time is removed before the new one is added, so this property
     * keeps at most one watcher attached. Assigning a custom watcher drops the init watcher, and
     * onTextChangedListener then stops firing.
     */
    var textWatcher: TextWatcher? = null
        set(value) {
            binding.chEditTextField.removeTextChangedListener(field)
            field = value
            binding.chEditTextField.addTextChangedListener(value)
        }

    override fun initBinding(): ChComponentTextFieldBinding {
        return ChComponentTextFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Setting text also runs any attached TextWatcher, so onTextChangedListener fires before
     * resolveTheme runs.
     */
    override var text: String?
        get() {
            return binding.chEditTextField.text.toString()
        }
        set(value) {
            binding.chEditTextField.setText(value)
            resolveTheme()
        }

    fun getEditableText(): Editable? {
        return binding.chEditTextField.text
    }

    /**
     * Any view already in the left slot is removed first. The slot is made visible but is never
     * hidden again by this class.
     */
    fun setLeftContentView(view: View, params: ViewGroup.LayoutParams? = null) {
        binding.chLayoutTextFieldLeftContent.run {
            removeAllViews()
            if (params != null) {
                addView(view, params)
            } else {
                addView(view)
            }
            isVisible = true
        }
    }

    fun setRightContentView(view: View, params: ViewGroup.LayoutParams? = null) {
        binding.chLayoutTextFieldRightContent.run {
            removeAllViews()
            if (params != null) {
                addView(view, params)
            } else {
                addView(view)
            }
            isVisible = true
        }
    }

    /**
     * Does nothing while readOnly. The keyboard is opened in a posted runnable so it runs after
     * requestFocus has been handled on the UI thread.
     */
    override fun focus() {
        if (readOnly) return

        binding.chEditTextField.run {
            requestFocus()
            post { Keyboard.open(this@ChTextField.context, this) }
        }
    }

    /**
     * IME_FLAG_NO_EXTRACT_UI is always included and each option is ORed in, replacing earlier
     * imeOptions. For example, setImeOptions(IME_ACTION_DONE) gives IME_FLAG_NO_EXTRACT_UI or
     * IME_ACTION_DONE, and calling it with no arguments leaves only the flag.
     */
    fun setImeOptions(vararg options: Int) {
        binding.chEditTextField.imeOptions = options.fold(EditorInfo.IME_FLAG_NO_EXTRACT_UI) { acc, i ->
            acc or i
        }
    }

    /**
     * Borders follow the priority error, then focused, then normal, while the background only
     * checks focus. Example: with NORMAL, focused and no error, the outer border is
     * ch_bg_black_dark, the inner border is ch_bg_black_darkest and the background is
     * ch_bg_white_normal. Adding hasError turns the borders ch_bgtxt_orange_light and
     * ch_bgtxt_orange_normal, but the background stays ch_bg_white_normal.
     */
    private fun resolveTheme() {
        binding.apply {
            chEditTextField.setTextColor(ResUtils.getColor(context, style.textColor))
            chLayoutTextFieldOuter.setBorderColor(
                ResUtils.getColor(
                    context,
                    when {
                        hasError -> style.errorOuterBorderColor
                        chEditTextField.isFocused -> style.focusedOuterBorderColor
                        else -> style.outerBorderColor
                    }
                )
            )
            chLayoutTextFieldInner.setBorderColor(
                ResUtils.getColor(
                    context,
                    when {
                        hasError -> style.errorInnerBorderColor
                        chEditTextField.isFocused -> style.focusedInnerBorderColor
                        else -> style.innerBorderColor
                    }
                )
            )
            chLayoutTextFieldInner.setBackColor(
                ResUtils.getColor(
                    context,
                    when {
                        chEditTextField.isFocused -> style.focusedBackgroundColor
                        else -> style.backgroundColor
                    }
                )
            )
        }
    }

    init {
        clipChildren = false

        // Attributes go through the property setters in this order: readOnly, style, hintKey,
        // inputType. Each setter applies its effect immediately. The TypedArray is recycled in
        // finally even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChTextField,
            0,
            0
        ).apply {
            try {
                readOnly = getBoolean(R.styleable.ChTextField_ch_tf_readOnly, false)
                style = Style.getFromId(getInt(R.styleable.ChTextField_ch_tf_style, Style.NORMAL.id))
                hintKey = getString(R.styleable.ChTextField_ch_tf_hintKey)
                inputType =
                    InputType.fromId(getInt(R.styleable.ChTextField_ch_tf_inputType, InputType.TEXT.id))
            } finally {
                recycle()
            }
        }

        // Only afterTextChanged does work. It passes the whole current text, not the changed
        // range, to the listener.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                onTextChangedListener?.invoke(s.toString())
            }
        }

        // Refreshing on each focus gain or loss keeps the focused border and background colors in
        // sync.
        binding.chEditTextField.setOnFocusChangeListener { _, _ ->
            resolveTheme()
        }

        // Passes this field itself, so one listener can serve several fields.
        binding.chLayoutTextFieldClickWrapper.setOnClickListener {
            onContentsClickListener?.invoke(this)
        }
    }

    /**
     * Children whose params are not TextFieldParams are not placed by this method.
     */
    override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        (params as? TextFieldParams)?.contentPosition?.let { pos ->
            when (pos) {
                ContentPosition.LEFT -> setLeftContentView(child, params)
                ContentPosition.RIGHT -> setRightContentView(child, params)
            }
        }
    }

    /**
     * Children added without params get MATCH_PARENT in both dimensions and the default LEFT
     * position.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return TextFieldParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return TextFieldParams(context, attrs)
    }

    /**
     * contentPosition stays LEFT unless the XML constructor reads another value from
     * ch_layout_tf_contentPosition.
     */
    private class TextFieldParams : LayoutParams {
        var contentPosition = ContentPosition.LEFT
            private set

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ChTextField_Layout,
                0,
                0
            ).apply {
                try {
                    contentPosition = ContentPosition.getFromId(
                        getInt(R.styleable.ChTextField_Layout_ch_layout_tf_contentPosition, contentPosition.id)
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    // mask values are android.text.InputType flag combinations
    @Suppress("MagicNumber")
    enum class InputType(val id: Int, val mask: Int) {
        TEXT(0, TYPE_CLASS_TEXT),
        EMAIL(1, TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        NUMBER(2, TYPE_CLASS_NUMBER or TYPE_NUMBER_FLAG_SIGNED or TYPE_NUMBER_FLAG_DECIMAL),
        MOBILE_NUMBER(3, TYPE_CLASS_PHONE),
        NULL(4, TYPE_NULL);

        companion object {
            /**
             * An id with no matching entry, such as 9, yields TEXT.
             */
            fun fromId(id: Int): InputType {
                return values().firstOrNull { it.id == id }.orElse(TEXT)
            }
        }
    }

    /**
     * Each id is matched against the integer read from ch_tf_style. The color fields are resource
     * ids that resolveTheme resolves through ResUtils.getColor.
     */
    @Suppress("MagicNumber")
    enum class Style(
        val id: Int,
        @ColorRes val textColor: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val focusedBackgroundColor: Int,
        @ColorRes val outerBorderColor: Int,
        @ColorRes val innerBorderColor: Int,
        @ColorRes val focusedOuterBorderColor: Int,
        @ColorRes val focusedInnerBorderColor: Int,
        @ColorRes val errorOuterBorderColor: Int,
        @ColorRes val errorInnerBorderColor: Int,
    ) {
        NORMAL(
            0,
            R.color.ch_txt_black_darkest,
            R.color.ch_bg_grey_lightest,
            R.color.ch_bg_white_normal,
            R.color.ch_bg_transparent,
            R.color.ch_bg_black_dark,
            R.color.ch_bg_black_dark,
            R.color.ch_bg_black_darkest,
            R.color.ch_bgtxt_orange_light,
            R.color.ch_bgtxt_orange_normal
        ),
        /**
         * The focused outer border and the error outer border are both transparent, so focus and
         * error only change the inner border color here.
         */
        DIM(
            1,
            R.color.ch_txt_black_darker,
            R.color.ch_bg_grey_lighter,
            R.color.ch_bg_grey_lighter,
            R.color.ch_bg_transparent,
            R.color.ch_bg_black_dark,
            R.color.ch_bg_transparent,
            R.color.ch_bg_black_dark,
            R.color.ch_bg_transparent,
            R.color.ch_bg_black_dark
        ),
        HIGHLIGHT(
            2,
            R.color.ch_txt_black_darkest,
            R.color.ch_bg_white_normal,
            R.color.ch_bg_white_normal,
            R.color.ch_bg_black_dark,
            R.color.ch_bg_black_darkest,
            R.color.ch_bg_black_dark,
            R.color.ch_bg_black_darkest,
            R.color.ch_bgtxt_orange_light,
            R.color.ch_bgtxt_orange_normal
        );

        companion object {
            /**
             * An unknown id falls back to NORMAL.
             */
            fun getFromId(id: Int): Style {
                return values().firstOrNull { it.id == id }.orElse(NORMAL)
            }
        }
    }

    @Suppress("MagicNumber")
    enum class ContentPosition(val id: Int) {
        LEFT(0),
        RIGHT(1);

        companion object {
            fun getFromId(id: Int): ContentPosition {
                // An unknown id falls back to LEFT, the same default TextFieldParams starts with.
                return values().firstOrNull { it.id == id }.orElse(LEFT)
            }
        }
    }
}
