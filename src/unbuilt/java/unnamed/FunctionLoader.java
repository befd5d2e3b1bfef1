/*
 * Function-reference object for MemberLoader.loadFunction. getName, getOwner and getSignature
 * describe the referenced member, and invoke casts its arguments and forwards them. The shared
 * INSTANCE is what MetadataDescriptors passes as its loader.
 */
package unnamed;

public final class FunctionLoader extends FunctionReferenceBase implements TwoArgFunction {
    public static final FunctionLoader INSTANCE = new FunctionLoader();

    public FunctionLoader() {
        // Arity 2 counts the MemberLoader receiver plus the single FunctionProto argument.
        super(2);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return TypeFactory.getClassInfo(MemberLoader.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public Object invoke(Object receiver, Object proto) {
        // Wrong argument types fail here with ClassCastException before the typed overload runs.
        return invoke((MemberLoader) receiver, (FunctionProto) proto);
    }

    public final LoadedFunction invoke(MemberLoader p0, FunctionProto p1) {
        NullChecks.checkParameter(p0, "p0");
        NullChecks.checkParameter(p1, "p1");
        return p0.loadFunction(p1);
    }
}
