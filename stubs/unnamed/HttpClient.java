// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (OkHttp's OkHttpClient as Ktor's engine copies it); it declares what that body reads.
package unnamed;

public class HttpClient {
    public Object dispatcher, connectionPool, eventListenerFactory, authenticator, cookieJar, dns, proxy, proxySelector,
            proxyAuthenticator, socketFactory, sslSocketFactory, trustManager, connectionSpecs, protocols, hostnameVerifier,
            certificatePinner, routeDatabase, taskRunner;
    public java.util.List interceptors, networkInterceptors;
    public boolean retryOnConnectionFailure, followRedirects, followSslRedirects;
    public int callTimeout, connectTimeout, readTimeout, writeTimeout, pingInterval;
    public long minWebSocketMessageToCompress;

    public HttpClient(HttpClientBuilder builder) {
    }
}
