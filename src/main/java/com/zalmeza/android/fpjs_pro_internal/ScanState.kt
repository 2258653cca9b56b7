/*
 * Lists the four scan states as singletons, so a when over them can be exhaustive.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class ScanState {
    object Started : ScanState()

    object Running : ScanState()

    object Errored : ScanState()

    object Finished : ScanState()

}
