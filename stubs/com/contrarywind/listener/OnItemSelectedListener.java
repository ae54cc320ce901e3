// Stand-in for the Android-PickerView wheel library (not on Maven Central): told the index that a
// wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
