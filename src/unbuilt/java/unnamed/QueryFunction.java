/*
 * One-argument function that binds a receiver and an argument, then on each call casts its input
 * to QG0.a and forwards all three to QG0.h0.
 */
package unnamed;

public class QueryFunction implements Ed0 {
    public final QG0 receiver;
    public final RG0 argument;

    public QueryFunction(QG0 receiver, RG0 argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object queryBuilder) {
        return QG0.h0(receiver, argument, (QG0.a) queryBuilder);
    }
}
