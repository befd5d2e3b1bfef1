/*
 * Creates a view model from a factory, trying three factory methods in turn.
 */
package unnamed;

public abstract class ViewModelCompat {
    // Falls back to older factory methods when the newer ones are not implemented
    public static final Jm2 createViewModel(androidx.lifecycle.B.c factory, vy0 modelClass, sK extras) {
        Ps0.h(factory, "factory");
        Ps0.h(modelClass, "modelClass");
        Ps0.h(extras, "extras");
        Jm2 viewModel;
        try {
            // If the factory does not implement c, the JVM throws AbstractMethodError, which leads
            // to the next method.
            viewModel = factory.c(modelClass, extras);
        }
        catch(AbstractMethodError methodError) {
            try {
                // The second attempt passes Gx0.b(modelClass) with the extras.
                viewModel = factory.b(Gx0.b(modelClass), extras);
            }
            catch(AbstractMethodError legacyMethodError) {
                // The last attempt drops the extras. An AbstractMethodError here is not caught and
                // reaches the caller.
                viewModel = factory.a(Gx0.b(modelClass));
            }
        }

        return viewModel;
    }
}
