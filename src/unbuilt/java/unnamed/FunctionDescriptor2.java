/*
 * Declares a contract extending fr. It offers boolean modifier queries, substitution, copying, and
 * a Builder for making changed copies. Every Builder method returns the Builder, so calls chain,
 * and build() ends the chain by producing a FunctionDescriptor2.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor2
        extends fr {
    @Override
    public IN c_5();

    public FunctionDescriptor2 substitute(a82 substitution);

    /**
     * Typed as FunctionDescriptor2 itself, so callers can keep using this interface's queries
     * without a cast.
     */
    public FunctionDescriptor2 getOriginalOrSelf();

    @Override
    public Collection g();

    public boolean isSuspend();

    public boolean isInline();

    public boolean isTailrec();

    public boolean isOperator();

    public boolean isInfix();

    public boolean isExpect();

    public boolean isActual();

    public FunctionDescriptor2 copy();

    /**
     * Starts a Builder. Callers chain its setters and finish with build; reset is part of the same
     * chain.
     */
    public Builder newBuilder();

    public static interface Builder {
        public Builder setOwner(fr.a owner);

        public Builder setReturnType(QS type);

        public Builder setExtensionReceiverParameter(mw1 parameter);

        public Builder setDispatchReceiverParameter(mw1 parameter);

        public Builder setTypeParameters(List parameters);

        public Builder setValueParameters(List parameters);

        public Builder setVisibility(Y72 visibility);

        public Builder setModality(l8 modality);

        public Builder setCopyOverride();

        public Builder setKind(CX0 kind);

        public Builder setOriginal(fr original);

        public Builder setNullable(boolean nullable);

        public Builder setHiddenToOverride();

        public Builder setSubstitution(OD0 substitution);

        public Builder setSource(IN source);

        public Builder setName(C01 name);

        public Builder putUserData(dr.a key, Object value);

        public Builder setSignature();

        public Builder setPreserveSourceElement();

        public Builder reset();

        public FunctionDescriptor2 build();
    }

}
