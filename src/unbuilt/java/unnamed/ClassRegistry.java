/*
 * Looks up a CameraSupportChecker for a class through one shared ClassCache.
 */
package unnamed;

public abstract class ClassRegistry {
  public static final ClassCache cache = new ClassCache(ClassRegistryFactory.create());

  public static CameraSupportChecker lookup(Class type) {
 return cache.get(type);
}
}
