/*
 * Adapter for TLS sockets made by the Conscrypt provider. It tells whether a socket belongs to
 * Conscrypt, reads the application protocol the socket negotiated, and turns on session tickets
 * and sets the ALPN protocol list. Whether Conscrypt can be used at all is worked out once, when
 * the class is loaded, and isAvailable reports that cached result.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter
{

   public static final ConscryptSocketAdapterFactory INSTANCE;
   public static final boolean conscryptAvailable;

   static {
      INSTANCE = new ConscryptSocketAdapterFactory();

      boolean available;
      // If the Conscrypt classes are missing, loading throws NoClassDefFoundError or
      // ClassNotFoundException. Both are caught, so the flag becomes false instead of class
      // initialization failing.
      try {
         // Passing false for initialize checks that the class is present without running its
         // static initializer.
         Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptPlatform.class.getClassLoader());
         if(Conscrypt.isAvailable() && ConscryptPlatform.isSupportedVersion()) {
            available = true;
         } else {
            available = false;
         }
      } catch (NoClassDefFoundError e) {
         available = false;
      } catch (ClassNotFoundException e) {
         available = false;
      }

      conscryptAvailable = available;
   }

   @Override
   public boolean isSupported(SSLSocket sslSocket) {
      return Conscrypt.isConscrypt(sslSocket);
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      // Sockets from another provider give null instead of being passed to Conscrypt.
      return this.isSupported(sslSocket)?Conscrypt.getApplicationProtocol(sslSocket):null;
   }

   @Override
   public boolean isAvailable() {
      return conscryptAvailable;
   }

   @Override
   public void configureProtocols(SSLSocket sslSocket, String hostname, List protocols, HostEntry config) {
      // Sockets that Conscrypt did not create are left unchanged.
      if(this.isSupported(sslSocket)) {
         Conscrypt.setUseSessionTickets(sslSocket, true);
         PlatformDefaults defaults = PlatformRegistry.defaults;
         List names = ProtocolNames.alpnNames(protocols);
         // A zero-length String[] template makes toArray return a String[] of the right size, so
         // the cast on the next line holds.
         Object[] template = new String[0];
         String[] protocolArray = (String[])names.toArray(template);
         Conscrypt.setApplicationProtocols(sslSocket, protocolArray);
      }
   }

}
