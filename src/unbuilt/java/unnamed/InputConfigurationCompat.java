/*
 * Wraps an untyped object holding an InputConfiguration, so callers can store and compare it
 * without depending on the platform type. wrap picks the API 31 implementation on SDK 31 and later
 * and the base one otherwise. The API 31 class adds no behaviour here, so both act identically,
 * and equals, hashCode and toString all delegate to the wrapped configuration.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigurationCompat {
    public final InputConfigurationImpl impl;

    public InputConfigurationCompat(InputConfigurationImpl impl) {
        this.impl = impl;
    }

    public static InputConfigurationCompat wrap(Object obj) {
        if (obj == null) {
            return null;
        }
        // Null input gives null rather than a wrapper, so configurations built through wrap are
        // never null; an object that is not an InputConfiguration fails with ClassCastException in
        // the base constructor.
        return new InputConfigurationCompat(Build.VERSION.SDK_INT >= 31 ? new InputConfigurationApi31Impl(obj) : new InputConfigurationBaseImpl(obj));
    }

    public Object getConfiguration() {
        return this.impl.getConfiguration();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InputConfigurationCompat)) {
            return false;
        }
        return this.impl.equals(((InputConfigurationCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }

    public interface InputConfigurationImpl {
        Object getConfiguration();
    }

    public static class InputConfigurationBaseImpl implements InputConfigurationImpl {
        public final InputConfiguration configuration;

        public InputConfigurationBaseImpl(Object configuration) {
            this.configuration = (InputConfiguration) configuration;
        }

        @Override
        public Object getConfiguration() {
            return this.configuration;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof InputConfigurationImpl)) {
                return false;
            }
            // Accepts any InputConfigurationImpl, so a base wrapper and an API 31 wrapper around
            // equal configurations compare equal.
            return Objects.equals(this.configuration, ((InputConfigurationImpl) obj).getConfiguration());
        }

        @Override
        public int hashCode() {
            return this.configuration.hashCode();
        }

        @Override
        public String toString() {
            return this.configuration.toString();
        }
    }

    public static final class InputConfigurationApi31Impl extends InputConfigurationBaseImpl {
        public InputConfigurationApi31Impl(Object configuration) {
            super(configuration);
        }
    }
}
