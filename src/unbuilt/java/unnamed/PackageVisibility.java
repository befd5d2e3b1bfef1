package unnamed;

public final class PackageVisibility extends DescriptorVisibility {
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    @Override
    public DescriptorVisibility normalize() {
        return Sn2.g.c;
    }

    public PackageVisibility() {
        super("package", false);
    }

    @Override
    public String getDisplayName() {
        // The display name differs from the "package" name passed to the superclass.
        return "public/*package*/";
    }

    @Override
    public Integer compareTo(DescriptorVisibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");

        if (this == visibility) {
            return 0;
        }

        if (Sn2.a.b(visibility)) {
            return 1;
        }
        return -1;
    }
}
