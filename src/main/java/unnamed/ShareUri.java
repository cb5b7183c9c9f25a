/*
 * Parsed share-link URI, held as five strings and a query map, with value equality over all six
 * parts. portNumber turns the port part into an Integer only when its leading number is a valid
 * port, and returns null otherwise.
 */
package unnamed;

import java.util.Map;

public final class ShareUri {
    public final String fragment;
    public final String host;
    public final Map query;
    public final String scheme;
    public final String portSpec;
    public final String userInfo;

    public ShareUri(String uriScheme, String uriUserInfo, String uriHost, String uriPortSpec, Map queryParams, String uriFragment) {
        // host and portSpec must be non-null, or getClass throws NullPointerException. The other
        // parts are not checked here.
        uriHost.getClass();
        uriPortSpec.getClass();
        this.scheme = uriScheme;
        this.userInfo = uriUserInfo;
        this.host = uriHost;
        this.portSpec = uriPortSpec;
        this.query = queryParams;
        this.fragment = uriFragment;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareUri)) {
            return false;
        }
        ShareUri shareUri = (ShareUri) other;
        // scheme, userInfo, query and fragment are compared with equals called on this object's
        // fields; host and portSpec go through objectsEqual.
        return this.scheme.equals(shareUri.scheme) && this.userInfo.equals(shareUri.userInfo) && ComposeUtilsKt.objectsEqual(this.host, shareUri.host) && ComposeUtilsKt.objectsEqual(this.portSpec, shareUri.portSpec) && this.query.equals(shareUri.query) && this.fragment.equals(shareUri.fragment);
    }

    public final int hashCode() {
        // Folds scheme, userInfo, host, portSpec, query and fragment, in that order, with factor
        // 31.
        int partialHash = TaskFormatKt.combineHash(this.userInfo, this.scheme.hashCode() * 31, 31);
        return this.fragment.hashCode() + ((this.query.hashCode() + TaskFormatKt.combineHash(this.portSpec, TaskFormatKt.combineHash(this.host, partialHash, 31), 31)) * 31);
    }

    // Port taken from the part of the spec before '-' and ':', accepted only within 1..65535.
    public final Integer portNumber() {
        String spec = this.portSpec;
        // Examples: the spec 8080-8090 gives 8080, and 443:x gives 443. The specs 0, 70000 and abc
        // all give null.
        String start = StringUtils.substringBefore('-', spec, spec);
        Integer port = TextUtilsKt.toIntOrNull(10, StringUtils.substringBefore(':', start, start));
        if (port != null) {
            int value = port.intValue();
            if (1 <= value && value < 65536) {
                return port;
            }
        }
        return null;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShareUri(scheme=");
        sb.append(this.scheme);
        sb.append(", userInfo=");
        sb.append(this.userInfo);
        sb.append(", host=");
        // appendFields writes the host, then the portSpec label and value, then the query label.
        Strings.appendFields(sb, this.host, ", portSpec=", this.portSpec, ", query=");
        sb.append(this.query);
        sb.append(", fragment=");
        sb.append(this.fragment);
        sb.append(")");
        return sb.toString();
    }
}
