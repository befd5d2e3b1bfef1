/*
 * Stateless shared function that casts its argument to ClassDescriptor and returns
 * ResultMapper.map of it.
 */
package unnamed;

public class DescriptorResultMapper implements Function1 {
    public static final DescriptorResultMapper INSTANCE = new DescriptorResultMapper();

    @Override
    public Object invoke(Object descriptor) {
        return ResultMapper.map((ClassDescriptor) descriptor);
    }
}
