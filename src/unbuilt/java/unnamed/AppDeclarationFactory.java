/*
 * Builds an App by handing a non-null declaration function to the shared AppCreator instance.
 */
package unnamed;

public abstract class AppDeclarationFactory {
    public static final App createApp(Function1 appDeclaration) {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        return AppCreator.Companion.getInstance().create(appDeclaration);
    }
}
