/*
 * Defines one hook that receives a type constructor, its supertypes and two functions, and returns
 * the supertype collection to use.
 */
package unnamed;

import java.util.Collection;

/**
 * Checks the supertypes of a type constructor; {@link NoOp} returns them unchanged.
 */
public interface SupertypeLoopChecker {

    final class NoOp implements SupertypeLoopChecker {

        public static final SupertypeLoopChecker.NoOp INSTANCE = new NoOp();

        @Override
        public Collection checkSupertypes(TypeConstructor currentTypeConstructor, Collection superTypes, Function1 neighbors, Function1 reportLoop) {
            Intrinsics.checkNotNullParameter(currentTypeConstructor, "currentTypeConstructor");
            Intrinsics.checkNotNullParameter(superTypes, "superTypes");
            Intrinsics.checkNotNullParameter(neighbors, "neighbors");
            Intrinsics.checkNotNullParameter(reportLoop, "reportLoop");
            // NoOp returns the same collection it was given. It calls neither neighbors nor
            // reportLoop, so it reports no loop.
            return superTypes;
        }
    }

    Collection checkSupertypes(
            TypeConstructor currentTypeConstructor,
            Collection superTypes,
            Function1 neighbors,
            Function1 reportLoop
    );
}
