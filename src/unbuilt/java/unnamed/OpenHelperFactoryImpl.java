package unnamed;

/**
 * Implementation of an {@link OpenHelper.OpenHelperFactory} that creates a {@link OpenHelper}.
 */
public final class OpenHelperFactoryImpl implements OpenHelper.OpenHelperFactory {

    @Override
    public OpenHelper create(OpenHelper.Builder configuration) {
        // Every call builds a new OpenHelperImpl from the builder's fields as they stand.
        return new OpenHelperImpl(configuration.context, configuration.name, configuration.callback,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }
}
