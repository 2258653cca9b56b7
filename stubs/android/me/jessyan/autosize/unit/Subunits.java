// Stand-in for AndroidAutoSize's Subunits (not served by a registry): the subunit the app selects.
package me.jessyan.autosize.unit;

public enum Subunits {
    PT
}
