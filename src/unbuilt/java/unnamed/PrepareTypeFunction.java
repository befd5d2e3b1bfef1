/*
 * A function reference of arity one, bound to a TypeApproximator receiver. invoke casts its
 * argument to TypeMarker and calls the receiver's prepare. The name, owner and signature methods
 * report metadata for prepareType.
 */
package unnamed;

public final class PrepareTypeFunction extends FunctionReferenceBase implements Function1 {
    public PrepareTypeFunction(Object obj) {
        super(1, obj);
    }

    @Override
    public final String getName() {
        return "prepareType";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return TypeFactory.getClassInfo(TypeApproximator.class);
    }

    @Override
    public final String getSignature() {
        return "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;";
    }

    @Override
    public Object invoke(Object obj) {
        return prepareType2((TypeMarker) obj);
    }

    public final ConfigBuilder prepareType2(TypeMarker typeMarker) {
        Intrinsics.checkNotNullParameter(typeMarker, "p0");
        // A receiver that is not a TypeApproximator fails here with ClassCastException.
        return ((TypeApproximator) this.receiver).prepare(typeMarker);
    }
}
