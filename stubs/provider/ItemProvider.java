// working replacement for Android-PickerView (com.contrarywind.adapter.WheelAdapter, the wheel's item source)
package provider;

public interface ItemProvider {

    int getCount();

    Object getItem(int index);

}
