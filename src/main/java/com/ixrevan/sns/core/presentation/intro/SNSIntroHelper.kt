/*
 * Builds the views of an instructions screen from localized strings that are looked up by step,
 * scene and an optional document type. Every piece of content calls getLabelResource, which builds
 * up to three keys and hands them to TextHelper.resolve. A view is created only when its header or
 * title label resolves to non-empty text. Icons come from the icon handler in HandlersHolder,
 * which gets a label's resolved text as the icon name.
 */
package com.ixrevan.sns.core.presentation.intro

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.Gravity
import android.view.View
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.HandlersHolder
import com.ixrevan.sns.core.common.TextHelper
import com.ixrevan.sns.core.data.source.dynamic.DynamicStrings
import com.ixrevan.sns.core.data.source.extensions.ExtensionProvider
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSIntroItemView
import com.ixrevan.sns.core.widget.SNSIntroLivenessItemView
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.setSnsStepState

class SNSIntroHelper(
    private val extensionProvider: ExtensionProvider,
    private val strings: DynamicStrings.LocalizedStrings,
    private val step: String,
    private val scene: String,
    private val idDocType: String?,
) {

    /**
     * listOfNotNull drops the sections whose labels are empty, so the list may be empty, but the
     * order of the remaining views stays title, subtitle, single item, do item, don't item.
     */
    fun getContent(context: Context): List<View> {
        return listOfNotNull(
            getTitle(context),
            getSubtitle(context),
            getSingleIntro(context),
            getDoIntro(context),
            getDontIntro(context)
        )
    }

    fun getButtonText(): Spanned {
        // The continue label is turned into a Spanned by the extension provider, not by
        // TextHelper.parse like the other texts.
        return extensionProvider.toSpanned(getLabelResource(Label.action_continue).toString())
    }

    fun hasResources(): Boolean {
        // This is true whenever an instructions view handler is registered, even if no title label
        // resolves.
        return HandlersHolder.handlers.instructionsViewHandler != null || getLabelResource(Label.title).isNotEmpty()
    }

    private fun getTitle(context: Context): View? {
        return getLabelResource(Label.title).takeIf { it.isNotEmpty() }?.let { title ->
            SNSH1TextView(context).apply {
                gravity = Gravity.CENTER
                text = TextHelper.parse(title.toString(), context)
                // The title gets only horizontal padding, while the subtitle below also gets
                // bottom padding of the same small margin.
                context.resources.getDimensionPixelSize(R.dimen.sns_margin_small).let {
                    setPadding(it, 0, it, 0)
                }
            }
        }
    }

    private fun getSubtitle(context: Context): View? {
        return getLabelResource(Label.subtitle).takeIf { it.isNotEmpty() }?.let { subtitle ->
            SNSSubtitle2TextView(context).apply {
                gravity = Gravity.CENTER
                text = TextHelper.parse(subtitle.toString(), context)
                context.resources.getDimensionPixelSize(R.dimen.sns_margin_small).let {
                    setPadding(it, 0, it, it)
                }
            }
        }
    }

    private fun getSingleIntro(context: Context): View? {
        val header = getLabelResource(Label.header)
        // The single layout is used only when there is a header and no do or don't header. For
        // example, if both header and doHeader resolve, the single item is skipped and only the do
        // item is shown.
        val hasSingle = header.isNotEmpty()
                && getLabelResource(Label.doHeader).isEmpty()
                && getLabelResource(Label.dontHeader).isEmpty()

        return header.takeIf { hasSingle }?.let { title ->
            SNSIntroLivenessItemView(context).apply {
                setTitle(TextHelper.parse(title.toString(), context))
                // The text label is not checked here, so an empty text still produces a subtitle
                // from empty input.
                setSubtitle(TextHelper.parse(getLabelResource(Label.text).toString(), context))
                setIconStart(resolveSingleIcon(context))
            }
        }
    }

    private fun getDoIntro(context: Context): View? {
        return getLabelResource(Label.doHeader).takeIf { it.isNotEmpty() }?.let { title ->
            SNSIntroItemView(context).apply {
                setTitle(TextHelper.parse(title.toString(), context))
                setSubtitle(TextHelper.parse(getLabelResource(Label.doText).toString(), context))
                setIconStart(resolveDoIcon(context))
                // The step state marks this item as the positive example, while the don't item
                // below uses REJECTED.
                setSnsStepState(SNSStepState.APPROVED)
            }
        }
    }

    private fun getDontIntro(context: Context): View? {
        return getLabelResource(Label.dontHeader).takeIf { it.isNotEmpty() }?.let { title ->
            SNSIntroItemView(context).apply {
                setTitle(TextHelper.parse(title.toString(), context))
                setSubtitle(TextHelper.parse(getLabelResource(Label.dontText).toString(), context))
                setIconStart(resolveDontIcon(context))
                setSnsStepState(SNSStepState.REJECTED)
            }
        }
    }

    // Looks up the label for the document type first, then for the step, then the defaults.
    private fun getLabelResource(label: Label): CharSequence {
        // Because orEmpty turns a null document type into "", idDocLabel is then the same key as
        // stepLabel.
        val idDocLabel = formatResourceId(step, scene, label, idDocType.orEmpty())
        val stepLabel = formatResourceId(step, scene, label, "")
        val defaultLabel = formatResourceId("defaults", scene, label, "")

        return TextHelper.resolve(strings, idDocLabel, stepLabel, defaultLabel)
    }

    private fun resolveDoIcon(context: Context): Drawable? {
        // The icon name is the resolved text of the doImage label, so an empty label passes an
        // empty name to the handler.
        return HandlersHolder.handlers.iconHandler.onResolveIcon(context, getLabelResource(Label.doImage).toString())
    }

    private fun resolveDontIcon(context: Context): Drawable? {
        return HandlersHolder.handlers.iconHandler.onResolveIcon(context, getLabelResource(Label.dontImage).toString())
    }

    private fun resolveSingleIcon(context: Context): Drawable? {
        return HandlersHolder.handlers.iconHandler.onResolveIcon(context, getLabelResource(Label.image).toString())
    }

    companion object {

        private fun formatResourceId(
            step: String,
            scene: String,
            label: Label,
            documentType: String
        ): String {
            // For step "identity", scene "scan_frontSide", label title and document type
            // "PASSPORT", the key is
            // "sns_step_identity_scan_frontSide_instructions_title::PASSPORT". With an empty
            // document type, the "::" suffix is left out.
            return "sns_step_${step}_${scene}_instructions_${label.name}${if (documentType.isNotEmpty()) "::${documentType}" else ""}"
        }

        /**
         * sceneName keeps each scene's spelling, which mixes camelCase and underscores, because
         * the scene text goes straight into the resource key.
         */
        enum class IntroScene(val sceneName: String) {
            FACESCAN("facescan"),
            VIDEOSELFIE("videoSelfie"),
            PHOTOSELFIE("photoSelfie"),
            SCAN_FRONTSIDE("scan_frontSide"),
            SCAN_BACKSIDE("scan_backSide"),
            DATA("data"),
            CONFIRMATION("confirmation"),
            QUESTIONNAIRE("questionnaire"),
            VIDEO_IDENT("videoident"),
            GEO("geo"),
            MRTD_PREPARING("mrtd_preparing"),
            MRTD_SCANNING("mrtd_scanning"),
            MRTD_SCANNED("mrtd_scanned"),
            MRTD_FAILED("mrtd_failed"),
            PORTRAIT_SELFIE("portraitSelfie")
        }

        /**
         * Constant names are put into resource keys as written, so renaming a constant changes the
         * key it looks up.
         */
        enum class Label {
            title,
            subtitle,
            header,
            text,
            doHeader,
            doText,
            dontHeader,
            dontText,
            action_continue,
            image,
            doImage,
            dontImage
        }

        /**
         * cancelOnBackPressed defaults to false. The step, scene and idDocType values match the
         * constructor parameters of SNSIntroHelper.
         */
        data class Instructions(
            val available: Boolean,
            val step: String,
            val scene: String,
            val idDocType: String?,
            val countryCode: String?,
            val cancelOnBackPressed: Boolean = false
        )
    }
}
