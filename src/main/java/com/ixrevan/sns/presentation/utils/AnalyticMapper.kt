/*
 * Maps a fragment to the analytics Screen it reports under, using runtime type checks in a fixed
 * order. Several fragment types share Screen.PreviewScreen, and both error fragments share
 * OopsFatalScreen. Any unlisted fragment, and every activity, maps to Screen.Other.
 */
package com.ixrevan.sns.presentation.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixrevan.sns.camera.photo.presentation.DocTypeSelectorFragment
import com.ixrevan.sns.camera.photo.presentation.document.DocumentCameraFragment
import com.ixrevan.sns.camera.photo.presentation.selfie.SelfieCameraFragment
import com.ixrevan.sns.camera.video.presentation.VideoCameraFragment
import com.ixrevan.sns.core.analytics.Screen
import com.ixrevan.sns.core.presentation.screen.verification.ConfirmationContactFragment
import com.ixrevan.sns.core.presentation.support.SNSSupportFragment
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSCountryPickerDialog
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog
import com.ixrevan.sns.presentation.dialogs.bottomsheet.AgreementDialog
import com.ixrevan.sns.presentation.screen.error.common.OopsCommonFragment
import com.ixrevan.sns.presentation.screen.error.init.OopsInitFragment
import com.ixrevan.sns.presentation.screen.error.network.OopsNetworkFragment
import com.ixrevan.sns.presentation.screen.intro.InstructionsFragment
import com.ixrevan.sns.presentation.screen.preview.applicantdata.ApplicantDataPreviewFragment
import com.ixrevan.sns.presentation.screen.preview.photo.common.CommonPreviewFragment
import com.ixrevan.sns.presentation.screen.preview.photo.identity.IdentityPreviewFragment
import com.ixrevan.sns.presentation.screen.preview.photo.mrtd.MrtdPreviewFragment
import com.ixrevan.sns.presentation.screen.preview.selfie.SelfiePreviewFragment
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment
import com.ixrevan.sns.presentation.screen.verification.StatusFragment
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment

/**
 * The first matching branch wins, so a fragment that is an instance of more than one listed class
 * gets the screen of the earliest branch; moving a branch can change the result for subclasses.
 */
fun getScreenByFragment(fragment: Fragment): Screen = when {
    fragment is InstructionsFragment -> Screen.InstructionsScreen
    fragment is StatusFragment -> Screen.StatusScreen
    fragment is AgreementDialog -> Screen.AgreementScreen
    fragment is SNSCountryPickerDialog -> Screen.CountriesScreen
    // Identity, selfie and common previews all report as PreviewScreen, so analytics cannot tell
    // them apart; MRTD and applicant-data previews each have their own screen.
    fragment is IdentityPreviewFragment -> Screen.PreviewScreen
    fragment is MrtdPreviewFragment -> Screen.MrtdScreen
    fragment is SelfiePreviewFragment -> Screen.PreviewScreen
    fragment is ApplicantDataPreviewFragment -> Screen.ApplicantDataScreen
    fragment is CommonPreviewFragment -> Screen.PreviewScreen
    fragment is SNSLiveness3dFaceFragment -> Screen.LivenessScreen
    fragment is ConfirmationContactFragment -> Screen.ConfirmationContactScreen
    fragment is SNSQuestionnaireFragment -> Screen.QuestionnaireScreen
    fragment is SNSSupportFragment -> Screen.SupportScreen
    fragment is OopsNetworkFragment -> Screen.OopsNetworkScreen
    // Either of the two error fragment types reports as the fatal error screen.
    fragment is OopsCommonFragment || fragment is OopsInitFragment -> Screen.OopsFatalScreen
    fragment is SNSPickerDialog -> Screen.SystemImagePicker
    fragment is DocTypeSelectorFragment -> Screen.DocTypeSelectorScreen
    // The selfie camera reports as PreviewScreen, while only the document camera returns
    // CameraScreen.
    fragment is SelfieCameraFragment -> Screen.PreviewScreen
    fragment is DocumentCameraFragment -> Screen.CameraScreen
    fragment is VideoCameraFragment -> Screen.VideoScreen
    else -> Screen.Other
}

/**
 * Ignores its argument and returns Screen.Other for any activity.
 */
fun getScreenByActivity(activity: Activity): Screen {
    return Screen.Other
}
