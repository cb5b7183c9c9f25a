/*
 * Holds the multipart/form-data ContentType as a shared constant, created once in the static
 * initializer with an empty parameter list, as are the other multipart subtypes built alongside
 * it.
 */
package unnamed;

import io.ktor.http.ContentType;
import kotlin.collections.EmptyList;

public abstract class ContentTypes {
    public static final ContentType formData;

    static {
        EmptyList noParameters = EmptyList.INSTANCE;
        new ContentType("multipart", "*", noParameters);
        new ContentType("multipart", "mixed", noParameters);
        new ContentType("multipart", "alternative", noParameters);
        new ContentType("multipart", "related", noParameters);
        formData = new ContentType("multipart", "form-data", noParameters);
        new ContentType("multipart", "signed", noParameters);
        new ContentType("multipart", "encrypted", noParameters);
        new ContentType("multipart", "byteranges", noParameters);
    }
}
