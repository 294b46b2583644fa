// Stand-in for Material TextInputLayout: only carries the nested listener interface f_2.
package com.google.android.material.textfield;

public final class TextInputLayout {
    public interface f_2 {
    }
}
