/*
 * Function descriptor exposing external, infix, inline, operator and suspend flags.
 */
package unnamed;

public interface FunctionDescriptor extends BaseCallback, CallableMember {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
