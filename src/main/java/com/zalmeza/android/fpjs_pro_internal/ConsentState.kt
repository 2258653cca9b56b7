/*
 * Turns a Result2<Boolean, ModeA> into an Attribute under Constants.DefaultKey. An Ok keeps its
 * Boolean with kind Empty, and a Failure stores null with a kind chosen from its ModeA.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ConsentState private constructor(value: Boolean?, kind: AttributeKind) : Attribute(Constants.DefaultKey.value, value, kind)
{
    companion object
    {
        private var counterSeed = 1
        private var counterBase = 0
        init
        {
            counterSeed = 1
            val i = (counterBase and 63) + (counterBase or 63)
            counterSeed = i % 128
            // Guard branch; i is odd for the initial counter values
            if (i % 2 == 0)
            {
                33 / 0
            }
        }
        fun of(d: com.zalmeza.android.fpjs_pro_internal.Result2<Boolean, ModeA>): ConsentState
        {
            return when (d)
            {
                is Ok -> ConsentState(d.value, AttributeKind.Empty)
                is Failure -> ConsentState(null, when (d.value)
                {
                    ModeA.Primary -> AttributeKind.Granted
                    ModeA.Secondary -> AttributeKind.Denied
                })
            }
        }
    }
}
