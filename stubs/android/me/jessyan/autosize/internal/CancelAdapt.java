// Stand-in for AndroidAutoSize's CancelAdapt (not served by a registry): marker for screens that opt out of density adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
