package androidx.databinding;

/**
 * The component interface a data-binding build would generate. It declares a getter for each
 * binding adapter that needs an instance; all of this app's adapters are static, so it is empty.
 */
public interface DataBindingComponent {
}
