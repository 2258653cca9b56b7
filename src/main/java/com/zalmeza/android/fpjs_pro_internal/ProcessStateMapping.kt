/*
 * Maps each ProcessState to a fixed code from 0 to 6 through a when expression with no else
 * branch, so a new state must be given a code before this compiles.
 */
package com.zalmeza.android.fpjs_pro_internal

fun ProcessState.stateCode() = toStateCode(this)

private fun toStateCode(state: ProcessState) = when(state) {
    ProcessState.Pending-> 0
    ProcessState.Running-> 1
    ProcessState.Ready-> 2
    ProcessState.Default-> 3
    ProcessState.Stopped-> 4
    ProcessState.Finished-> 5
    ProcessState.Closed-> 6
}
