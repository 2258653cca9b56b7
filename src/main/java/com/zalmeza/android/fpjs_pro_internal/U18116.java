/*
 * Declares one method, D8871, that returns a list of mK14988T27556.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public interface U18116 {
   List<mK14988T27556> D8871();
}
