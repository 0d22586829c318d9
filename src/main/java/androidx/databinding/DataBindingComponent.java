package androidx.databinding;

/**
 * Written by hand in place of the class that the data binding compiler generates for an app
 * (no Android Gradle plugin here). The app has no binding adapters that need an instance.
 */
public interface DataBindingComponent {
}
