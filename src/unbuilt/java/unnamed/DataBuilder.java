/*
 * Declares a sized byte source with a tag, whose withSource and withTarget each return a
 * DataBuilder.
 */
package unnamed;

public interface DataBuilder
{
    public abstract int size();

    public abstract byte[] readBytes(int i, boolean retain);

    public abstract String getTag();

    public abstract DataBuilder withSource(Schema aDataSrc);
    public abstract DataBuilder withTarget(Key2 aDataDst);
}
