/*
 * Singleton Y31 encoder whose static block describes four fields named name, type, version and
 * featureLevel, tagged 1 to 4.
 */
package unnamed;

public final class DescriptorEncoder implements Y31 {
    public static final DescriptorEncoder instance;

    static {
        DescriptorEncoder encoder = new DescriptorEncoder();
        instance = encoder;
        // Each field follows the same steps: o70.a makes a builder for the name, YD2 is given the
        // tag number, b attaches the tag and a builds.
        o70.b nameField = o70.a("name");
        YD2 nameTag = new YD2();
        nameTag.a(1);
        nameField.b(nameTag.b()).a();
        o70.b typeField = o70.a("type");
        YD2 typeTag = new YD2();
        typeTag.a(2);
        typeField.b(typeTag.b()).a();
        o70.b versionField = o70.a("version");
        YD2 versionTag = new YD2();
        versionTag.a(3);
        versionField.b(versionTag.b()).a();
        o70.b featureLevelField = o70.a("featureLevel");
        YD2 featureLevelTag = new YD2();
        featureLevelTag.a(4);
        featureLevelField.b(featureLevelTag.b()).a();
    }

    @Override
    public final void a(Object value, Object target) {
        F2.a(value);
        Z31 context = (Z31) target;
        throw null;
    }
}
