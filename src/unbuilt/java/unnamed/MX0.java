/*
 * Looks up the value for a key object through the node hierarchy, nearest provider first. w starts
 * at the parent of this node within its own chain and visits each node whose kind bits match the
 * mask. It then moves through each ancestor layout node's chain in turn. The first MX0 whose z0
 * map contains the key supplies the answer; if none does, the key's own factory result is
 * returned. z0 defaults to S10.a.
 */
package unnamed;

public interface MX0 extends PX0, YP {

    @Override
    default Object w(HX0 local) {
        if (!O0().J1()) {
            fq0.a("ModifierLocal accessed from an unattached node");
        }
        // The mask from N21.a(32) selects which node kinds are examined throughout the walk.
        int mask = N21.a(32);
        if (!O0().J1()) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // Walks the ancestors for the nearest node that provides the local.
        androidx.compose.ui.d.c current = O0().G1();
        xF0 layoutNode = ZP.m(this);
        while (layoutNode != null) {
            // The aggregate bits at the chain's head let a whole layout node with no matching node
            // be skipped without walking its chain.
            if ((layoutNode.k0().k().z1() & mask) != 0) {
                for (; current != null; current = current.G1()) {
                    if ((current.E1() & mask) != 0) {
                        androidx.compose.ui.d.c candidate = current;
                        g01 stack = null;
                        while (candidate != null) {
                            if (candidate instanceof MX0) {
                                MX0 provider = (MX0) candidate;
                                if (provider.z0().a(local)) {
                                    return provider.z0().b(local);
                                }
                            } else if ((candidate.E1() & mask) != 0 && candidate instanceof kQ) {
                                androidx.compose.ui.d.c child = ((kQ) candidate).d2();
                                int count = 0;
                                for (; child != null; child = child.A1()) {
                                    if ((child.E1() & mask) != 0) {
                                        if (++count == 1) {
                                            candidate = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new g01(new androidx.compose.ui.d.c[16], 0);
                                            }
                                            if (candidate != null) {
                                                stack.c(candidate);
                                                candidate = null;
                                            }
                                            stack.c(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Takes the next candidate from ZP.b(stack); the search of this node
                            // ends when it yields null.
                            candidate = ZP.b(stack);
                        }
                    }
                }
            }
            // Continues from the tail of the parent layout node's chain; with no parent, current
            // becomes null and the outer loop exits.
            layoutNode = layoutNode.o0();
            if (layoutNode != null) {
                J21 chain = layoutNode.k0();
                if (chain != null) {
                    current = chain.o();
                    continue;
                }
            }
            current = null;
        }
        // No ancestor provides the key, so the key's own default factory supplies the value.
        return local.a().invoke();
    }

    default LX0 z0() {
        return S10.a;
    }
}
