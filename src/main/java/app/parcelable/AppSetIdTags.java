/*
 * Defines one ApiFeature named app_set_id, exposed both on its own and as the single entry of an
 * array that refers to the same object.
 */
package app.parcelable;

import feature.ApiFeature;

public final class AppSetIdTags {
    public static final ApiFeature appSetIdTag;
    public static final ApiFeature[] appSetIdTags;
    static {
        ApiFeature appSetId = new ApiFeature("app_set_id");
        appSetIdTag = appSetId;
        appSetIdTags = new ApiFeature[]{appSetId};
    }
}
