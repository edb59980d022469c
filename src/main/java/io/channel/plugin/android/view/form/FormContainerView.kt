/*
 * Renders a chat message's form as a stack of per-input group views, with a submit button, a
 * follow-up notice and retry controls, and reports user actions through a listener. setForm
 * rebuilds the groups only when the form or state differs from the cached one. It then pushes each
 * input's value and error into the groups and focuses the first eligible one. Groups report edits
 * back through onValueChange and onResetError, which update the cached value map, forward it with
 * the message id and recompute whether submit is enabled. onRecycled, called from clear or before
 * a rebuild, releases every group and resets the cached message, form, values and state. After
 * that the click handlers do nothing until setForm runs again.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnFormContentActionListener
import com.dordavel.channel.plugin.android.databinding.ChComponentFormContainerBinding
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.ResUtils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.extension.plusIfNotNull
import io.channel.plugin.android.feature.chat.enumerate.FormState
import io.channel.plugin.android.model.api.FollowUpForm
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.FormInput
import io.channel.plugin.android.model.enumerate.FormGroupType
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.form.group.BooleanFormGroup
import io.channel.plugin.android.view.form.group.CheckBoxFormGroup
import io.channel.plugin.android.view.form.group.CompleteFormGroup
import io.channel.plugin.android.view.form.group.DateFormGroup
import io.channel.plugin.android.view.form.group.DateTimeFormGroup
import io.channel.plugin.android.view.form.group.EmailFormGroup
import io.channel.plugin.android.view.form.group.FocusableFormGroup
import io.channel.plugin.android.view.form.group.FormGroup
import io.channel.plugin.android.view.form.group.MobileNumberFormGroup
import io.channel.plugin.android.view.form.group.MultiSelectFormGroup
import io.channel.plugin.android.view.form.group.NumberFormGroup
import io.channel.plugin.android.view.form.group.RadioFormGroup
import io.channel.plugin.android.view.form.group.SingleSelectFormGroup
import io.channel.plugin.android.view.form.group.TextFormGroup
import io.channel.plugin.android.view.form.group.UnknownFormGroup
import io.channel.plugin.android.view.form.listener.OnFormInputChangeListener

/**
 * Registers itself as the OnFormInputChangeListener of every group it creates, so all group
 * callbacks arrive here.
 */
class FormContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentFormContainerBinding>(
    context,
    attrs,
    defStyleAttr
), OnFormInputChangeListener {
    /**
     * Id passed with every listener call; null means no form is bound, and the handlers and
     * callbacks then return early.
     */
    private var messageId: String? = null
    /**
     * Compared with == in setForm to decide whether the existing group views can be kept.
     */
    private var cachedForm: Form? = null
    /**
     * User values keyed by input index, the same index each group carries; canSubmit is checked
     * against this map.
     */
    private var cachedValues: Map<Int, Any?> = emptyMap()
    /**
     * The submit button can only be enabled while this is EDITING.
     */
    private var formState = FormState.EDITING

    /**
     * Receives submit, retry, value-change and error-reset events; while null, those events are
     * dropped.
     */
    var listener: OnFormContentActionListener? = null

    override fun initBinding(): ChComponentFormContainerBinding =
        ChComponentFormContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Binds a form to this view. Groups are reused or rebuilt, then every group receives its
     * current value and error on both paths, and the button visibility and enabled state are
     * refreshed.
     */
    fun setForm(
        messageId: String,
        form: Form,
        values: Map<Int, Any?>?,
        errors: Map<Int, String>?,
        formState: FormState,
        shouldFocus: Boolean
    ) {
        // With an equal form and the same state, the existing groups stay and only the cached
        // fields are replaced, including cachedValues.
        if (cachedForm == form && this.formState == formState) {
            setData(messageId, form, values, formState)
        } else {
            // Must run before setData, because it nulls the cached fields and would otherwise
            // erase the data just stored.
            onRecycled()
            // The fold then builds groups from the last input backwards. For inputs A, B, C, C is
            // built first with allowNext false because acc is empty. B gets allowNext true only if
            // C's group is a FocusableFormGroup that is not read-only. Inputs that yield no group
            // never enter acc, so the check looks at the next group actually created.
            setData(messageId, form, values, formState)

            // Built from the last input to the first so each group knows whether the next one accepts focus
            form.inputs
                .withIndex()
                .reversed()
                .fold(listOf<FormGroup>()) { acc, (index, input) ->
                    acc.plusIfNotNull(
                        createFormGroup(
                            form = form,
                            formInput = input,
                            index = index,
                            state = formState,
                            allowNext = (acc.lastOrNull() as? FocusableFormGroup)?.readOnly == false
                        )?.apply {
                            // Group callbacks come back to this view; the final reversed()
                            // restores display order before the groups are added.
                            listener = this@FormContainerView
                        }
                    )
                }
                .reversed()
                .forEach { group ->
                    binding.chLayoutFormContainerGroups.addView(group)
                }
        }

        // The fold carries whether focus has already been placed, so at most one group receives
        // setFocus.
        binding.chLayoutFormContainerGroups.let { layout ->
            val hasFocused = layout.children.fold(false) { hasFocused, child ->
                if (child is FormGroup) {
                    // child.index is the input's original position, so inputs skipped by
                    // createFormGroup do not shift the lookups into values, form.inputs or errors.
                    val value = values?.get(child.index).orElse(form.inputs.getOrNull(child.index)?.value)
                    child.setData(value)
                    child.handleError(errors?.get(child.index))

                    // With errors null, the first focusable group that canFocus wins; otherwise
                    // only inputs with an error qualify. Example: errors {2 to "msg"} and
                    // shouldFocus true makes group 2 focus if it canFocus, and no group after it
                    // can focus.
                    val needsFocus = !hasFocused &&
                        shouldFocus &&
                        child is FocusableFormGroup &&
                        child.canFocus &&
                        (errors == null || errors.containsKey(child.index))
                    if (needsFocus) {
                        child.setFocus()
                    }

                    hasFocused || needsFocus
                } else {
                    hasFocused
                }
            }
        }

        // Submit is hidden once the form is COMPLETE, while the retry row is shown then only if
        // canRetry.
        binding.chButtonFormContainerSubmit
            .isVisible = formState != FormState.COMPLETE

        binding.chLayoutFormContainerFollowUpRetry
            .isVisible = form.canRetry && formState == FormState.COMPLETE

        // Elvis binds tighter than &&, so a missing contactCount counts as false. Example: a
        // FollowUpForm with contactCount 2 in EDITING shows the notice, while a count of 1 or the
        // COMPLETE state hides it.
        binding.chTextFormContainerFollowUpNotice
            .isVisible =
                (form as? FollowUpForm)?.contactCount?.let { it > 1 }
                    ?: false && formState != FormState.COMPLETE

        // Uses the cachedValues that setData has just stored.
        updateSubmitButtonState(form)

        // Only the first and third colour components are used, for the button background and its
        // content.
        val (backColor, _, textColor) = ColorSelector.getChannelColor(context)
        binding.chButtonFormContainerSubmit.apply {
            setBackColor(backColor)
            setContentColor(textColor)
        }
    }

    /**
     * A null values map becomes empty, so canSubmit sees no user edits rather than a null.
     */
    private fun setData(
        messageId: String,
        form: Form,
        values: Map<Int, Any?>?,
        state: FormState
    ) {
        this.messageId = messageId
        this.cachedForm = form
        this.formState = state
        this.cachedValues = values ?: emptyMap()
    }

    /**
     * Returns null to drop an input from the layout entirely.
     */
    private fun createFormGroup(
        form: Form,
        formInput: FormInput,
        index: Int,
        state: FormState,
        allowNext: Boolean
    ): FormGroup? {
        // In a completed follow-up form, unanswered inputs are not shown at all.
        if (form is FollowUpForm && formInput.value == null && state == FormState.COMPLETE)
            return null

        val formGroupType = formInput.formGroupType
        // In the COMPLETE state every input renders as a CompleteFormGroup, which still receives
        // the original formGroupType and the input's value.
        val actualType = ifTrue(
            state == FormState.COMPLETE,
            FormGroupType.COMPLETE,
            formGroupType
        )
        // Only the EMAIL, MOBILE_NUMBER, NUMBER and TEXT groups take readOnly and allowNext;
        // SUBMITTING locks them even when the input itself is editable.
        val readOnly = formInput.readOnly || state == FormState.SUBMITTING

        return when (actualType) {
            FormGroupType.BOOLEAN -> BooleanFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                index = index
            )
            FormGroupType.CHECKBOX -> CheckBoxFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                dataType = formInput.dataType,
                options = formInput.options,
                index = index
            )
            FormGroupType.COMPLETE -> CompleteFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                formGroupType = formGroupType,
                dataType = formInput.dataType,
                data = formInput.value,
                index = index
            )
            FormGroupType.DATE -> DateFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                index = index
            )
            FormGroupType.DATETIME -> DateTimeFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                index = index
            )
            FormGroupType.EMAIL -> EmailFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                readOnly = readOnly,
                index = index,
                allowNext = allowNext
            )
            FormGroupType.MOBILE_NUMBER -> MobileNumberFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                readOnly = readOnly,
                index = index,
                allowNext = allowNext
            )
            FormGroupType.MULTI_SELECT -> MultiSelectFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                dataType = formInput.dataType,
                options = formInput.options,
                index = index
            )
            FormGroupType.NUMBER -> NumberFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                readOnly = readOnly,
                index = index,
                allowNext = allowNext
            )
            FormGroupType.RADIO -> RadioFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                dataType = formInput.dataType,
                options = formInput.options,
                index = index
            )
            FormGroupType.SINGLE_SELECT -> SingleSelectFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                dataType = formInput.dataType,
                options = formInput.options,
                index = index
            )
            FormGroupType.TEXT -> TextFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                readOnly = readOnly,
                index = index,
                allowNext = allowNext
            )
            FormGroupType.UNKNOWN -> UnknownFormGroup(
                context = context,
                title = formInput.label,
                required = formInput.required,
                index = index
            )
        }
    }

    /**
     * Copies into a fresh map, so a map already handed to the listener is never mutated
     * afterwards.
     */
    override fun onValueChange(index: Int, value: Any?) {
        cachedValues = cachedValues.toMutableMap()
            .apply {
                this[index] = value
            }

        val messageId = this@FormContainerView.messageId
        val cachedForm = cachedForm

        // With no form bound, the button is forced disabled and nothing is forwarded.
        if (messageId == null || cachedForm == null) {
            return updateSubmitButtonState(null)
        }

        listener?.onFormValuesChange(
            messageId,
            cachedValues
        )

        updateSubmitButtonState(cachedForm)
    }

    /**
     * The button is enabled only while EDITING and only when canSubmit accepts the cached values;
     * a null form always disables it.
     */
    private fun updateSubmitButtonState(form: Form?) {
        binding.chButtonFormContainerSubmit
            .setEnabled(
                formState == FormState.EDITING &&
                    form?.canSubmit(cachedValues) ?: false
            )
    }

    /**
     * Ignored while no message is bound.
     */
    override fun onResetError(index: Int) {
        val messageId = this@FormContainerView.messageId ?: return
        listener?.onFormErrorReset(messageId, index)
    }

    /**
     * Besides the base clearing, drops all groups and cached data so this view can be bound to
     * another message.
     */
    override fun clear() {
        super.clear()
        onRecycled()
    }

    /**
     * Releases each group before removeAllViews detaches it, and puts the state back to EDITING so
     * the next setForm starts fresh.
     */
    private fun onRecycled() {
        this.messageId = null
        this.cachedForm = null
        this.cachedValues = emptyMap()
        this.formState = FormState.EDITING

        binding.chLayoutFormContainerGroups
            .apply {
                children.forEach { child ->
                    if (child is FormGroup) {
                        child.release()
                    }
                }
                removeAllViews()
            }
    }

    /**
     * Labels are localised with the language read once here, so a later language change does not
     * update an existing view.
     */
    init {
        binding.chButtonFormContainerSubmit
            .setOnClickListener {
                // Does nothing unless setForm has bound both a message id and a form.
                val messageId = this@FormContainerView.messageId ?: return@setOnClickListener
                val form = this@FormContainerView.cachedForm ?: return@setOnClickListener
                listener?.onSubmitForm(messageId, form)
            }

        val language: Language = SettingsStore.get().language.get()

        binding.chButtonFormContainerSubmit.setText(ResUtils.getString(context, language, "ch.form.submit"))

        binding.chTextFormContainerFollowUpNotice.text =
            ResUtils.getString(
                context,
                language,
                "ch.form.follow_up.description"
            )

        binding.chTextFormContainerFollowUpRetry.text =
            ResUtils.getString(
                context,
                language,
                "ch.form.follow_up.rewrite.description"
            )

        binding.chButtonFormContainerFollowUpRetry.apply {
            text = ResUtils.getString(
                context,
                language,
                "ch.form.follow_up.rewrite.button"
            )

            // Only the message id is sent; the retry click is ignored while no message is bound.
            setOnClickListener {
                val messageId = this@FormContainerView.messageId ?: return@setOnClickListener
                listener?.onRetryForm(messageId)
            }
        }
    }
}
