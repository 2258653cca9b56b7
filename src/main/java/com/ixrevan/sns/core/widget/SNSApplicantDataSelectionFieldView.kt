/*
 * Makes the applicant field a pick-from-list input: focusing or tapping the text box opens a
 * dialog of items, and the chosen entry is stored via setValue.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.HandlersHolder
import com.ixrevan.sns.core.data.listener.SNSIconHandler

class SNSApplicantDataSelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle
) : SNSApplicantDataFieldView(context, attrs, defStyleAttr) {

    /**
     * Read again each time the dialog opens; while empty, neither listener opens it.
     */
    var items: Array<String> = arrayOf()

    init {
        // Reacting to focus gain opens the picker on the first tap, which may only move focus
        // without firing the click listener.
        inputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (items.isNotEmpty() && hasFocus) {
                showDialog()
            }
        }
        inputLayout?.editText?.setOnClickListener {
            if (items.isNotEmpty()) {
                showDialog()
            }
        }
        inputLayout?.endIconDrawable = HandlersHolder.instance.iconHandler.onResolveIcon(
            context, SNSIconHandler.SNSCommonIcons.MORE.imageName
        )
    }

    private fun showDialog() {
        MaterialAlertDialogBuilder(context)
            .setItems(items) { _, idx ->
                setValue(items[idx])
            }.create().show()
    }

}
