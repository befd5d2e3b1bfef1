/*
 * Decides whether a function of a class should be visible. Two stateless singleton filters are
 * provided: one accepts everything, and the other hides functions that carry a particular
 * annotation. Each rejects null arguments before deciding.
 */
package unnamed;

public interface DescriptorFilter {
  boolean isVisible(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor);

  public static final class AllowAll implements DescriptorFilter {
    public static final DescriptorFilter.AllowAll INSTANCE;

    public boolean isVisible(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor) {
      Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
      Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
      return true;
    }

    static {
      // Each filter's single instance is created once, when its class initializes.
      DescriptorFilter.AllowAll instance = new DescriptorFilter.AllowAll();
      INSTANCE = instance;
    }
  }

  public static final class ExcludeAnnotated implements DescriptorFilter {
    public static final DescriptorFilter.ExcludeAnnotated INSTANCE;

    public boolean isVisible(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor) {
      Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
      Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
      // A function is hidden only when its annotations include the one given by
      // CollectionDefaults.getDefaultValue(). The class descriptor is checked for null but never
      // used in the decision.
      return !functionDescriptor.getAnnotations().hasAnnotation(CollectionDefaults.getDefaultValue());
    }

    static {
      DescriptorFilter.ExcludeAnnotated instance = new DescriptorFilter.ExcludeAnnotated();
      INSTANCE = instance;
    }
  }
}
