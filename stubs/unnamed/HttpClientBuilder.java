// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (OkHttp's OkHttpClient.Builder); it declares what that body reads.
package unnamed;

public final class HttpClientBuilder {
    public Object dispatcher, connectionPool, eventListenerFactory, authenticator, cookieJar, dns, proxy, proxySelector,
            proxyAuthenticator, socketFactory, sslSocketFactory, trustManager, connectionSpecs, protocols, hostnameVerifier,
            certificatePinner, routeDatabase, taskRunner;
    public final java.util.List interceptors = new java.util.ArrayList(), networkInterceptors = new java.util.ArrayList();
    public boolean retryOnConnectionFailure, followRedirects, followSslRedirects;
    public int callTimeout, connectTimeout, readTimeout, writeTimeout, pingInterval;
    public short minWebSocketMessageToCompress;
}
