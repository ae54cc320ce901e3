// Stand-in for the Android-PickerView wheel library (not on Maven Central): an item that a picker
// row shows by its text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
