/*
 * Value pair of a feature name and a feature value: equality, hashing and the string form all use
 * exactly these two fields.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {
    public final FeatureName key;

    public final FeatureValue feature;
    public FeatureKey(FeatureName key, FeatureValue feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null) {
            if (o instanceof FeatureKey) {
                FeatureKey feature = (FeatureKey) o;
                // Both fields must match; hashCode hashes the same pair, so equal keys get equal
                // hash codes.
                return ObjectsUtil.equal(key, feature.key)
                        && ObjectsUtil.equal(this.feature, feature.feature);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{key, feature});
    }

    @Override
    public final String toString() {
        BookLoader toStringHelper = new BookLoader(this);
        toStringHelper.add(key, "key");
        toStringHelper.add(feature, "feature");
        return toStringHelper.toString();
    }
}
