package feature;

/**
 * A named feature of a Google Play services API.
 */
public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
