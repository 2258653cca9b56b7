// Stand-in for androidx.viewbinding.ViewBinding (not served by a registry): the interface the generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
