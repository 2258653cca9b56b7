/*
 * Does the same as ConsentState but stores the result under Constants.ProKey and maps ModeB,
 * turning Enabled into Granted and Disabled into Denied.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SuccessState private constructor(value: Boolean?, kind: AttributeKind) : Attribute(Constants.ProKey.value, value, kind)
{
    companion object
    {
        private var counter = 1
        private var seedState = 0
        init
        {
            val c = counter
            // With counter at 1 this gives (1 and 19) + (1 or 19) = 1 + 19 = 20, so seedState
            // starts at 20.
            seedState = ((c and 19) + (c or 19)) % 128
        }
        fun of(d: com.zalmeza.android.fpjs_pro_internal.Result2<Boolean, ModeB>): SuccessState
        {
            return when (d)
            {
                is Ok -> SuccessState(d.value, AttributeKind.Empty)
                is Failure -> SuccessState(null, when (d.value)
                {
                    ModeB.Enabled -> AttributeKind.Granted
                    ModeB.Disabled -> AttributeKind.Denied
                })
            }
        }
    }
}
