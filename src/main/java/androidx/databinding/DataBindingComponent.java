package androidx.databinding;

/**
 * What the data-binding generator writes for an app with no binding adapters of its own.
 */
public interface DataBindingComponent {
}
