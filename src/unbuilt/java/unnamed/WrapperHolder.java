/*
 * WrapperHolder is a single-method interface that supplies a Metadata3 through getWrapper.
 */
package unnamed;

public interface WrapperHolder {
    Metadata3 getWrapper();
 }
