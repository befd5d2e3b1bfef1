/*
 * Presents a percent-encoded StringValuesBuilder as one with plain names and values. add and
 * setAll encode names and values on the way in, and getAll encodes its lookup name. getAll and
 * names decode on the way out. clear and isEmpty go straight to the delegate, while getKeys builds
 * a fresh StringValues from this wrapper on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HeadersWrapper implements StringValuesBuilder {
	public final StringValuesBuilder delegate;
	/**
	 * Copied once at construction; a later change in the delegate's flag is not reflected.
	 */
	public final boolean mutable;

	public HeadersWrapper(StringValuesBuilder encodedParametersBuilder) {
		Intrinsics.checkNotNullParameter(encodedParametersBuilder, "encodedParametersBuilder");
		delegate = encodedParametersBuilder;
		mutable = encodedParametersBuilder.isMutable();
	}

	public StringValues build() {
		// Built from this wrapper, so the values hold the decoded names and values, as names() and getAll do.
		return StringValuesKt.toValues(this);
	}

	public Set getKeys() {
		// Each call rebuilds the full values, so its cost grows with the builder's contents.
		return this.build().getKeys();
	}

	public boolean isMutable() {
		return this.mutable;
	}

	public void clear() {
		this.delegate.clear();
	}

	public List getAll(String name) {
		Intrinsics.checkNotNullParameter(name, "name");
		// The name is encoded exactly as add and setAll encode it, so lookups match stored keys.
		// The result is null when the delegate has no entry.
		List values = this.delegate.getAll(PercentEncoding.encodeName$default(name, false, 1, null));
		if (values != null) {
			Iterable encodedValues = values;
			Collection decodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(encodedValues, 10));
			Iterator iterator = encodedValues.iterator();

			while (iterator.hasNext()) {
				Object item = iterator.next();
				String value = (String) item;
				// Values are decoded with the boolean argument true, whereas names() passes false
				// for names.
				String decoded = PercentEncoding.decodeValue$default(value, 0, 0, true, null, 11, null);
				decodedValues.add(decoded);
			}

			values = (List) decodedValues;
		} else {
			values = null;
		}

		return values;
	}

	public void setAll(String name, Iterable values) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(values, "values");
		StringValuesBuilder target = this.delegate;
		String encodedName = PercentEncoding.encodeName$default(name, false, 1, null);
		Iterable rawValues = values;
		// Each value is encoded in the iteration order, and the whole list is handed to the
		// delegate under the encoded name.
		Collection encodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(rawValues, 10));
		Iterator iterator = rawValues.iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			String value = (String) item;
			String encoded = PercentEncoding.encodeValue(value);
			encodedValues.add(encoded);
		}

		target.setAll(encodedName, (Iterable) ((List) encodedValues));
	}

	public void add(String name, String value) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(value, "value");
		this.delegate.add(PercentEncoding.encodeName$default(name, false, 1, null), PercentEncoding.encodeValue(value));
	}

	public boolean isEmpty() {
		return this.delegate.isEmpty();
	}

	public Set names() {
		Iterable encodedNames = (Iterable) this.delegate.names();
		Collection decodedNames = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(encodedNames, 10)));
		Iterator iterator = encodedNames.iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			String encodedName = (String) item;
			String decoded = PercentEncoding.decodeValue$default(encodedName, 0, 0, false, null, 15, null);
			decodedNames.add(decoded);
		}

		// The decoded names become a set, so two encoded names that decode to the same text appear
		// once.
		return CollectionJoiner.toSet((List) decodedNames);
	}
}
