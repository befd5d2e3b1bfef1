/*
 * Mutable two-component float vector addressed by indices 0 and 1. get returns 0 for any other
 * index and set ignores it. reset zeroes both components, newVector returns a fresh zero vector,
 * and the dimension is fixed at 2. equals and hashCode use the two component values, and toString
 * prints both.
 */
package unnamed;

public final class AnimationVector2D extends AnimationVector {
    public float firstComponent;

    public float secondComponent;

    public final int dimension;

    public AnimationVector2D(float v1, float v2) {
        super( null );
        this.firstComponent = v1;
        this.secondComponent = v2;
        this.dimension = 2;
    }

    @Override
    public float get$animation_core_release(int index) {
        // get(1) returns secondComponent, while get(2) or get(-1) returns 0.0.
        if (index == 0) {
            return this.firstComponent;
        } else if (index != 1) {
            return 0.0F;
        } else {
            return this.secondComponent;
        }
    }

    @Override
    public int getSize$animation_core_release() {
        return this.dimension;
    }

    @Override
    public void reset$animation_core_release() {
        this.firstComponent = 0.0F;
        this.secondComponent = 0.0F;
    }

    @Override
    public void set$animation_core_release(int index, float value) {
        // An out-of-range index writes nothing, so set(5, x) leaves the vector unchanged.
        if (index == 0) {
            this.firstComponent = value;
        } else if (index == 1) {
            this.secondComponent = value;
        }
    }

    @Override
    public boolean equals(Object object) {
        // Equality needs an AnimationVector2D argument and compares both components with ==.
        if (object instanceof AnimationVector2D) {
            AnimationVector2D vec1 = (AnimationVector2D) object;
            if (vec1.firstComponent == this.firstComponent) {
                if (vec1.secondComponent == this.secondComponent) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public final float getFirstComponent() {
        return this.firstComponent;
    }

    public final float getSecondComponent() {
        return this.secondComponent;
    }

    @Override
    public AnimationVector2D newVector$animation_core_release() {
        // Returns a new zeroed vector, not a copy of this one.
        return new AnimationVector2D( 0.0F, 0.0F );
    }

    @Override
    public int hashCode() {
        int hashCode;
        // The first component's hash is multiplied by 31, then the second component's hash is
        // added.
        hashCode = ( ( Float.hashCode( this.firstComponent ) * 31 ) + Float.hashCode( this.secondComponent ) );
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append( "AnimationVector2D: v1 = " );
        sb.append( this.firstComponent );
        sb.append( ", v2 = " );
        sb.append( this.secondComponent );
        return sb.toString();
    }
}
