package androidx.databinding;

/**
 * The component that the binding classes take. The app's only binding adapter
 * (BaseDataBindingAdapterKt.setImageDrawable) is static, so it has no members.
 */
public interface DataBindingComponent {
}
