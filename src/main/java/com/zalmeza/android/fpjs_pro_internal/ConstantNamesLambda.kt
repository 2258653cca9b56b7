/*
 * Returns the names of the 177 Constants keys, Key1 through Key177, by turning each key into its
 * string with key(). The object is also a Kotlin zero-argument function value, so code that
 * expects a Function0<List<String>> can keep this single instance and call invoke(), which only
 * forwards to constantNames(). Nothing is cached: every call builds a new list and calls key()
 * once per entry again.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * As an object, it has one instance that every reference shares. The 0 passed to Lambda is its
 * arity, which must agree with Function0 taking no arguments.
 */
internal object ConstantNamesLambda : Lambda<List<String>>(0), Function0<List<String>> {
    /**
     * Forwarding here means the function-value path and direct calls to constantNames() give the
     * same list.
     */
    override fun invoke(): List<String> {
        return constantNames()
    }

    /**
     * The result keeps the list's order and size, so it always has 177 entries and index i holds
     * the name of Key(i+1). For example, index 0 comes from Key1 and index 176 from Key177. map
     * does not drop repeats, so two keys with the same name give two equal entries. A key is
     * included only if it is added to this list, and adding it anywhere but the end shifts the
     * index of every later name.
     */
    fun constantNames(): List<String> =
        listOf(
            Constants.Key1, Constants.Key2, Constants.Key3, Constants.Key4, Constants.Key5, Constants.Key6,
            Constants.Key7, Constants.Key8, Constants.Key9, Constants.Key10, Constants.Key11, Constants.Key12,
            Constants.Key13, Constants.Key14, Constants.Key15, Constants.Key16, Constants.Key17, Constants.Key18,
            Constants.Key19, Constants.Key20, Constants.Key21, Constants.Key22, Constants.Key23, Constants.Key24,
            Constants.Key25, Constants.Key26, Constants.Key27, Constants.Key28, Constants.Key29, Constants.Key30,
            Constants.Key31, Constants.Key32, Constants.Key33, Constants.Key34, Constants.Key35, Constants.Key36,
            Constants.Key37, Constants.Key38, Constants.Key39, Constants.Key40, Constants.Key41, Constants.Key42,
            Constants.Key43, Constants.Key44, Constants.Key45, Constants.Key46, Constants.Key47, Constants.Key48,
            Constants.Key49, Constants.Key50, Constants.Key51, Constants.Key52, Constants.Key53, Constants.Key54,
            Constants.Key55, Constants.Key56, Constants.Key57, Constants.Key58, Constants.Key59, Constants.Key60,
            Constants.Key61, Constants.Key62, Constants.Key63, Constants.Key64, Constants.Key65, Constants.Key66,
            Constants.Key67, Constants.Key68, Constants.Key69, Constants.Key70, Constants.Key71, Constants.Key72,
            Constants.Key73, Constants.Key74, Constants.Key75, Constants.Key76, Constants.Key77, Constants.Key78,
            Constants.Key79, Constants.Key80, Constants.Key81, Constants.Key82, Constants.Key83, Constants.Key84,
            Constants.Key85, Constants.Key86, Constants.Key87, Constants.Key88, Constants.Key89, Constants.Key90,
            Constants.Key91, Constants.Key92, Constants.Key93, Constants.Key94, Constants.Key95, Constants.Key96,
            Constants.Key97, Constants.Key98, Constants.Key99, Constants.Key100, Constants.Key101, Constants.Key102,
            Constants.Key103, Constants.Key104, Constants.Key105, Constants.Key106, Constants.Key107,
            Constants.Key108, Constants.Key109, Constants.Key110, Constants.Key111, Constants.Key112,
            Constants.Key113, Constants.Key114, Constants.Key115, Constants.Key116, Constants.Key117,
            Constants.Key118, Constants.Key119, Constants.Key120, Constants.Key121, Constants.Key122,
            Constants.Key123, Constants.Key124, Constants.Key125, Constants.Key126, Constants.Key127,
            Constants.Key128, Constants.Key129, Constants.Key130, Constants.Key131, Constants.Key132,
            Constants.Key133, Constants.Key134, Constants.Key135, Constants.Key136, Constants.Key137,
            Constants.Key138, Constants.Key139, Constants.Key140, Constants.Key141, Constants.Key142,
            Constants.Key143, Constants.Key144, Constants.Key145, Constants.Key146, Constants.Key147,
            Constants.Key148, Constants.Key149, Constants.Key150, Constants.Key151, Constants.Key152,
            Constants.Key153, Constants.Key154, Constants.Key155, Constants.Key156, Constants.Key157,
            Constants.Key158, Constants.Key159, Constants.Key160, Constants.Key161, Constants.Key162,
            Constants.Key163, Constants.Key164, Constants.Key165, Constants.Key166, Constants.Key167,
            Constants.Key168, Constants.Key169, Constants.Key170, Constants.Key171, Constants.Key172,
            Constants.Key173, Constants.Key174, Constants.Key175, Constants.Key176, Constants.Key177
        ).map { it.key() }
}
