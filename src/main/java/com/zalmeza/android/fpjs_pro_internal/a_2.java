/*
 * Declares two no-argument long accessors, D8871 and component5.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface a_2 {
    long D8871();

    long component5();
}
