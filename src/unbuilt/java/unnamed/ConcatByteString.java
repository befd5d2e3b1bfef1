/*
 * Immutable byte string built as a binary tree node over two JA2 pieces, with cached split point,
 * total length and depth. concatenate copies small results (under 128 bytes) into a flat GA2 and
 * reuses existing nodes where a small right child can absorb the new piece. It builds a plain node
 * only when the total reaches the Fibonacci minimum for the new depth, and otherwise hands both
 * sides to qF2. Indexing, copying, range folds and substrings pick the left or right child by
 * comparing offsets with leftLength, splitting ranges that cross it.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class ConcatByteString extends JA2 {
    // Minimum total length for a tree of each depth to count as balanced: the Fibonacci numbers, then
    // Integer.MAX_VALUE where the next one would overflow an int.
    public static final int[] LENGTH_TABLE = {
        1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765, 10946, 17711,
        28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 1346269, 2178309, 3524578, 5702887, 9227465,
        14930352, 24157817, 39088169, 63245986, 102334155, 165580141, 267914296, 433494437, 701408733, 1134903170,
        1836311903, Integer.MAX_VALUE
    };

    /**
     * Sum of both child lengths, fixed at construction.
     */
    public final int totalLength;
    public final JA2 left;
    public final JA2 right;
    /**
     * Split point: offsets below it belong to left, the rest to right after subtracting it.
     */
    public final int leftLength;
    /**
     * One more than the deeper child; e.g. children of depth 2 and 0 give 3.
     */
    public final int treeDepth;

    public ConcatByteString(JA2 left, JA2 right, MF2 marker) {
        this(left, right);
    }

    public ConcatByteString(JA2 left, JA2 right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.l();
        this.totalLength = this.leftLength + right.l();
        this.treeDepth = Math.max(left.s(), right.s()) + 1;
    }

    /**
     * The table holds 47 entries, indexes 0 to 46, so depth 47 and above return Integer.MAX_VALUE;
     * e.g. minLength(5) is 8.
     */
    public static int minLength(int depth) {
        int[] table = LENGTH_TABLE;
        if (depth >= 47) {
            return Integer.MAX_VALUE;
        }
        return table[depth];
    }

    public static JA2 getLeft(ConcatByteString concatByteString) {
        return concatByteString.left;
    }

    public static JA2 getRight(ConcatByteString concatByteString) {
        return concatByteString.right;
    }

    public static JA2 concatenate(JA2 other, JA2 another) {
        // An empty side returns the other unchanged, with no copy.
        if (another.l() == 0) {
            return other;
        }
        if (other.l() == 0) {
            return another;
        }
        int totalLen = other.l() + another.l();
        // Example: lengths 100 and 20 sum to 120, so both are copied into one flat array.
        if (totalLen < 128) {
            return concatenateBytes(other, another);
        }

        if (other instanceof ConcatByteString) {
            // Example: other is a node with a 200-byte left and 50-byte right, another is 30
            // bytes; 50 + 30 = 80, so the result is node(left, flat 80), keeping the depth.
            if (((ConcatByteString) other).right.l() + another.l() < 128) {
                JA2 newRight = concatenateBytes(((ConcatByteString) other).right, another);
                return new ConcatByteString(((ConcatByteString) other).left, newRight);
            }
            // When the left side is deeper, associate the new piece with the right side instead.
            if (((ConcatByteString) other).left.s() > ((ConcatByteString) other).right.s()
                    && ((ConcatByteString) other).treeDepth > another.s()) {
                ConcatByteString c = new ConcatByteString(((ConcatByteString) other).right, another);
                return new ConcatByteString(((ConcatByteString) other).left, c);
            }
        }

        // Example: depths 12 and 10 need at least minLength(13) = 377 bytes; a 300-byte total goes
        // to qF2 instead.
        if (totalLen >= minLength(Math.max(other.s(), another.s()) + 1)) {
            return new ConcatByteString(other, another);
        }
        // Rebalance the combined tree.
        return qF2.a(new qF2(null), other, another);
    }

    /**
     * Allocates one array of the combined length and passes it to each side with target offsets 0
     * and leftLen, then wraps it in GA2.
     */
    public static JA2 concatenateBytes(JA2 other, JA2 another) {
        int leftLen = other.l();
        int rightLen = another.l();
        byte[] bytes = new byte[leftLen + rightLen];

        other.P(bytes, 0, 0, leftLen);
        another.P(bytes, 0, leftLen, rightLen);

        return new GA2(bytes);
    }

    @Override
    public final JA2 A(int start, int end) {
        int length = I(start, end, totalLength);
        // An empty range returns the inherited s, and a full range returns this without building a
        // new node.
        if (length == 0) {
            return s;
        }
        if (length == totalLength) {
            return this;
        }

        if (end <= leftLength) {
            return left.A(start, end);
        }
        if (start >= leftLength) {
            return right.A(start - leftLength, end - leftLength);
        }
        // A range crossing the split builds a new node; e.g. leftLength 10 and A(5, 15) joins
        // left.A(5, 10) with right.A(0, 5).
        JA2 sub1 = left.A(start, left.l());
        JA2 sub2 = right.A(0, end - leftLength);
        return new ConcatByteString(sub1, sub2);
    }

    @Override
    public final int x(int initial, int offset, int length) {
        int newLength = offset + length;
        if (newLength <= leftLength) {
            return left.x(initial, offset, length);
        } else if (offset >= leftLength) {
            return right.x(initial, offset - leftLength, length);
        } else {
            int leftLen = leftLength - offset;
            int partialValue = left.x(initial, offset, leftLen);
            return right.x(partialValue, 0, length - leftLen);
        }
    }

    @Override
    public final int z(int initial, int offset, int end) {
        int startPos = offset;
        int leftLimit = leftLength;
        if (startPos + end <= leftLimit) {
            return left.z(initial, offset, end);
        } else {
            if (startPos >= leftLimit) {
                return right.z(initial, startPos - leftLimit, end);
            }
            int leftDiff = leftLimit - startPos;
            int leftZ = left.z(initial, startPos, leftDiff);
            int rightZ = right.z(leftZ, 0, end - leftDiff);
            return rightZ;
        }
    }

    @Override
    public final byte e(int index) {
        // Checks the index against totalLength through O before the unchecked g lookup.
        O(index, totalLength);
        return g(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JA2)) {
            return false;
        }
        JA2 other2 = (JA2) other;

        if (totalLength != other2.l()) {
            return false;
        }

        // Equal lengths of zero match without walking any pieces.
        if (totalLength == 0) {
            return true;
        }

        int thisHash = J();
        int thatHash = other2.J();

        // J() values are compared only when both are non-zero; otherwise the bytes decide.
        if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
        }

        return equalsFragments(other2);
    }

    /**
     * Walks both strings piece by piece with JF2 iterators. At each step at least one offset is 0,
     * because the shorter remaining piece is fully consumed and reset. Example: pieces of 5 and 3
     * bytes compare 3, then the second iterator advances and the first offset becomes 3.
     */
    private boolean equalsFragments(JA2 other) {
        JF2 currentNode = new JF2(this, null);
        DA2 currentPiece = currentNode.next();
        int currentOffset = 0;

        JF2 str = new JF2(other, null);
        DA2 strPiece = str.next();
        int strOffset = 0;
        int bytesCompared = 0;

        while (true) {
            int pieceLen = currentPiece.l() - currentOffset;
            int strPieceLen = strPiece.l() - strOffset;

            int commonLen = Math.min(pieceLen, strPieceLen);
            boolean equal = currentOffset == 0
                    ? currentPiece.R(strPiece, strOffset, commonLen)
                    : strPiece.R(currentPiece, currentOffset, commonLen);
            if (!equal) {
                return false;
            }
            bytesCompared += commonLen;
            if (bytesCompared >= totalLength) {
                if (bytesCompared == totalLength) {
                    return true;
                }
                // Comparing past totalLength breaks the loop's invariant and throws
                // IllegalStateException.
                throw new IllegalStateException();
            }
            if (commonLen == pieceLen) {
                currentPiece = currentNode.next();
                currentOffset = 0;
            } else {
                currentOffset += commonLen;
            }

            if (commonLen == strPieceLen) {
                strPiece = str.next();
                strOffset = 0;
            } else {
                strOffset += commonLen;
            }
        }
    }

    @Override
    public final byte g(int index) {
        // Unchecked: callers must keep index within 0 to totalLength - 1.
        if (index < leftLength) {
            return left.g(index);
        } else {
            return right.g(index - leftLength);
        }
    }

    @Override
    public final Iterator iterator() {
        return new kF2(this);
    }

    @Override
    public final int l() {
        return totalLength;
    }

    @Override
    public final void m(byte[] target, int sourceOffset, int targetOffset, int length) {
        int newLength = sourceOffset + length;
        if (newLength <= leftLength) {
            left.m(target, sourceOffset, targetOffset, length);
        } else if (sourceOffset >= leftLength) {
            right.m(target, sourceOffset - leftLength, targetOffset, length);
        } else {
            int leftLen = leftLength - sourceOffset;
            left.m(target, sourceOffset, targetOffset, leftLen);
            right.m(target, 0, targetOffset + leftLen, length - leftLen);
        }
    }

    @Override
    public final int s() {
        return treeDepth;
    }

    @Override
    public final boolean v() {
        // Example: depth 4 counts as balanced only with at least 5 bytes.
        return totalLength >= minLength(treeDepth);
    }

    @Override
    public final String E(Charset charset) {
        String result = new String(Q(), charset);
        return result;
    }

    @Override
    public final boolean H() {
        // Chains z from 0 over the whole left then the whole right; only a final 0 returns true.
        int valid = left.z(0, 0, leftLength);
        int valid2 = right.z(valid, 0, right.l());
        return valid2 == 0;
    }

    @Override
    public final void G(Yz2 visitor) {
        // Visits left before right, so pieces are seen in byte order.
        left.G(visitor);
        right.G(visitor);
    }

    @Override
    public final xA2 K_2() {
        return new kF2(this);
    }
}
